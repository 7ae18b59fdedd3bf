/*
 * Reads a UAContact as a Serializable extra and fills in the name, phone and a circle-cropped
 * avatar loaded by Glide at the 300 size. It sets up one action button: a non-empty objectID marks
 * a registered user, so the button opens ChatActivity; otherwise it sends an SMS invite. The
 * custom invite text travels in the launch intent and is read only when the invite is sent.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.WebImage;
import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.utils.Constants;

import com.bumptech.glide.Glide;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * One phone-book contact: a user of the app can be written to, anyone else is invited by SMS with
 * the caller's invite text, or the default one.
 */
public class ContactActivity extends BaseActivity {

    @Inject
    ProfileHelper profileHelper;

    /**
     * A null context or contact is ignored rather than starting a screen that would finish at
     * once. A null customInviteText is allowed and means the default text.
     */
    public static void startActivity(Context context, UAContact contact, String customInviteText) {
        if (context == null || contact == null)
            return;

        Intent intent = new Intent(context, ContactActivity.class);
        intent.putExtra(Constants.EXTRA_CONTACT, contact);
        intent.putExtra(Constants.EXTRA_CUSTOM_INVITE_TEXT, customInviteText);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        // startActivity puts the contact in as a Serializable, so it is read back the same way; a
        // missing one closes the screen.
        UAContact contact = (UAContact) getIntent().getSerializableExtra(Constants.EXTRA_CONTACT);
        if (contact == null) {
            finish();
            return;
        }

        ((TextView) findViewById(R.id.name)).setText(contact.getName());
        ((TextView) findViewById(R.id.phone)).setText(contact.getPhone());

        ImageView avatar = findViewById(R.id.avatar);
        Glide.with(avatar)
                .load(WebImage.resize(contact.getAvatar(), WebImage.RESIZE_VALUE.VALUE300))
                .optionalCircleCrop()
                .placeholder(R.drawable.u5_avatar_placeholder)
                .into(avatar);

        Button action = findViewById(R.id.contact_action);
        // TextUtils.isEmpty treats null and "" alike, so a contact without a server id in either
        // form gets the invite button.
        if (!TextUtils.isEmpty(contact.getObjectID())) {
            action.setText(R.string.contact_write);
            action.setOnClickListener(v -> ChatActivity.startActivity(this, contact));
        } else {
            action.setText(R.string.contact_invite);
            action.setOnClickListener(v -> invite(contact));
        }
    }

    private void invite(UAContact contact) {
        String text = getIntent().getStringExtra(Constants.EXTRA_CUSTOM_INVITE_TEXT);

        // With a null phone the URI is a bare "smsto:", so the SMS app is asked with no recipient
        // filled in.
        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (contact.getPhone() == null ? "" : contact.getPhone())));
        // The "sms_body" extra carries the prefilled text; an empty or missing custom text falls
        // back to the default invite string.
        sms.putExtra("sms_body", TextUtils.isEmpty(text) ? getString(R.string.contact_invite_text) : text);
        // When no app handles SENDTO for smsto, startActivity throws ActivityNotFoundException,
        // which becomes a toast.
        try {
            startActivity(sms);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.contact_no_sms_app, Toast.LENGTH_SHORT).show();
        }
    }
}
