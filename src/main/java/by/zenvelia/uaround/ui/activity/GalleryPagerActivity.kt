/*
 * Shows a list of gallery items in a full-screen pager. The companion's startActivity puts the
 * list, the start index and an ownership flag into the intent, and onCreate reads them to set up
 * the pager view. When the options menu is built, the activity inflates the menu only for the
 * owner. It also subscribes to the pager's mode and page streams and swaps the layout to show or
 * hide the current item's short description. handleGroupGalleryItemChange copies an edited
 * description into the visible item and, for the owner, stores the edited item in the profile's
 * group gallery.
 */
package by.zenvelia.uaround.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.GalleryItemEntity
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity
import by.zenvelia.uaround.ui.dialog.confirm.DeleteGalleryItemDialog
import by.zenvelia.uaround.utils.Enums
import by.zenvelia.uaround.utils.animateLayout
import by.zenvelia.uaround.view.GalleryPagerView

import dagger.android.AndroidInjection

import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

class GalleryPagerActivity : BaseActivity() {
    /**
     * Last state that passed the filter below; it stays null until the first emission. Later
     * states are compared with it so the same one is not handled twice.
     */
    private var lastState: GalleryStateContainer? = null

    companion object {
        private const val EXTRA_PHOTO_ITEMS = "photo_item"
        private const val EXTRA_CURRENT_PHOTO_ITEM = "current_photo_item"
        private const val IS_MINE_TAG = "is_mine_tag"

        /**
         * selectedPos is an index into entities and becomes the first page shown.
         */
        fun startActivity(ctx: Context, entities: ArrayList<GalleryItemEntity>, selectedPos: Int, isMine: Boolean) {
            ctx.startActivity(
                    Intent(ctx, GalleryPagerActivity::class.java).apply {
                        putParcelableArrayListExtra(EXTRA_PHOTO_ITEMS, entities)
                        putExtra(EXTRA_CURRENT_PHOTO_ITEM, selectedPos)
                        putExtra(IS_MINE_TAG, isMine)
                    }
            )
        }
    }

    private lateinit var mGalleryPagerView: GalleryPagerView

    /**
     * Read from the intent in onCreate. It decides whether the menu is inflated and whether edits
     * are written to the profile.
     */
    private var isMine = false

    @Inject
    lateinit var profileHelper: ProfileHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so profileHelper is set before any later callback
        // uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_pager)
        val photoItems = intent?.getParcelableArrayListExtra<GalleryItemEntity>(EXTRA_PHOTO_ITEMS)
        mGalleryPagerView = findViewById(R.id.gallery_view);
        // If the list extra is missing, the pager is never initialised and isMine stays false.
        photoItems?.let {
            mGalleryPagerView.init(supportFragmentManager, it, R.drawable.attachment_dialog_background)
            // A missing position defaults to 0, the first item.
            val currentPhotoPosition = intent.getIntExtra(EXTRA_CURRENT_PHOTO_ITEM, 0)
            isMine = intent.getBooleanExtra(IS_MINE_TAG, false)
            mGalleryPagerView.setPage(currentPhotoPosition)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        if (isMine)
            menuInflater.inflate(R.menu.activity_photo_pager_menu, menu)

        val rootView = findViewById<ConstraintLayout>(venom.turkey.R.id.root)
        val description = findViewById<TextView>(R.id.photo_description)

        // combineLatest emits nothing until both streams have emitted once. After that, each
        // change on either stream emits a pair of both latest values.
        Observables
                .combineLatest(mGalleryPagerView.modeChangeObservable, mGalleryPagerView.pageChangeObservable)
                .map { GalleryStateContainer(it.first, it.second) }
                // Skip a state equal to the last one handled
                .filter { state ->
                    if (lastState != null) {
                        // Mode and item are compared with ==, so a repeat of the same page in the
                        // same mode does not re-animate the layout.
                        if (lastState!!.mode == state.mode && lastState!!.galleryItem == state.galleryItem) {
                            return@filter false
                        }
                    }
                    lastState = state
                    return@filter true
                }
                .subscribe({ stateHolder ->
                    if (stateHolder.mode == Enums.USER_GALLERY_VIEW_MODE.ZOOMABLE) {
                        animateLayout(this@GalleryPagerActivity, rootView, R.layout.activity_photo_pager_no_desc)
                    } else {
                        // A null description counts as empty, so it gets the same layout as an
                        // empty one.
                        val miniDescription = stateHolder.galleryItem.miniDescription .orEmpty()
                        if (miniDescription.isEmpty()) {
                            animateLayout(this@GalleryPagerActivity, rootView, R.layout.activity_photo_pager_no_desc)
                        } else {
                            animateLayout(this@GalleryPagerActivity, rootView, R.layout.activity_photo_pager)
                            description.text = stateHolder.galleryItem.miniDescription
                        }
                    }
                }, {
                    Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_LONG).show()
                })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        DeleteGalleryItemDialog(getContext(), DeleteConfirmOptionSelected(this@GalleryPagerActivity))
                .show()

        return super.onOptionsItemSelected(item)
    }

    override fun handleGroupGalleryItemChange(photo: GalleryItemEntity) {
        val array = mGalleryPagerView.photoEntities

        // The item at the pager's current index is updated, not the entry that equals photo.
        array[mGalleryPagerView.viewPager.currentItem].apply {
            miniDescription = photo.miniDescription
        }

        mGalleryPagerView.pagerAdapter.notifyDataSetChanged()
        mGalleryPagerView.pagerAdapter.getItemPosition(photo)

        if (isMine) {
            profileHelper.myGroup.apply {
                val i = gallery.indexOf(photo)
                // If photo is not in the group's gallery (-1), the saved group is left as it was.
                if (i != -1) {
                    gallery[i] = photo
                    profileHelper.myGroup = this
                }
            }
        }
    }
}
