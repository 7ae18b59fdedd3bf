package by.zenvelia.uaround.ui.dialog.confirm;

import android.content.Context;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.flawor.EnableCryptoOption;

/**
 * Asks whether to encrypt the chat with the password just typed; confirming turns it on.
 */
public class CryptoBuyDialog extends ConfirmDialogPattern {

    public CryptoBuyDialog(Context context, EnableCryptoOption enableCryptoOption) {
        super(context,
                R.drawable.a_lock,
                context.getString(R.string.crypto_enable_q),
                context.getString(R.string.crypto_enable),
                context.getString(R.string.cancel),
                enableCryptoOption);
    }
}
