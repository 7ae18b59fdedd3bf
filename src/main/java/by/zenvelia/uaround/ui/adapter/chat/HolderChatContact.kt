/*
 * Binds a shared-contact message: the body is turned into a contact keyed by the message's object
 * id, and its name, phone and avatar fill three views. Each view is looked up once when the holder
 * is built and may be absent from the layout, so every write to it is null-guarded.
 */
package by.zenvelia.uaround.ui.adapter.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.message.AbstractBody
import by.zenvelia.uaround.entity.message.BodyContact
import by.zenvelia.uaround.interfaces.RecyclerViewMessageClick

import com.bumptech.glide.Glide

/**
 * A shared contact: its avatar, name and phone.
 */
class HolderChatContact(
    itemView: View,
    recyclerViewMessageClick: RecyclerViewMessageClick,
    ph: ProfileHelper
) : AbstractChatHolder(itemView, recyclerViewMessageClick, ph) {
    private val contactAvatar: ImageView? = itemView.findViewById(R.id.contact_avatar)
    private val contactName: TextView? = itemView.findViewById(R.id.contact_name)
    private val contactPhone: TextView? = itemView.findViewById(R.id.contact_phone)

    override fun bind(body: AbstractBody?) {
        // A null body, or a body of another type, leaves contact null; name and phone then show
        // empty, and Glide gets a null model, so the placeholder shows.
        val contact = (body as? BodyContact)?.getAsContactUar(message.objectID)
        contactName?.text = contact?.name ?: ""
        contactPhone?.text = contact?.phone ?: ""
        contactAvatar?.also {
            // Decoded at a 40 dp square, e.g. 80 by 80 px on a 2.0 density screen, then cut to a
            // circle.
            Glide.with(it)
                .load(contact?.avatar)
                .override(dpToPx(40), dpToPx(40))
                .optionalCircleCrop()
                .placeholder(R.drawable.no_av_contacts)
                .into(it)
        }
    }
}
