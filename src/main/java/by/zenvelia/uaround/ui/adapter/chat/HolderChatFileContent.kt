/*
 * Binds a file message: the body's first file is kept, marked loaded if VideoCache already holds a
 * copy, and then its name and a state label are drawn. As a HolderFilable it later receives
 * download progress and outcomes; those rewrite the same BodyFile and call checkUi again, so the
 * label follows the kept file's state.
 */
package by.zenvelia.uaround.ui.adapter.chat

import android.view.View
import android.widget.TextView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.FilesFactory
import by.zenvelia.uaround.entity.message.AbstractBody
import by.zenvelia.uaround.entity.message.BodyFile
import by.zenvelia.uaround.entity.message.BodyFiles
import by.zenvelia.uaround.interfaces.RecyclerViewMessageClick
import by.zenvelia.uaround.utils.video_cache.VideoCache

/**
 * A sent file: its name and whether a tap opens it, downloads it, or retries a failed download.
 */
class HolderChatFileContent(
    itemView: View,
    recyclerViewMessageClick: RecyclerViewMessageClick,
    ph: ProfileHelper
) : AbstractChatHolder(itemView, recyclerViewMessageClick, ph), HolderFilable {
    private val fileName: TextView? = itemView.findViewById(R.id.file_name)
    private val fileState: TextView? = itemView.findViewById(R.id.file_state)
    /**
     * The file that the download callbacks update; it is null when the body is not a file list or
     * its first entry is not a BodyFile.
     */
    private var filable: BodyFile? = null

    override fun bind(body: AbstractBody?) {
        filable = (body as? BodyFiles)?.get(0) as? BodyFile
        // A cached copy marks the file loaded before checkUi reads its state, so a file that was
        // already downloaded reads "tap to open" straight away.
        filable?.let { file -> VideoCache.get().checkFile(file)?.let { FilesFactory.setSuccessLoaded(file, it) } }
        fileName?.text = filable?.fileName ?: ""
        // Progress is read from the message, so a transfer that is already running shows its bar
        // as soon as the holder binds.
        setProgress(message.progress)
        checkUi()
    }

    override fun getFilable(): BodyFile? = filable

    override fun checkUi() {
        fileState?.setText(
            when (filable?.state) {
                // A null here covers both a missing file and a file whose state is null.
                null -> R.string.file_missing
                BodyFile.STATE.LOADED -> R.string.file_tap_to_open
                BodyFile.STATE.ERROR -> R.string.file_download_failed
                else -> R.string.file_tap_to_download
            }
        )
    }

    override fun setProgress(progress: Int) {
        progressUpload.showProgress(progress)
    }
}
