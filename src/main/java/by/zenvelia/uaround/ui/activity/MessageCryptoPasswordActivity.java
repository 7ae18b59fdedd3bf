/*
 * Reads the chat's object id that startActivityForKey put in the intent and, once
 * CryptoPasswordActivity reports the typed password, passes both with profileHelper to
 * enableCrypto. Back closes the screen without enabling anything.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.flawor.VersionControllerKt;

/**
 * Asks for the password of a chat's encryption key (CryptoDialog's switch) and enables the
 * encryption with it through enableCrypto.
 */
public class MessageCryptoPasswordActivity extends CryptoPasswordActivity {

    private static final String EXTRA_OBJECT_ID = "object_id";

    public static void startActivityForKey(Context context, String objectID) {
        Intent intent = new Intent(context, MessageCryptoPasswordActivity.class);
        // onPasswordEntered reads this extra back.
        intent.putExtra(EXTRA_OBJECT_ID, objectID);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleText() {
        return R.string.password_for_key;
    }

    @Override
    protected void onPasswordEntered(String typed) {
        String objectID = getIntent().getStringExtra(EXTRA_OBJECT_ID);

        // An empty password or a missing id does nothing, and the screen stays open.
        if (TextUtils.isEmpty(typed) || objectID == null)
            return;

        VersionControllerKt.enableCrypto(this, objectID, typed, profileHelper);
    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen, so no password is passed on.
        finish();
    }
}
