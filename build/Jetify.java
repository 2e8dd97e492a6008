// Rewrites an AAR built against the old Android support library so that it names the androidx
// classes instead, as the Android Gradle plugin does with android.enableJetifier=true. Run by
// build/aars.sh with the jars of target/jetifier-lib: java -cp 'target/jetifier-lib/*'
// build/Jetify.java <in.aar> <out.aar>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

/**
 * Holds no state; main does all the work, once per AAR.
 */
public class Jetify {
    @SuppressWarnings("deprecation")
    public static void main(String[] args) {
        // Uses the jetifier library's bundled default config, which carries the
        // support-to-androidx class mapping.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null);
        // Maps args[0] as input to args[1] as output; with fewer than two arguments, reading args
        // throws ArrayIndexOutOfBoundsException before transform runs.
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true,
                false);
    }
}
