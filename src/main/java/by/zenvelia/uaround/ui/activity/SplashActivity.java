/*
 * Shows the splash layout, fetches and activates Firebase Remote Config, and then sends the user
 * to the right screen. When the fetch finishes, a background thread waits two seconds and opens
 * registration, profile completion, a chat with a contact taken from the intent, or the main
 * screen, depending on ProfileHelper's state and the launching intent's extras. The static helpers
 * build intents that clear the current task; the message-based helper also finds the chat contact
 * and marks the intent so the splash routes to that chat.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.EmptyProfileException;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.Country;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.entity.StoredProfileFinder;
import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.flawor.VersionControllerKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class SplashActivity extends AppCompatActivity {

    @Inject
    ProfileHelper profileHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Values are fetched from the server at most once every 3600 seconds, that is once an
        // hour; within that time fetchAndActivate uses cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // The bundled defaults from the remote_config XML apply until fetched values are
        // activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config);
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        Runnable runnable = () -> {
                            try {
                                // The two-second wait happens on its own thread, not the main
                                // thread; an interrupt only ends the wait early.
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The order matters: with no user the app goes to registration; a user
                            // whose profile is not ready goes to
                            // VersionControllerKt.onProfileCreated; only a ready user reaches chat
                            // or the main screen.
                            if (!profileHelper.userExist()) {
                                RegistrationActivity.startActivity(getContext());
                                return;
                            }
                            if (!profileHelper.userReady()) {
                                VersionControllerKt.onProfileCreated(getContext(), new Country("", "", ""));
                                return;
                            }

                            UAContact contact = (UAContact) getIntent().getSerializableExtra("contact");
                            boolean isDeeplink = getIntent().getBooleanExtra("notification_e", false);

                            // Both extras are set only by the three-argument startActivity; a
                            // plain launch has neither, so it opens MainActivity.
                            if (isDeeplink && contact != null) {
                                ChatActivity.startActivityToFront(getContext(), contact);
                            } else {
                                MainActivity.startActivity(getContext());
                            }
                        };
                        new Thread(runnable).start();
                    }
                });
    }

    private Context getContext() {
        return this;
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity in the task, and NO_HISTORY keeps
     * the splash out of the back stack once the user leaves it.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds the intent but does not start it; the caller uses it. The contact is looked up among
     * stored profiles, and if that throws EmptyProfileException or finds nothing, one is built
     * from the message's name, object ID and image URL. Either way the intent carries the contact
     * and notification_e set to true, so onCreate can open ChatActivity for a ready user.
     */
    public static Intent startActivity(Context context, MessageUAround msg, ProfileHelper profileHelper) {
        Intent intent = new Intent(context, SplashActivity.class);

        UAContact contact = null;
        try {
            contact = new StoredProfileFinder(msg.getObjectID(), profileHelper.getCurrentProfileId()).findProfile();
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
