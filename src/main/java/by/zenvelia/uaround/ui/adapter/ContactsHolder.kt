/*
 * Binds one contact into a list row. It turns the stored name into HTML text, loads the avatar
 * with Glide and shows or hides two images depending on the contact type. The holder listens for
 * clicks on the row's ll_block view and hands the contact from the last bind to the IAction, so
 * bind must run before any click.
 */
package by.zenvelia.uaround.ui.adapter

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import by.zenvelia.uaround.R
import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.interfaces.IAction
import by.zenvelia.uaround.ui.adapter.chat.dpToPx
import com.bumptech.glide.Glide

class ContactsHolder(
        convertView: View,
        private val mClickListener: IAction<UAContact>
) : RecyclerView.ViewHolder(convertView), View.OnClickListener {

    private val mIvAvaUserContacts: ImageView = convertView.findViewById(R.id.iv_ava_user_contacts)
    private val mIvUaround: ImageView = convertView.findViewById(R.id.iv_u)
    private val mTvUserNameContacts: TextView = convertView.findViewById(R.id.tv_user_name_contacts)
    private val avatarR:ImageView = convertView.findViewById(R.id.round_avatar)

    /**
     * Because this is lateinit, a click that arrives before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContact: UAContact

    init {
        convertView.findViewById<View>(R.id.ll_block)
                .setOnClickListener(this)
    }

    internal fun bind(contact: UAContact) {
        mContact = contact
        val avatar: String? = contact.avatar
        val name: String = contact.name
        // The name stores '>' and '<' as '&' and '!'; restore them before rendering as HTML
        val html: String = name.replace("&", ">").replace("!", "<")
        mTvUserNameContacts.setText(Html.fromHtml(html))

        // The avatar is resized to a 58 dp square and cropped to a circle, and the placeholder
        // shows while the image loads.
        Glide.with(mIvAvaUserContacts)
                .load(avatar)
                .override(58.dpToPx(), 58.dpToPx())
                .optionalCircleCrop()
                .placeholder(R.drawable.no_av_contacts)
                .into(mIvAvaUserContacts)

        // Both branches set visibility explicitly, because a recycled holder would otherwise keep
        // the previous contact's state. INVISIBLE keeps the views' layout space, so rows stay
        // aligned.
        if (contact.isPhoneContact) {
            avatarR.visibility = View.INVISIBLE
            mIvUaround.visibility = View.INVISIBLE
        }else {
            avatarR.visibility = View.VISIBLE
            mIvUaround.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        mClickListener.response(mContact)
    }
}
