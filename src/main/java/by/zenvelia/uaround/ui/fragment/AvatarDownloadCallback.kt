package by.zenvelia.uaround.ui.fragment

import by.zenvelia.uaround.R
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.UploadResponse

import java.io.File

/**
 * The avatar of a social sign-in, downloaded: it goes up as the new profile's avatar, then the
 * registration moves on. A failed download or upload says so and moves on without an avatar.
 */
class AvatarDownloadCallback(private val registrationStart: RegistrationStart) : Callback<File> {

    override fun onSuccess(result: File) {
        registrationStart.profileHelper.postPhotoAvatar(null, result, object : Callback<UploadResponse> {
            override fun onSuccess(result: UploadResponse) {
                registrationStart.nextRegistrationStep()
            }

            override fun onError(throwable: ExceptionWrapper) {
                this@AvatarDownloadCallback.onError(throwable)
            }
        })
    }

    override fun onError(throwable: ExceptionWrapper) {
        registrationStart.hideProgressDialog()
        registrationStart.showError(R.string.login_unparsing_error_avatar)
        registrationStart.nextRegistrationStep()
    }
}
