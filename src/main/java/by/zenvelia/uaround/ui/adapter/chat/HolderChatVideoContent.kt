/*
 * Binds a video message. The body's first file is kept and marked loaded when VideoCache already
 * holds a copy; checkUi then draws a state icon and a preview. Download progress and results
 * arrive through HolderFilable, which updates the same BodyFile and calls checkUi again, so the
 * icon and the picture follow the file's state.
 */
package by.zenvelia.uaround.ui.adapter.chat

import android.view.View
import android.widget.ImageView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.FilesFactory
import by.zenvelia.uaround.entity.message.AbstractBody
import by.zenvelia.uaround.entity.message.BodyFile
import by.zenvelia.uaround.entity.message.BodyFiles
import by.zenvelia.uaround.interfaces.RecyclerViewMessageClick
import by.zenvelia.uaround.utils.video_cache.VideoCache

import com.bumptech.glide.Glide

/**
 * A sent video: a frame of the local copy once there is one, and an icon telling whether a tap
 * plays it, downloads it, or retries a failed download.
 */
class HolderChatVideoContent(
    itemView: View,
    recyclerViewMessageClick: RecyclerViewMessageClick,
    ph: ProfileHelper
) : AbstractChatHolder(itemView, recyclerViewMessageClick, ph), HolderFilable {
    private val videoState: ImageView? = itemView.findViewById(R.id.video_state)
    /**
     * Null when the body is not a file list or its first entry is not a BodyFile; the icon then
     * shows the download sign.
     */
    private var filable: BodyFile? = null

    override fun bind(body: AbstractBody?) {
        filable = (body as? BodyFiles)?.get(0) as? BodyFile
        filable?.let { file -> VideoCache.get().checkFile(file)?.let { FilesFactory.setSuccessLoaded(file, it) } }
        setProgress(message.progress)
        checkUi()
    }

    override fun getFilable(): BodyFile? = filable

    override fun checkUi() {
        // Copied to a local so that the smart cast from the state check allows file.localPath
        // below, which a mutable property would not allow.
        val file = filable
        videoState?.setImageResource(
            when (file?.state) {
                BodyFile.STATE.LOADED -> android.R.drawable.ic_media_play
                BodyFile.STATE.ERROR -> android.R.drawable.stat_notify_error
                else -> android.R.drawable.stat_sys_download
            }
        )
        imageBackgroundContentNew?.also {
            Glide.with(it)
                .load(if (file?.state == BodyFile.STATE.LOADED) file.localPath else null)
                .optionalCenterCrop()
                .placeholder(R.drawable.image_placeholder)
                .into(it)
        }
    }

    override fun setProgress(progress: Int) {
        progressUpload.showProgress(progress)
    }
}
