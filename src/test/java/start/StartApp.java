/*
 * Launches the app under Robolectric against the local backend server and saves a PNG of its
 * launcher screen. The server starts first, so the base URL holds the bound port before any
 * activity runs. The launcher class comes from the package's launch intent, and the activity is
 * set up and made visible. The main looper is then pumped for about a second so posted work and
 * replies land. The decor view is drawn at 1080x1920 into a bitmap, and the server stops in the
 * finally block even when a step fails.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lorvedor.sdk.network.EVBaseNetworkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README). Serves the backend stand-in on 127.0.0.1 (port from
 * -Dstart.port, 8080 by default), lets Robolectric create the manifest's Application, starts
 * the launcher activity the manifest names and saves a screenshot of it as a PNG, printing its
 * path. Not one of the tests: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        // The port comes from the start.port system property, or 8080 when it is unset; the
        // returned port is the one used in the URL.
        int port = server.start(Integer.getInteger("start.port", 8080));
        Application app = RuntimeEnvironment.getApplication();
        EVBaseNetworkClient.setBaseUrl(app, "http://127.0.0.1:" + port + "/");
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher =
                    (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // Passing the launch intent gives the activity the same intent a launcher would send.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
            // Fifty idle passes with 20 ms sleeps give replies from other threads about a second
            // to post back to the main thread.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            // The view is measured and laid out at a fixed 1080x1920 before drawing, so draw() has
            // exact bounds that match the bitmap.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path resolves against the working directory, and mkdirs creates target/start
            // when it is missing.
            File png = new File("target/start/launcher.png").getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Launcher screen " + launcher.getName() + " saved to " + png);
        } finally {
            server.stop();
        }
    }
}
