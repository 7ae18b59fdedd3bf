package by.zenvelia.uaround.ui.adapter

import android.content.Context
import android.view.View

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.interfaces.RecyclerViewMessageClick
import by.zenvelia.uaround.ui.adapter.chat.AbstractChatHolder
import by.zenvelia.uaround.ui.adapter.chat.ChatMessageAdapter

/**
 * A group's wall: chat bubbles whose holders carry the group's id (a long press hands it on as the
 * view's tag), each showing its own author's image; the user's own offer to be deleted.
 */
class GroupMessageAdapter(
    context: Context,
    groupId: Int,
    recyclerViewMessageClick: RecyclerViewMessageClick,
    ph: ProfileHelper
) : ChatMessageAdapter(context, null, recyclerViewMessageClick, ph) {

    init {
        this.groupId = groupId
    }

    override fun onBindViewHolder(holder: AbstractChatHolder, position: Int) {
        holder.avatarURL = data[position].image?.url
        holder.bindChatMessage(data[position])
        holder.bindHolderStatus()
        holder.itemView.findViewById<View>(R.id.delete_subj)?.visibility =
            if (data[position].type == MessageUAround.TYPE.FROM_ME) View.VISIBLE else View.INVISIBLE
    }
}
