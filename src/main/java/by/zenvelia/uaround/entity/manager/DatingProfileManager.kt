package by.zenvelia.uaround.entity.manager

import android.app.ProgressDialog
import android.content.Context
import by.zenvelia.uaround.db.profile.EmptyProfileException
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.UploadResponse
import java.io.File

/**
 * The dating build's profile: the picked photo becomes the avatar. After the upload the profile
 * takes the new image, is kept locally and shown again; a failed upload changes nothing.
 */
class DatingProfileManager(context: Context, profileHelper: ProfileHelper, progressDialog: ProgressDialog?) :
    AbstractProfileManager(context, profileHelper, progressDialog) {

    override fun onFileSelected(file: File) {
        profileHelper.postPhotoAvatar(progressDialog, file, object : Callback<UploadResponse?> {
            override fun onSuccess(result: UploadResponse?) {
                if (result == null) return
                profileHelper.setWebImage(WebImage().apply {
                    host = result.host
                    dirName = result.dirname
                    fileName = result.filename
                    extension = result.extension
                })
                profileHelper.saveCurrentLocal()
                try {
                    init()
                } catch (e: EmptyProfileException) {
                    e.printStackTrace()
                }
            }

            override fun onError(exception: ExceptionWrapper) = Unit
        })
    }
}
