package by.zenvelia.uaround.entity.manager

import android.app.ProgressDialog
import android.content.Context
import by.zenvelia.uaround.db.profile.EmptyProfileException
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.view.AvatarView
import java.io.File

/**
 * Keeps the avatar views of a profile screen in step with the signed-in profile and takes the
 * photo the user picked for it. progressDialog, when given, shows the upload.
 */
abstract class AbstractProfileManager(
    protected val context: Context,
    protected val profileHelper: ProfileHelper,
    protected val progressDialog: ProgressDialog?
) {
    protected val views: MutableList<AvatarView> = ArrayList()

    fun addView(view: AvatarView) {
        views.add(view)
    }

    /**
     * Shows the signed-in profile in every view.
     */
    @Throws(EmptyProfileException::class)
    open fun init() {
        val profile = profileHelper.getProfile() ?: throw EmptyProfileException()
        views.forEach { it.onProfileDownloaded(profile) }
    }

    abstract fun onFileSelected(file: File)
}
