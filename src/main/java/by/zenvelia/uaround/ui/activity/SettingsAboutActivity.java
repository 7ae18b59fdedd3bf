/*
 * Shows an about screen with two actions: opening the FAQ page in a browser, and writing to
 * support through a chooser of mail apps with the subject and a diagnostic body already filled in.
 * Each action catches and prints any exception, so a missing handler app leaves the screen as it
 * is.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class SettingsAboutActivity
        extends BaseActivity
        implements View.OnClickListener{

    /**
     * Used only to put the current profile id into the support mail.
     */
    @Inject
    protected ProfileHelper profileHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_settings_about);

        TextView about = findViewById(R.id.faq);
        TextView write = findViewById(R.id.write);

        write.setOnClickListener(this);
        about.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.faq:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/en/faq/"));
                // With no app to open the link, the exception is caught and printed, and nothing
                // else happens.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.write:
                // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle email.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","support@app.example", null));
                try {
                    // Reads this app's own package info for the version fields; if that fails, the
                    // catch prints it and no mail is started.
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.letter_from_user));
                    // The body carries the profile id, device model, OS release and app version, so
                    // support can identify the account and build; the session token stays out of mail.
                    intent.putExtra(Intent.EXTRA_TEXT, "objectID= " + profileHelper.getCurrentProfileId() +
                            "\ndevice name= " + Build.MODEL+
                            "\ndevice os= "+ Build.VERSION.RELEASE +
                            "\napk versionCode : " +pInfo.versionCode +", versionName : "+ pInfo.versionName +"\n");
                    startActivity(Intent.createChooser(intent, getString(R.string.write_email)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Adds no flags, so the screen opens on top of the caller's task.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingsAboutActivity.class);
        context.startActivity(intent);
    }
}
