package by.zenvelia.uaround.ui.activity

import android.view.View

import androidx.work.WorkInfo
import androidx.work.WorkManager

import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.view.AvatarView
import by.zenvelia.uaround.workers.UploadAvatarWorker

/**
 * The avatar's tap on the profile screen: picks a photo from the gallery. BaseActivity hands the
 * picked file to handleGroupGalleryPhoto, where the screen's profile manager queues its upload
 * (UploadAvatarWorker). This follows that work: while one is underway or once one succeeded the
 * screen has its uploadPhoto, and a finished upload is shown in avatarView.
 */
class AvatarUploadListener(private val activity: EditProfileActivity, private val avatarView: AvatarView) : View.OnClickListener {

    init {
        WorkManager.getInstance(activity).getWorkInfosByTagLiveData(UploadAvatarWorker.TAG).observe(activity) { works ->
            activity.uploadPhoto = works.any { !it.state.isFinished || it.state == WorkInfo.State.SUCCEEDED }
            if (works.any { it.state == WorkInfo.State.SUCCEEDED })
                avatarView.onProfileDownloaded(activity.profileHelper.profile)
        }
    }

    override fun onClick(v: View) {
        if (v === avatarView) {
            activity.attachGalleryPhoto(Constants.ATTACH_GALLERY_PHOTO_FROM_GALLERY)
        }
    }
}
