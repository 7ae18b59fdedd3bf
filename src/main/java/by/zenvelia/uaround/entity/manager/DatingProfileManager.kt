package by.zenvelia.uaround.entity.manager

import android.app.ProgressDialog
import android.content.Context
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.workers.UploadAvatarWorker
import java.io.File

/**
 * The dating build's profile: the picked photo becomes the avatar. The upload is queued
 * (UploadAvatarWorker), which gives the profile the new image and keeps it locally; the screen's
 * AvatarUploadListener shows it again. A failed upload changes nothing.
 */
class DatingProfileManager(context: Context, profileHelper: ProfileHelper, progressDialog: ProgressDialog?) :
    AbstractProfileManager(context, profileHelper, progressDialog) {

    override fun onFileSelected(file: File) {
        UploadAvatarWorker.upload(context, file)
    }
}
