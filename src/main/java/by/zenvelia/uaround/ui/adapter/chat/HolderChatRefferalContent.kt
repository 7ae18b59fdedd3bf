/*
 * Binds a payment-type message. The BodyReferral operation picks between a transfer line with its
 * amount and an invitation line, and accept and decline buttons show only for an invitation
 * received from someone else. Accepting sends a ReferralRequest for the current profile and the
 * message's object id through ProfileHelper. On success it records in SharedPreference that a
 * referral is registered, hides the buttons and shows a toast. A failure shows only a toast and
 * leaves the buttons up for another try.
 */
package by.zenvelia.uaround.ui.adapter.chat

import android.view.View
import android.widget.TextView
import android.widget.Toast

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.EmptyProfileException
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.message.AbstractBody
import by.zenvelia.uaround.entity.message.BodyReferral
import by.zenvelia.uaround.interfaces.RecyclerViewMessageClick
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.requests.ReferralRequest
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.utils.Enums
import by.zenvelia.uaround.utils.SharedPreference

/**
 * A paid operation: a coin transfer shows its amount; a referral invitation from the other side
 * can be accepted (the sender becomes the referrer) or declined, which only hides the choice.
 */
class HolderChatRefferalContent(
    itemView: View,
    recyclerViewMessageClick: RecyclerViewMessageClick,
    ph: ProfileHelper
) : AbstractChatHolder(itemView, recyclerViewMessageClick, ph) {
    private val referralText: TextView? = itemView.findViewById(R.id.referral_text)
    val accept: View = itemView.findViewById(R.id.accept)
    val decline: View = itemView.findViewById(R.id.decline)

    /**
     * The listeners are attached once, and acceptInvitation reads the holder's current message
     * when tapped, so they stay correct after the holder is bound to another message.
     */
    init {
        accept.setOnClickListener { acceptInvitation() }
        // Declining sends nothing. The next bind of the same message works out the buttons'
        // visibility again from the message.
        decline.setOnClickListener { showChoice(false) }
    }

    override fun bind(body: AbstractBody?) {
        val referral = body as? BodyReferral
        // A null body compares null with the token, so it counts as not a transfer and gets the
        // invitation text, but no buttons.
        val transfer = referral?.operation == Enums.OPERATION.TRANSFER.token
        referralText?.text = if (transfer) {
            // A missing amount prints as 0.
            itemView.context.getString(R.string.referral_transfer, referral?.amount ?: 0)
        } else {
            itemView.context.getString(R.string.referral_invitation)
        }
        // Buttons show only for a real referral body that is an invitation and was not sent by
        // this user.
        showChoice(referral != null && !transfer && !message.isMine)
    }

    private fun showChoice(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        accept.visibility = visibility
        decline.visibility = visibility
    }

    private fun acceptInvitation() {
        val request = try {
            // Reading the current profile id can throw EmptyProfileException; the tap then ends
            // without sending a request.
            ReferralRequest(ph.currentProfileId, message.objectID, null)
        } catch (e: EmptyProfileException) {
            return
        }
        ph.acceptInvitation(request, object : Callback<BaseResponse> {
            override fun onSuccess(result: BaseResponse) {
                SharedPreference.getInstance().setRegisteredReferral(true)
                showChoice(false)
                Toast.makeText(itemView.context, R.string.referral_accepted, Toast.LENGTH_LONG).show()
            }

            override fun onError(throwable: ExceptionWrapper) {
                Toast.makeText(itemView.context, R.string.referral_accept_failed, Toast.LENGTH_LONG).show()
            }
        })
    }
}
