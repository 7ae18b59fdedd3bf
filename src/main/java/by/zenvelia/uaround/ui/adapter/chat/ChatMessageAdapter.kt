/*
 * Chat list adapter that turns a mutable list of messages into rows, choosing a layout and a
 * holder subclass for each message through a two-digit view type. getItemViewType encodes
 * direction in the tens digit and content kind in the units digit; onCreateViewHolder decodes it
 * into a left or right group layout, plus a content layout added to that group's root. Binding
 * copies the current avatar, binds the message and then its status, in that order because the
 * status step reads the message just stored. Callers that change data directly must notify the
 * adapter themselves; clear and setAvatar already do so.
 */
package by.zenvelia.uaround.ui.adapter.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.message.BodyFiles
import by.zenvelia.uaround.entity.message.BodyVideo
import by.zenvelia.uaround.interfaces.RecyclerViewMessageClick

open class ChatMessageAdapter(
    val context: Context,
    private var avatar: String?,
    private val recyclerViewMessageClick: RecyclerViewMessageClick,
    private val ph: ProfileHelper
) : RecyclerView.Adapter<AbstractChatHolder>() {
    /**
     * Backing list, read by position when binding and by size in getItemCount; RecyclerView
     * expects changes to it to be followed by a notify call.
     */
    val data: MutableList<MessageUAround> = ArrayList()
    /**
     * Copied into each holder only at creation, so a change reaches only holders created
     * afterwards.
     */
    protected var groupId = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractChatHolder {
        val view: View
        // Tens digit 1 (own message) selects the right-hand group layout and anything else the
        // left: 14 gives the right layout, 21 the left.
        view = if (viewType / 10 != 1) {
            LayoutInflater.from(context).inflate(R.layout.chat_group_left, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.chat_group_right, parent, false)
        }
        // Both group layouts need a view with this id, since the content layout is added to it
        // directly.
        val group = view.findViewById<ViewGroup>(venom.turkey.R.id.root)
        val holder: AbstractChatHolder
        // The units digit picks the content layout and its holder; 8, and 0 from a content kind
        // left unmapped, both fall through to the file holder.
        when (viewType % 10) {
            1 -> {
                group.addView(LayoutInflater.from(context).inflate(R.layout.item_message_activity_text, parent, false))
                holder = HolderChatText(view, recyclerViewMessageClick, ph)
            }
            2 -> {
                group.addView(LayoutInflater.from(context).inflate(R.layout.item_message_activity_image_new, parent, false))
                holder = HolderChatImageNewContent(view, recyclerViewMessageClick, ph)
            }
            3 -> {
                group.addView(LayoutInflater.from(context).inflate(R.layout.item_message_activity_contact, parent, false))
                holder = HolderChatContact(view, recyclerViewMessageClick, ph)
            }
            4 -> {
                group.addView(LayoutInflater.from(context).inflate(R.layout.item_message_activity_image_new, parent, false))
                // Coordinates reuse the image layout but get their own holder.
                holder = HolderChatCoordinate(view, recyclerViewMessageClick, ph)
            }
            5 -> {
                group.addView(LayoutInflater.from(context).inflate(R.layout.item_message_activity_video, parent, false))
                holder = HolderChatVideoContent(view, recyclerViewMessageClick, ph)
            }
            6 -> {
                group.addView(LayoutInflater.from(context).inflate(R.layout.item_message_activity_refferal, parent, false))
                holder = HolderChatRefferalContent(view, recyclerViewMessageClick, ph)
            }
            7 -> {
                group.addView(LayoutInflater.from(context).inflate(R.layout.item_message_activity_sticker, parent, false))
                holder = HolderChatImageSticker(view, recyclerViewMessageClick, ph)
            }
            else -> {
                group.addView(LayoutInflater.from(context).inflate(R.layout.item_message_activity_file, parent, false))
                holder = HolderChatFileContent(view, recyclerViewMessageClick, ph)
            }
        }
        // Copied at creation; onBindViewHolder copies the avatar again, so a later setAvatar reaches
        // holders that already exist.
        holder.groupId = groupId
        holder.avatarURL = avatar
        // The row's root view keeps a reference back to its holder in its tag.
        view.tag = holder
        return holder
    }

    override fun onBindViewHolder(holder: AbstractChatHolder, position: Int) {
        holder.avatarURL = avatar
        holder.bindChatMessage(data[position])
        holder.bindHolderStatus()
    }

    override fun getItemViewType(position: Int): Int {
        return Companion.getItemViewType(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    open fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    fun getAvatar(): String? = avatar

    /**
     * notifyDataSetChanged rebinds every visible row, and onBindViewHolder then passes the new
     * avatar on to each holder.
     */
    fun setAvatar(avatar: String) {
        this.avatar = avatar
        notifyDataSetChanged()
    }

    companion object {
        // Tens digit: 1 for own messages, 2 for others; units digit: kind of content.
        fun getItemViewType(message: MessageUAround): Int {
            var result = if (message.isMine) 10 else 20
            when (message.content) {
                MessageUAround.CONTENT.MESSAGE -> result += 1
                MessageUAround.CONTENT.IMAGE -> result += 2
                MessageUAround.CONTENT.CONTACT -> result += 3
                MessageUAround.CONTENT.COORDINATE -> result += 4
                MessageUAround.CONTENT.FILES -> {
                    val bodyFiles = message.messageBody as? BodyFiles
                    // && binds tighter than ||, so the row is video (5) when the first file body
                    // is a BodyVideo, or when localPath ends in mp4; otherwise it is a file (8).
                    // An own message with no body and localPath clip.mp4 gives 15.
                    result += if (bodyFiles != null && bodyFiles.length() > 0 && bodyFiles[0] is BodyVideo || message.localPath != null && message.localPath?.endsWith("mp4") == true) 5 else 8
                }
                MessageUAround.CONTENT.REFERRAL -> result += 6
                MessageUAround.CONTENT.STICKER -> result += 7
                else -> {}
            }
            // A content kind not listed above leaves the value at 10 or 20, which
            // onCreateViewHolder treats as a file.
            return result
        }
    }

}
