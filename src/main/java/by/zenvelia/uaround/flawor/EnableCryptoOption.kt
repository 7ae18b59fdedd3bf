package by.zenvelia.uaround.flawor

import android.widget.Toast

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.interfaces.ConfirmDialogOptionSelected
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity
import by.zenvelia.uaround.utils.MyLittleCrypter

/**
 * The answer to CryptoBuyDialog: confirming stores the password as the chat's key and closes the
 * password screen; cancelling leaves it open.
 */
class EnableCryptoOption(
    private val activity: BaseActivity,
    profileHelper: ProfileHelper,
    private val objectID: String,
    private val password: String
) : ConfirmDialogOptionSelected {

    override fun onConfirm(vararg data: Any?) {
        MyLittleCrypter.getInstance().addKey(objectID, password)
        Toast.makeText(activity, activity.getString(R.string.crypto_enabled), Toast.LENGTH_LONG).show()
        activity.finish()
    }

    override fun onCancel() = Unit
}
