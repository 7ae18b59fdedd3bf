/*
 * Shows gallery items in a view pager, with a row of thin position markers, and publishes the
 * current page and display mode through Rx subjects. The host must call init before any paging
 * method, because photoEntities and pagerAdapter are lateinit and init fills them, attaches the
 * adapter and selects page 0. The adapter is built with this view. switchMode refreshes it after
 * flipping between ORDINAL and ZOOMABLE, so each tap on the view toggles the mode and informs both
 * the listener and modeChangeObservable.
 */
package by.zenvelia.uaround.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import by.zenvelia.uaround.R
import by.zenvelia.uaround.entity.GalleryItemEntity
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.interfaces.IGalleryModeListener
import by.zenvelia.uaround.ui.adapter.MyFragmentPagerAdapter
import by.zenvelia.uaround.utils.Enums

import io.reactivex.subjects.BehaviorSubject

class GalleryPagerView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), View.OnClickListener, ViewPager.OnPageChangeListener {

    val viewPager: GalleryViewPager
    private val linearLayout: LinearLayout

    lateinit var pagerAdapter: MyFragmentPagerAdapter
        private set
    lateinit var photoEntities: MutableList<GalleryItemEntity>
        private set

    /**
     * BehaviorSubject keeps its last value, so late subscribers still receive the current mode.
     * The init block seeds it with ORDINAL.
     */
    val modeChangeObservable: BehaviorSubject<Enums.USER_GALLERY_VIEW_MODE> = BehaviorSubject.create()
    val pageChangeObservable: BehaviorSubject<GalleryItemEntity> = BehaviorSubject.create()
    var galleryModeListener: IGalleryModeListener? = null

    var currentMode: Enums.USER_GALLERY_VIEW_MODE = Enums.USER_GALLERY_VIEW_MODE.ORDINAL
        private set
    var emptyImageRes: Int = 0
        private set

    init {
        View.inflate(context, R.layout.view_arrow_pager, this)
        viewPager = findViewById(R.id.pager)
        linearLayout = findViewById(R.id.positions)

        modeChangeObservable.onNext(currentMode)
        setOnClickListener(this)
    }

    /**
     * Emits the item for index directly rather than through onPageSelected. The index must lie
     * within photoEntities, or the lookup throws.
     */
    fun setPage(index: Int) {
        viewPager.currentItem = index
        pageChangeObservable.onNext(photoEntities[index])
    }

    fun init(fragmentManager: FragmentManager, photos: MutableList<GalleryItemEntity>, emptyImageRes: Int) {
        this.photoEntities = photos
        this.emptyImageRes = emptyImageRes

        // An empty list gets one GalleryItemEntity holding a default WebImage, so the pager has a
        // page to show. The item is added to the caller's own list, since the reference is kept
        // rather than copied.
        if (photos.isEmpty()) {
            photoEntities.add(GalleryItemEntity(WebImage()))
        }

        reInitLines()

        pagerAdapter = MyFragmentPagerAdapter(fragmentManager, this)

        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(this)
        pagerAdapter.notifyDataSetChanged()

        setCurrentItem(0)
    }

    fun reInitLines() {
        linearLayout.removeAllViews()
        // Markers appear only for 2 to 20 items. With 1 item, or 21 or more, the row stays empty,
        // and onPageSelected then finds no children to colour.
        if (2 <= photoEntities.size && 20 >= photoEntities.size) {
            for (i in 1..photoEntities.size) {
                val item = View(context)
                // Zero width with weight 1 splits the row evenly, so five items give five equal
                // bars, each 2 px high with 10 px margins on both sides.
                item.layoutParams = LinearLayout.LayoutParams(0, 2).apply {
                    weight = 1f
                    leftMargin = 10
                    rightMargin = 10
                }
                linearLayout.addView(item)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

    override fun onPageScrollStateChanged(state: Int) { }

    override fun onPageSelected(position: Int) {
        for (i in 0 until linearLayout.childCount) {
            val v = linearLayout.getChildAt(i)
            // The marker at the selected position turns white and all others red.
            if (i == position)
                v.setBackgroundColor(Color.WHITE)
            else
                v.setBackgroundColor(Color.RED)
        }

        pageChangeObservable.onNext(photoEntities[position])
    }

    fun switchMode() {
        // Any mode other than ORDINAL maps back to ORDINAL, so repeated calls alternate between
        // just two states.
        currentMode = when (currentMode) {
            Enums.USER_GALLERY_VIEW_MODE.ORDINAL -> Enums.USER_GALLERY_VIEW_MODE.ZOOMABLE
            else -> Enums.USER_GALLERY_VIEW_MODE.ORDINAL
        }
        pagerAdapter.notifyDataSetChanged()

        galleryModeListener?.onGalleryModeChange(currentMode)
        modeChangeObservable.onNext(currentMode)
    }

    fun setCurrentItem(pos: Int) {
        viewPager.currentItem = pos
        // Calls onPageSelected itself, so markers and pageChangeObservable update even when the
        // pager reports no change, for example when pos is already the current item.
        onPageSelected(pos)
    }

    override fun onClick(v: View) {
        switchMode()
    }

    fun getCount(): Int = photoEntities.size
}
