package by.zenvelia.uaround.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import by.zenvelia.uaround.entity.contacts.UAContact
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

/**
 * Moves the views of root to the places the layout gives them, animated.
 */
fun animateLayout(context: Context, root: ConstraintLayout, @LayoutRes layout: Int) {
    val constraints = ConstraintSet()
    constraints.clone(context, layout)
    TransitionManager.beginDelayedTransition(root)
    constraints.applyTo(root)
}

fun fromDPToPX(context: Context, @DimenRes dimen: Int): Int = context.resources.getDimensionPixelSize(dimen)

/**
 * A touch on any view of this group that is not a text field hides the keyboard.
 */
fun ViewGroup.hideKeyboardWhenClick() {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is ViewGroup) child.hideKeyboardWhenClick()
        else if (child !is EditText) child.hideKeyboardOnTouch()
    }
    hideKeyboardOnTouch()
}

private fun View.hideKeyboardOnTouch() {
    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN)
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        false
    }
}

/**
 * Whether the file decodes as an image.
 */
fun checkFileIsImage(path: String): Boolean {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, options)
    return options.outWidth > 0 && options.outHeight > 0
}

/**
 * Opens the dialer with the contact's phone.
 */
fun callUAroundContact(context: Context, contact: UAContact) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contact.phone, null))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/**
 * The search view's text, each time it changes.
 */
fun onQueryTextChange(searchView: SearchView): Observable<String> {
    val queries = PublishSubject.create<String>()
    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            queries.onNext(query)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            queries.onNext(newText)
            return true
        }
    })
    return queries
}

/**
 * The string at key, or "" when it is absent or null.
 */
infix fun JSONObject.getStringDefault(key: String): String = if (isNull(key)) "" else getString(key)
