/*
 * One screen with two modes chosen by the action extra. isSetting compares it with
 * ACTION_CRYPTO_SET_PASSWORD, so any other or missing action means entering. The OK button passes
 * the typed text to onPasswordEntered, which either writes it to the profile SharedPreferences or
 * compares it with what is stored there. The title and Back follow the same mode test.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.utils.Constants;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * The app lock: with the action Constants.ACTION_CRYPTO_ENTER_PASSWORD it stays until the stored
 * password is typed (Back leaves the app instead); with ACTION_CRYPTO_SET_PASSWORD it stores the
 * typed password, and an empty one turns the lock off (Utils.isPasswordActive).
 */
public class CryptoPasswordActivity extends BaseActivity {

    /**
     * Key of the action string in the launch intent; it is private, so startActivity is the way to
     * set it.
     */
    private static final String EXTRA_ACTION = "action";

    @Inject
    ProfileHelper profileHelper;

    protected EditText password;

    public static void startActivity(Context context, String action) {
        Intent intent = new Intent(context, CryptoPasswordActivity.class);
        intent.putExtra(EXTRA_ACTION, action);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crypto_password);

        password = findViewById(R.id.password);
        ((TextView) findViewById(R.id.password_title)).setText(getTitleText());
        findViewById(R.id.password_ok).setOnClickListener(v -> onPasswordEntered(password.getText().toString()));
    }

    protected int getTitleText() {
        return isSetting() ? R.string.password_set : R.string.password_enter;
    }

    private boolean isSetting() {
        // The constant comes first, so a missing extra (null) gives false instead of a
        // NullPointerException.
        return Constants.ACTION_CRYPTO_SET_PASSWORD.equals(getIntent().getStringExtra(EXTRA_ACTION));
    }

    protected void onPasswordEntered(String typed) {
        if (isSetting()) {
            // apply writes asynchronously, so finish does not wait for the disk write.
            getSharedPreferences(Constants.SHARED_PREF_PROFILE, MODE_PRIVATE)
                    .edit()
                    .putString(Constants.SHARED_PREF_PASSWORD, typed)
                    .apply();
            finish();
        } else if (!TextUtils.isEmpty(typed) && typed.equals(getSharedPreferences(Constants.SHARED_PREF_PROFILE, MODE_PRIVATE)
                .getString(Constants.SHARED_PREF_PASSWORD, null))) {
            // Reached only when typed is non-empty and equals the stored value. With nothing
            // stored, getString returns null and no input matches.
            finish();
        } else {
            // A wrong or empty entry clears the field so the next try starts blank.
            password.setText("");
            Toast.makeText(this, R.string.password_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The lock screen does not lock itself again when the screen goes off.
     */
    @Override
    public void checkOnSleep() {
    }

    @Override
    public void onBackPressed() {
        // In enter mode Back moves the whole task to the background instead of finishing, so the
        // lock screen stays on top of the app.
        if (isSetting())
            super.onBackPressed();
        else
            moveTaskToBack(true);
    }
}
