package by.zenvelia.uaround.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import by.zenvelia.uaround.db.profile.EmptyProfileException;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.entity.StoredProfileFinder;
import by.zenvelia.uaround.entity.contacts.UAContact;

/**
 * Build scaffolding for compiling in steps, not app code: the real SplashActivity is on pom.xml's
 * "NOT COMPILED YET" list, and the code that is compiled already names it. Until it compiles, this
 * copy of the static members those callers use stands in its place; it goes with the list.
 */
public class SplashActivity extends Activity {

    public static void startActivity(Context a) {
        Intent intent = new Intent(a, SplashActivity.class);
        // Clears the existing task and keeps the splash out of the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        a.startActivity(intent);
    }

    /**
     * Builds the intent without starting it. If no stored profile is found, or
     * EmptyProfileException is thrown, a contact is built from the message's name, id and image
     * instead.
     */
    public static Intent startActivity(Context a, MessageUAround msg, ProfileHelper ph) {
        Intent intent = new Intent(a, SplashActivity.class);

        UAContact contact = null;
        try {
            contact = new StoredProfileFinder(msg.getObjectID(), ph.getCurrentProfileId()).findProfile();
        } catch (EmptyProfileException e) {
            e.printStackTrace();
        }

        if (contact == null) {
            contact = new UAContact();
            contact.setName(msg.getName());
            contact.setObjectID(msg.getObjectID());
            contact.setAvatar(msg.getImage().getUrl());
            intent.putExtra("contact", contact);
        } else {
            intent.putExtra("contact", contact);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("notification_e", true);
        return intent;
    }
}
