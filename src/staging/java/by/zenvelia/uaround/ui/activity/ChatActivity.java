package by.zenvelia.uaround.ui.activity;

import android.content.Context;
import android.content.Intent;

import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity;

/**
 * Build scaffolding for compiling in steps, not app code: the real ChatActivity is on pom.xml's
 * "NOT COMPILED YET" list, and the code that is compiled already names it. Until it compiles, this
 * copy of the static members those callers use stands in its place; it goes with the list.
 */
public class ChatActivity extends ChatBaseActivity {

    public static boolean isOpen = false;

    /**
     * No "notification_e" extra is set here, so the password screen is not triggered.
     */
    public static Intent createPushIntent(Context context, UAContact uaContact) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("contact", uaContact);
        return intent;
    }
}
