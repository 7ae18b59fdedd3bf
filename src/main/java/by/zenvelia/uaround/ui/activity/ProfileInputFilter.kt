package by.zenvelia.uaround.ui.activity

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps profile text to letters, digits, spaces and punctuation: anything else typed or pasted
 * (emoji, control characters) is dropped.
 */
class ProfileInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (Character.isLetterOrDigit(c) || Character.isSpaceChar(c) || isPunctuation(c)) {
                kept.append(c)
            }
        }
        // null keeps the input as it is
        return if (kept.length == end - start) null else kept
    }

    private fun isPunctuation(c: Char): Boolean = when (Character.getType(c).toByte()) {
        Character.CONNECTOR_PUNCTUATION, Character.DASH_PUNCTUATION, Character.START_PUNCTUATION,
        Character.END_PUNCTUATION, Character.INITIAL_QUOTE_PUNCTUATION, Character.FINAL_QUOTE_PUNCTUATION,
        Character.OTHER_PUNCTUATION -> true
        else -> false
    }
}
