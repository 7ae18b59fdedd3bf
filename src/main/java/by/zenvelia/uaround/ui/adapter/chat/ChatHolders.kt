package by.zenvelia.uaround.ui.adapter.chat

import android.content.res.Resources
import android.view.View
import android.widget.ProgressBar

/**
 * Density-independent pixels to pixels at the screen's density, rounded down; for example 40 dp
 * is 80 px on a 2.0 density screen.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The same conversion as an extension, as in 58.dpToPx(); its own JVM name keeps it apart from
 * the plain form, which has the same signature on the JVM.
 */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

/**
 * A holder's upload or download bar: shown with the percentage between 1 and 99, gone otherwise
 * (0 and 100 both mean no transfer running).
 */
internal fun ProgressBar?.showProgress(progress: Int) {
    if (this == null) return
    if (progress in 1..99) {
        this.progress = progress
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}
