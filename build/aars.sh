#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R: unzips each AAR that
# maven-dependency-plugin copied into target/aar-files (jetifying those built against the old
# support library), then runs Debian's aapt over src/main/res and the AARs' res, writing R for
# the app and every package the code names. The tests' own AARs (target/aar-files-test) only
# give classes, to target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r
pkgs=()
res=()
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    # an AAR built against the old support library (names android.support, no androidx) is
    # jetified first, as android.enableJetifier=true would do
    if [ -f "$d/classes.jar" ] \
        && [ "$(unzip -p "$d/classes.jar" | grep -ac 'android/support/')" != 0 ] \
        && [ "$(unzip -p "$d/classes.jar" | grep -ac 'androidx/')" = 0 ]; then
      mkdir -p $T/aar-jetified
      java -cp "$T/jetifier-lib/*" build/Jetify.java "$f" "$T/aar-jetified/$n.aar"
      rm -rf "$d" && mkdir -p "$d"
      unzip -qo "$T/aar-jetified/$n.aar" -d "$d"
    fi
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true; done
    # Debian's aapt (API 29) reads no <id name="x"/> in values
    # and takes no format on android: attrs nor @id/ to ids declared further on
    if [ -d "$d/res" ]; then
      grep -rl '<id name=' "$d/res" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
      grep -rl 'name="android:' "$d/res" | xargs -r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' || true
      [ -d "$d/res/layout" ] && sed -i 's#"@id/#"@+id/#g' "$d"/res/layout*/*.xml || true
    fi
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
done
# AARs only the tests use (Robolectric's androidx.test monitor): their classes go on the test
# class path; they give no resources to the app
mkdir -p $T/test-classes
for f in $T/aar-files-test/*.aar; do
  n=$(basename "$f" .aar)
  [ -f "$T/aar-files/$n.aar" ] && continue
  d=$T/aar-test/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/test-classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true
  fi
done
# R packages the code imports besides the app's own
for p in $(grep -rhoE '\b([a-z][a-z0-9_]*\.)+R\b([.;]|$)' src/main/java stubs 2>/dev/null | sed -E 's/\.R([.;])?$//' | sort -u); do
  case "$p" in com.air.combine|android) ;; *) pkgs+=("$p");; esac
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.air.combine$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
