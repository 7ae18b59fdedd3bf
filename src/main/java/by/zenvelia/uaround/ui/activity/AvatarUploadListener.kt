package by.zenvelia.uaround.ui.activity

import android.view.View

import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.view.AvatarView

/**
 * The avatar's tap on the profile screen: picks a photo from the gallery. BaseActivity hands the
 * picked file to handleGroupGalleryPhoto, where the screen's profile manager uploads it and shows
 * it in avatarView.
 */
class AvatarUploadListener(private val activity: EditProfileActivity, private val avatarView: AvatarView) : View.OnClickListener {

    override fun onClick(v: View) {
        if (v === avatarView) {
            activity.attachGalleryPhoto(Constants.ATTACH_GALLERY_PHOTO_FROM_GALLERY)
        }
    }
}
