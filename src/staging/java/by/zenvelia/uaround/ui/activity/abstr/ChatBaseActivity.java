package by.zenvelia.uaround.ui.activity.abstr;

import android.app.Activity;

/**
 * Build scaffolding for compiling in steps, not app code: the real ChatBaseActivity is on pom.xml's
 * "NOT COMPILED YET" list, and the code that is compiled already names it. Until it compiles, this
 * copy of the static members those callers use stands in its place; it goes with the list.
 */
public class ChatBaseActivity extends Activity {

    public static String currentChatObjectID;
}
