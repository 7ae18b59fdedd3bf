package by.zenvelia.uaround.ui.activity.call;

import android.app.Activity;

/**
 * Build scaffolding for compiling in steps, not app code: CallActivity is still to be written, and
 * the code that is compiled already names it. Until it is, this holds the static member those
 * callers use; it goes with pom.xml's "NOT COMPILED YET" list.
 */
public class CallActivity extends Activity {

    public static boolean isRunning = false;
}
