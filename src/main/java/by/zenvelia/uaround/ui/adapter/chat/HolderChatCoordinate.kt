/*
 * Shows a location message as a map picture: the body's text goes between two fixed request parts
 * from Constants, and Glide loads the resulting address into the holder's content image.
 */
package by.zenvelia.uaround.ui.adapter.chat

import android.view.View

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.message.AbstractBody
import by.zenvelia.uaround.interfaces.RecyclerViewMessageClick
import by.zenvelia.uaround.utils.Constants

import com.bumptech.glide.Glide

/**
 * A shared location: the body is "lat,lng", shown as a static map image around that point.
 */
class HolderChatCoordinate(
    itemView: View,
    recyclerViewMessageClick: RecyclerViewMessageClick,
    ph: ProfileHelper
) : AbstractChatHolder(itemView, recyclerViewMessageClick, ph) {

    override fun bind(body: AbstractBody?) {
        // A layout without the content image binds nothing.
        val imageView = imageBackgroundContentNew ?: return
        // The upload bar is hidden whatever progress the message holds.
        progressUpload?.visibility = View.GONE
        Glide.with(imageView)
            .load(Constants.G_MAP_REQ1 + body?.toJSON() + Constants.G_MAP_REQ2)
            .optionalCenterCrop()
            .placeholder(R.drawable.map_placeholder)
            .into(imageView)
    }
}
