/*
 * Links UI actions to screens, dialogs and payments: opening registration, the coin purchase or
 * transfer screens, confirming a sticker's cost, and paying for and sending a referral invite in
 * the current chat. Most functions just forward to one activity or dialog. sendReferralInvite
 * chains a payment and then a chat message, and on some error codes offers to buy coins through
 * notEnoughCoins.
 */
package by.zenvelia.uaround.flawor

import android.content.Context

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.beans.User
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.Country
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.entity.Sticker
import by.zenvelia.uaround.entity.message.BodyReferral
import by.zenvelia.uaround.entity.purchases.ReferralPurchase
import by.zenvelia.uaround.interfaces.ConfirmDialogOptionSelected
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.TransactionResponse
import by.zenvelia.uaround.ui.activity.CoinsActivity
import by.zenvelia.uaround.ui.activity.TransferActivity
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity
import by.zenvelia.uaround.ui.dialog.confirm.ConfirmDialogPattern
import by.zenvelia.uaround.ui.dialog.confirm.CryptoBuyDialog
import by.zenvelia.uaround.ui.fragment.RegistrationStart
import by.zenvelia.uaround.utils.Enums
import by.zenvelia.uaround.utils.SharedPreference
import by.zenvelia.uaround.view.ChatSender

fun Context.onProfileCreated(country: Country?){
    RegistrationStart.startActivity(this, country)
}

fun BaseActivity.enableCrypto(objectID: String, password: String, profileHelper: ProfileHelper) {
    CryptoBuyDialog(context, EnableCryptoOption(this, profileHelper, objectID, password)).show()
}

fun BaseActivity.notEnoughCoins() {
    CoinsActivity.startActivity(this)
}

fun BaseActivity.stickerSelected(sticker: Sticker, success: () -> Unit){
    // amount stays null unless the sticker's operation is STICKER_50 or STICKER_150, which map to
    // their string resources.
    var amount: String? = null
    sticker.operation?.let { selectedSticker ->
        amount = when(selectedSticker){
            Enums.OPERATION.STICKER_50 -> getString(R.string.ftyCoins)
            Enums.OPERATION.STICKER_150 -> getString(R.string.hftyCoins)
            else -> null
        }
    }
    // success runs only when the user confirms, and cancelling does nothing.
    ConfirmDialogPattern(this, "${getString(R.string.sticker_cost_message)} $amount", getString(R.string.send), getString(R.string.cancel), object : ConfirmDialogOptionSelected {
        override fun onConfirm(vararg obj: Any?) {
            success.invoke()
        }

        override fun onCancel() = Unit
    }).show()
}

fun BaseActivity.sendReferralInvite(chatSender: ChatSender, profileHelper: ProfileHelper) {
    // The recipient is read from ChatBaseActivity's shared static value when the function is
    // called, not passed in.
    val recipient = ChatBaseActivity.currentChatObjectID
    // The payment body comes from ReferralPurchase(recipient, 500, true), and only a successful
    // payment leads to a message.
    profileHelper.makePayment(ReferralPurchase(recipient, 500, true).getBody(), object : Callback<TransactionResponse> {
        override fun onSuccess(result: TransactionResponse) {
            // transactionID is null if the response has no data, and the referral message is still
            // sent with it.
            val transactionID = result.data?.transactionID
            val referral = BodyReferral("transfer500", transactionID, true)
            chatSender.sendMessage(referral.toJSON(), MessageUAround.CONTENT.REFERRAL)
        }

        override fun onError(throwable: ExceptionWrapper) {
            // Payment refused: offer to buy coins
            when (throwable.code) {
                // Only codes 400 and 4200 show the buy-coins dialog, and any other error is
                // dropped with no feedback.
                400, 4200 -> {
                    val confirmDialogPattern = ConfirmDialogPattern(context, getString(R.string.need_coins_desc), getString(R.string.buy), getString(R.string.cancel), object : ConfirmDialogOptionSelected {
                        override fun onConfirm(vararg obj: Any?) = this@sendReferralInvite.notEnoughCoins()
                        override fun onCancel() = Unit
                    })
                    confirmDialogPattern.show()
                }
            }
        }
    })
}

fun Context.transferCoins(profile: Profile){
    TransferActivity.startActivity(this, profile)
}

fun Context.transferCoins(user: User){
    TransferActivity.startActivity(this, user)
}

/**
 * Ignores the stored preferences and always returns 2.
 */
fun SharedPreference.getMenuDefaultItem(): Int {
   return 2
}
