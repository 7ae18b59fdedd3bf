/*
 * Shows a sticker message by writing the body's text into one label; no other part of the body is
 * read. A null body sets the label to empty, and a layout without the label is left untouched.
 */
package by.zenvelia.uaround.ui.adapter.chat

import android.view.View
import android.widget.TextView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.message.AbstractBody
import by.zenvelia.uaround.interfaces.RecyclerViewMessageClick

/**
 * A sticker: the body is the sticker's code, shown under the sticker image.
 */
class HolderChatImageSticker(
    itemView: View,
    recyclerViewMessageClick: RecyclerViewMessageClick,
    ph: ProfileHelper
) : AbstractChatHolder(itemView, recyclerViewMessageClick, ph) {
    private val stickerCode: TextView? = itemView.findViewById(R.id.sticker_code)

    override fun bind(body: AbstractBody?) {
        stickerCode?.text = body?.toJSON() ?: ""
    }
}
