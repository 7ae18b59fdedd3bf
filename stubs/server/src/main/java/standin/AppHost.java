package standin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start, not app code: there is no device here, so this runs the app in
 * Robolectric (its host) as a user would start it, with the stand-in server listening: it opens the
 * manifest's launcher activity and then each screen the app starts, printing each one, until none
 * follows within the wait. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private static final long WAIT_MS = Long.getLong("apphost.waitMillis", 10000);

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer().start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (next != null) {
                Class<? extends Activity> screen =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Robolectric.buildActivity(screen, next).setup();
                System.out.println("screen: " + screen.getSimpleName());
                next = null;
                for (long waited = 0; next == null && waited < WAIT_MS; waited += 100) {
                    ShadowLooper.idleMainLooper();
                    next = shadowOf(app).getNextStartedActivity();
                    if (next == null) Thread.sleep(100);
                }
            }
        } finally {
            server.stop();
        }
    }
}
