package by.zenvelia.uaround.ui.activity

import android.widget.Toast

import by.zenvelia.uaround.R
import by.zenvelia.uaround.interfaces.ConfirmDialogOptionSelected
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.view.GalleryPagerView

/**
 * The answer to the gallery pager's delete question: the photo on the current page is deleted from
 * the group's gallery on the server, then leaves the pager and the stored group gallery; with no
 * photo left the pager closes.
 */
class DeleteConfirmOptionSelected(private val activity: GalleryPagerActivity) : ConfirmDialogOptionSelected {

    override fun onConfirm(vararg data: Any?) {
        val pagerView = activity.findViewById<GalleryPagerView>(R.id.gallery_view)
        val position = pagerView.viewPager.currentItem
        val photo = pagerView.photoEntities[position]

        activity.profileHelper.deletePhotoFromGroupGallery(photo.webImage.id, object : Callback<BaseResponse> {
            override fun onSuccess(result: BaseResponse) {
                pagerView.photoEntities.remove(photo)

                activity.profileHelper.myGroup.apply {
                    if (gallery.remove(photo)) {
                        activity.profileHelper.myGroup = this
                    }
                }

                if (pagerView.photoEntities.isEmpty()) {
                    activity.finish()
                    return
                }
                pagerView.pagerAdapter.notifyDataSetChanged()
                pagerView.reInitLines()
                pagerView.setCurrentItem(minOf(position, pagerView.photoEntities.size - 1))
            }

            override fun onError(throwable: ExceptionWrapper) {
                Toast.makeText(activity, throwable.msg ?: activity.getString(R.string.error), Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onCancel() = Unit
}
