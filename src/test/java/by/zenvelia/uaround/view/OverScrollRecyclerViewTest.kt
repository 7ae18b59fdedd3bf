/*
 * Checks that an OverScrollRecyclerView set to the UP over-scroll type calls its
 * IPaginationListener only when the list reaches its top, and stops calling after setLastPage.
 * Rows gives every row a fixed 100 px and layOut makes the list 100 × 500 px, so five rows fill
 * the screen and scroll distances map to row counts. The first two over-scrolls each prepend 20
 * rows, and the third marks the last page.
 */
package by.zenvelia.uaround.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.interfaces.IPaginationListener
import by.zenvelia.uaround.view.pagination.OverScrollRecyclerView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverScrollRecyclerViewTest {

    /** Rows of 100 px, the newest last, as in a chat. */
    private class Rows(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Fixed 100 × 100 layout params make every row's height independent of the context.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = count
    }

    /**
     * Measures and lays the list out at exactly 100 × 500 px. It is run again after each scroll so
     * inserted rows are placed before the next assertion.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 500)
    }

    @Test
    fun scrollingToTheTopAsksForTheNextPageUntilTheLastOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = OverScrollRecyclerView(activity, null)
        val rows = Rows(20)
        var asked = 0
        list.adapter = rows
        // Each page prepends 20 older rows; the third page is empty, which is the last.
        list.setLayoutManager(LinearLayoutManager(activity), OverScrollRecyclerView.OVERSCROLL_TYPE.UP, object : IPaginationListener {
            override fun onOverScroll() {
                asked++
                if (asked < 3) {
                    rows.count += 20
                    rows.notifyItemRangeInserted(0, 20)
                } else list.setLastPage()
            }
        })
        activity.setContentView(list)
        // Starting at the newest row, 19, the screen shows rows 15 to 19.
        list.scrollToPosition(rows.count - 1)
        layOut(list)
        assertEquals(0, asked)

        // Scrolling up, but not to the top, asks for nothing.
        list.scrollBy(0, -500)
        assertEquals(0, asked)

        for (expected in 1..3) {
            // 100 000 px is far more than 60 rows × 100 px, so each scroll reaches the top. Pages
            // 1 and 2 each prepend 20 rows, and page 3 sets the last page: 20 + 20 + 20 = 60 rows.
            list.scrollBy(0, -100_000)
            layOut(list)
            assertEquals(expected, asked)
        }
        assertEquals(60, rows.count)

        // After the last page, reaching the top again asks no more.
        list.scrollBy(0, 1000)
        list.scrollBy(0, -100_000)
        assertEquals(3, asked)
    }
}
