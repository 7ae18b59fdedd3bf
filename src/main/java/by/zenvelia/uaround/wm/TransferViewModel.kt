/*
 * Transfers coins through the repository payment request. On success it saves a transfer message,
 * passes it to WssManager, lowers the local balance and posts the amount to result.
 */
package by.zenvelia.uaround.wm

import androidx.lifecycle.MutableLiveData
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.beans.RequestType
import by.zenvelia.uaround.db.profile.EmptyProfileException
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.message.BodyReferral
import by.zenvelia.uaround.entity.purchases.ReferralPurchase
import by.zenvelia.uaround.entity.purchases.RetardedIOSRequest
import by.zenvelia.uaround.repo.RepoHelper
import by.zenvelia.uaround.services.WssManager
import javax.inject.Inject

class TransferViewModel() : BaseViewModel() {

    val result = MutableLiveData<Int>()

    @Inject
    constructor(repository: RepoHelper) : this() {
        this.repository = repository
    }

    @Throws(EmptyProfileException::class)
    fun makePayment(currentChatObjectID: String, finalCoins: Int, profileId: String) {
        // Reads profile.balance before any request, so if this throws the declared
        // EmptyProfileException, no payment is sent.
        with(profile){
            balance
        }
        requestWrapper(
            RequestType.COIN,
            repository.makePayment(ReferralPurchase(currentChatObjectID, finalCoins, false).body),
            { true },
            {
                // Failures while building, saving or sending the message are only printed, so the
                // balance update below still runs.
                try {
                    MessageUAround(
                        profileId,
                        BodyReferral(
                            RetardedIOSRequest(
                                "transfer",
                                "",
                                "money",
                                finalCoins
                            ), true
                        ).toJSON().toString()
                        , MessageUAround.CONTENT.REFERRAL
                    ).run {
                        DBHelper.getInstance(this@TransferViewModel.profileId).saveMessage(this, this@TransferViewModel.profileId)
                        WssManager.getInstance(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Subtracts the amount locally; finalCoins 50 passes -50.
                repository.concatBalance(-finalCoins)
                result.postValue(finalCoins)
            }
        )

    }

}
