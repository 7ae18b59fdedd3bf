/*
 * Shows a text message by writing the body's text into the message label. A null body gives an
 * empty label, and a layout without the label is left as it is.
 */
package by.zenvelia.uaround.ui.adapter.chat

import android.view.View
import android.widget.TextView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.message.AbstractBody
import by.zenvelia.uaround.interfaces.RecyclerViewMessageClick

/**
 * A text message: the body's text as it was written.
 */
class HolderChatText(
    itemView: View,
    recyclerViewMessageClick: RecyclerViewMessageClick,
    ph: ProfileHelper
) : AbstractChatHolder(itemView, recyclerViewMessageClick, ph) {
    private val messageText: TextView? = itemView.findViewById(R.id.message_text)

    override fun bind(body: AbstractBody?) {
        messageText?.text = body?.toJSON() ?: ""
    }
}
