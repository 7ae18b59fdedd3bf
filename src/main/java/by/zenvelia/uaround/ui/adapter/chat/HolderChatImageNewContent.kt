package by.zenvelia.uaround.ui.adapter.chat

import android.view.View

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.message.AbstractBody
import by.zenvelia.uaround.interfaces.RecyclerViewMessageClick

import com.bumptech.glide.Glide

/**
 * A photo: the local copy while it is the sender's own upload, otherwise the url the body holds.
 * The upload progress bar shows while a percentage between 1 and 99 is set.
 */
class HolderChatImageNewContent(
    itemView: View,
    recyclerViewMessageClick: RecyclerViewMessageClick,
    ph: ProfileHelper
) : AbstractChatHolder(itemView, recyclerViewMessageClick, ph) {

    override fun bind(body: AbstractBody?) {
        val imageView = imageBackgroundContentNew ?: return
        val source = if (message.localPath.isNullOrEmpty()) body?.toJSON() else message.localPath
        Glide.with(imageView)
            .load(source)
            .optionalCenterCrop()
            .placeholder(R.drawable.image_placeholder)
            .into(imageView)
        setProgress(message.progress)
    }

    fun setProgress(progress: Int) {
        progressUpload.showProgress(progress)
    }
}
