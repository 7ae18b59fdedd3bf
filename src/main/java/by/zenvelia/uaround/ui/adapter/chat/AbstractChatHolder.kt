/*
 * Base view holder for one chat row: it looks up the shared row views once, binds a message's date
 * and body, then shows delivery status and avatars depending on the message direction.
 * bindChatMessage must run before bindHolderStatus, onClick or onLongClick, because each of them
 * reads the lateinit message it stores. Subclasses supply bind for the content body, while taps
 * and long presses on the row, avatar and delete button are routed to the RecyclerViewMessageClick
 * callback. Binding the status of an incoming message also marks it as read in the database and,
 * when the profile allows it, reports that over the WssManager socket.
 */
package by.zenvelia.uaround.ui.adapter.chat

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.profile.EmptyProfileException
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.entity.message.AbstractBody
import by.zenvelia.uaround.interfaces.RecyclerViewMessageClick
import by.zenvelia.uaround.services.WssManager
import by.zenvelia.uaround.utils.Utils

import com.bumptech.glide.Glide

abstract class AbstractChatHolder(
    itemView: View,
    val recyclerViewMessageClick: RecyclerViewMessageClick,
    val ph: ProfileHelper
) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {
    protected val root: RelativeLayout?
    protected val rootCardView: CardView?
    private val mMessageStatus: ImageView?
    private val mDate: TextView?
    protected lateinit var message: MessageUAround
    /**
     * Default -1; the adapter copies its value in when the holder is created, and a long press
     * hands it to the listener through the view tag.
     */
    var groupId = -1
    /**
     * Avatar of the other party, used only for incoming rows; the adapter sets it again before
     * every bind.
     */
    var avatarURL: String? = null
    val messageAvatarView: AppCompatImageView?
    val imageBackgroundContentNew: AppCompatImageView?
    val progressUpload: ProgressBar?
    val deleteButton: ImageView?

    init {
        root = itemView.findViewById(venom.turkey.R.id.root)
        rootCardView = itemView.findViewById(R.id.root_card)
        mMessageStatus = itemView.findViewById(R.id.message_status)
        mDate = itemView.findViewById(R.id.date)
        messageAvatarView = itemView.findViewById(R.id.img_profile_image)
        imageBackgroundContentNew = itemView.findViewById(R.id.message_image_new)
        progressUpload = itemView.findViewById(R.id.progress_upload)
        deleteButton = itemView.findViewById(R.id.delete_subj)
        messageAvatarView?.setOnClickListener(this)
        deleteButton?.setOnClickListener(this)
        deleteButton?.visibility = View.INVISIBLE
        root?.setOnClickListener(this)
        root?.setOnLongClickListener(this)
    }

    fun bindChatMessage(
        messageUAround: MessageUAround,
        crypt: Boolean = false
    ) {
        message = messageUAround
        mDate?.text = messageUAround.lastModifiedAsText
        // With crypt set, the stored body is bound unchanged; otherwise bind gets the clone that
        // getDeStatedClone makes for this message.
        if (crypt) {
            bind(message.messageBody)
        } else {
            try {
                bind(message.messageBody?.getDeStatedClone(message))
            } catch (e: Exception) {
            }
        }
    }

    protected abstract fun bind(body: AbstractBody?)

    fun bindHolderStatus() {
        when (message.type) {
            MessageUAround.TYPE.TO_ME -> {
                // An incoming message below status 3 is marked viewed once: status 1 becomes 3 in
                // memory and in the database, so a later rebind skips this block.
                if (message.messageStatus < 3) {
                    // When isSeenInLocal is set, a status-3 message built by Utils is sent over
                    // the socket before the local update.
                    if (ph.isSeenInLocal) {
                        WssManager.getInstance()
                            .sendMessage(Utils.generateStatusMessage(message, 3, ph).toString())
                        changeMessageStatusToViewed()
                    } else {
                        changeMessageStatusToViewed()
                    }
                }
                // Glide loads only while the hosting activity is alive; a context that is not an
                // AppCompatActivity also skips the load.
                messageAvatarView?.also {
                    val activity = itemView.context as? AppCompatActivity
                    if (activity != null && !activity.isFinishing) {
                        Glide.with(it)
                            .load(WebImage.resize(avatarURL, WebImage.RESIZE_VALUE.VALUE200))
                            .override(dpToPx(40), dpToPx(40))
                            .optionalCircleCrop()
                            .placeholder(R.drawable.no_av_contacts)
                            .into(it)
                    }
                }
            }
            // Outgoing rows show the user's own profile avatar; an EmptyProfileException leaves
            // the avatar unloaded, but the status is still filled below.
            MessageUAround.TYPE.FROM_ME -> {
                try {
                    if (!ph.webImage.isEmpty()) {
                        // Without an avatar view or a live activity only the status is filled.
                        val avatarView = messageAvatarView ?: return fillMessageStatus(message)
                        val activity = itemView.context as? AppCompatActivity
                        if (activity == null || activity.isFinishing) return fillMessageStatus(message)
                        Glide.with(avatarView)
                            .load(ph.webImage.getUrl(WebImage.RESIZE_VALUE.VALUE200))
                            .override(dpToPx(40), dpToPx(40))
                            .optionalCircleCrop()
                            .placeholder(R.drawable.no_av_contacts)
                            .into(avatarView)
                    }
                } catch (e: EmptyProfileException) {
                }
                fillMessageStatus(message)
            }
            else -> throw RuntimeException("How do you managed to pass " + message.type + " as param to bindHolderStatus?")
        }
    }

    /**
     * Sets status 3 in memory and marks the row read in the current profile's database, keyed by
     * createdAt as text.
     */
    private fun changeMessageStatusToViewed() {
        message.messageStatus = 3
        DBHelper.getInstance(ph.currentProfileId).setMessageRead(message.createdAt.toString())
    }

    fun hideMessageStatus() {
        mMessageStatus?.visibility = View.GONE
    }

    /**
     * Maps the status to an icon: 3, and any value outside 0..3, give sent_succes; 2 gives
     * sent_server; 1 gives sent. Status 0 shows unsent only if the message errored; otherwise the
     * icon is hidden and the VISIBLE step is never reached.
     */
    private fun fillMessageStatus(msg: MessageUAround?) {
        if (mMessageStatus == null) return
        when (msg!!.messageStatus) {
            3 -> mMessageStatus.setImageResource(R.drawable.sent_succes)
            2 -> mMessageStatus.setImageResource(R.drawable.sent_server)
            1 -> mMessageStatus.setImageResource(R.drawable.sent)
            0 -> if (msg.isErrored) mMessageStatus.setImageResource(R.drawable.unsent) else {
                mMessageStatus.visibility = View.INVISIBLE
                return
            }
            else -> mMessageStatus.setImageResource(R.drawable.sent_succes)
        }
        mMessageStatus.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        // Dispatches on the clicked view's id to the callback; any other id does nothing.
        when (v.id) {
            R.id.img_profile_image -> recyclerViewMessageClick.onAvatarClick(message)
            venom.turkey.R.id.root -> recyclerViewMessageClick.onItemClick(message, this)
            R.id.delete_subj -> recyclerViewMessageClick.deleteMessage(message)
        }
    }

    /**
     * Returning true reports the long press as handled, so no click follows it.
     */
    override fun onLongClick(v: View): Boolean {
        // groupId reaches the listener through the tag of the pressed view.
        v.tag = groupId
        recyclerViewMessageClick.onLongItemClick(message, v)
        return true
    }
}
