package by.zenvelia.uaround.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import by.zenvelia.uaround.R
import by.zenvelia.uaround.utils.Enums
import by.zenvelia.uaround.view.GalleryPagerView

import com.bumptech.glide.Glide

/**
 * One page per photo of the gallery view, drawn in the view's current mode: cropped to fill the
 * page, or whole and zoomable. Every change rebuilds the pages, so a mode switch or an edited photo
 * shows at once.
 */
class MyFragmentPagerAdapter(
    fragmentManager: FragmentManager,
    private val galleryPagerView: GalleryPagerView
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = PhotoPage().apply {
        arguments = Bundle().apply {
            putString(URL, galleryPagerView.photoEntities[position].webImage?.url)
            putBoolean(ZOOMABLE, galleryPagerView.currentMode == Enums.USER_GALLERY_VIEW_MODE.ZOOMABLE)
            putInt(EMPTY_IMAGE, galleryPagerView.emptyImageRes)
        }
    }

    override fun getCount(): Int = galleryPagerView.getCount()

    override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE

    /**
     * A tap on the photo is a tap on the gallery view, which switches the mode: the pager itself
     * keeps the touches from reaching it.
     */
    class PhotoPage : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val root = inflater.inflate(R.layout.item_gallery_page, container, false)
            val zoomable = requireArguments().getBoolean(ZOOMABLE)
            val shown = root.findViewById<ImageView>(if (zoomable) R.id.gallery_zoomable else R.id.gallery_image)
            root.findViewById<View>(if (zoomable) R.id.gallery_image else R.id.gallery_zoomable).visibility = View.GONE
            shown.setOnClickListener { v ->
                generateSequence(v.parent) { it.parent }.filterIsInstance<GalleryPagerView>().firstOrNull()?.performClick()
            }
            val url = requireArguments().getString(URL)
            val emptyImage = requireArguments().getInt(EMPTY_IMAGE)
            if (url.isNullOrEmpty()) {
                if (emptyImage != 0) shown.setImageResource(emptyImage)
            } else {
                val request = Glide.with(shown).load(url)
                (if (emptyImage != 0) request.placeholder(emptyImage) else request).into(shown)
            }
            return root
        }
    }

    private companion object {
        const val URL = "url"
        const val ZOOMABLE = "zoomable"
        const val EMPTY_IMAGE = "empty_image"
    }
}
