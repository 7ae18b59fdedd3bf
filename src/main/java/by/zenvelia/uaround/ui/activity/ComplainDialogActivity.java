/*
 * Reads the reported profile from the intent and closes at once when it is absent. Cancel
 * finishes. Send needs a checked radio button. It then builds a mailto intent whose body names the
 * reason, the reported profile's id and the current user's id, offers it through a chooser, and
 * finishes.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.utils.Constants;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * A complaint about a profile: a reason is chosen and sent by mail, the way the chat screens send
 * complaints about messages.
 */
public class ComplainDialogActivity extends BaseActivity {

    @Inject
    ProfileHelper profileHelper;

    /**
     * The Profile goes in as a Parcelable, which onCreate reads back with getParcelableExtra.
     */
    public static void startActivity(Context context, Profile profile) {
        Intent intent = new Intent(context, ComplainDialogActivity.class);
        intent.putExtra(Constants.EXTRA_PROFILE, profile);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_dialog);

        Profile profile = getIntent().getParcelableExtra(Constants.EXTRA_PROFILE);
        if (profile == null) {
            finish();
            return;
        }

        RadioGroup reasons = findViewById(R.id.reasons);
        findViewById(R.id.complain_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.complain_send).setOnClickListener(v -> {
            // getCheckedRadioButtonId gives -1 when nothing is checked, and findViewById then
            // returns null, so Send does nothing until a reason is picked.
            RadioButton reason = findViewById(reasons.getCheckedRadioButtonId());
            if (reason == null)
                return;

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "complaints@mail.example", null));
            // A failure while building or launching the chooser is only logged; the screen still
            // finishes afterwards.
            try {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.complain_mail_subject));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Complain reason = " + reason.getText() + "\n" +
                        "Complain profileId = " + profile.getObjectID() + "\n" +
                        "objectID= " + profileHelper.getCurrentProfileId() + "\n");
                startActivity(Intent.createChooser(emailIntent, getString(R.string.complain_mail_chooser)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        });
    }
}
