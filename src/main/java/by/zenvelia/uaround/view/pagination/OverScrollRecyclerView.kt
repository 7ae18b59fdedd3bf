package by.zenvelia.uaround.view.pagination

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.interfaces.IPaginationListener

/**
 * A list that asks its IPaginationListener for the next page when it is scrolled, or dragged,
 * against its paging edge: the top for UP (older items above), the bottom for DOWN. After
 * setLastPage it asks no more, until a new adapter comes.
 */
open class OverScrollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    enum class OVERSCROLL_TYPE { UP, DOWN }

    private var overscrollType = OVERSCROLL_TYPE.DOWN
    private var paginationListener: IPaginationListener? = null
    private var isLastPage = false

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A drag that starts at the edge moves nothing, so onScrolled never comes for it.
                if (newState == SCROLL_STATE_DRAGGING) checkEdge()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if ((overscrollType == OVERSCROLL_TYPE.UP && dy < 0) || (overscrollType == OVERSCROLL_TYPE.DOWN && dy > 0))
                    checkEdge()
            }
        })
    }

    fun setLayoutManager(layoutManager: LayoutManager, type: OVERSCROLL_TYPE, listener: IPaginationListener) {
        super.setLayoutManager(layoutManager)
        overscrollType = type
        paginationListener = listener
        isLastPage = false
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        isLastPage = false
    }

    fun setLastPage() {
        isLastPage = true
    }

    private fun checkEdge() {
        if (isLastPage) return
        val direction = if (overscrollType == OVERSCROLL_TYPE.UP) -1 else 1
        if (!canScrollVertically(direction)) paginationListener?.onOverScroll()
    }
}
