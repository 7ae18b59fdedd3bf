/*
 * Checks how BaseActivity routes activity results and request states, using RecordingActivity,
 * which turns each callback into a line in calls. deliver() exposes onActivityResult. The first
 * test compares the lines with one entry per successful pick. The second sets NetworkState values
 * on the view model's requestState and idles the main looper so the activity reacts before each
 * check.
 */
package by.zenvelia.uaround.ui.activity.abstr

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import by.zenvelia.uaround.db.beans.NetworkState
import by.zenvelia.uaround.db.beans.RequestType
import by.zenvelia.uaround.entity.Sticker
import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.ui.activity.SplashActivity
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.utils.Enums
import by.zenvelia.uaround.wm.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    /**
     * Returns its own BaseViewModel from initViewModel, so the test pushes states into the same
     * instance the activity reacts to.
     */
    class RecordingActivity : BaseActivity() {
        val viewModel = BaseViewModel()
        val calls = ArrayList<String>()

        override fun initViewModel(): BaseViewModel = viewModel

        override fun handleErrorRequest(requestType: RequestType, errorMessage: String?) {
            calls.add("error $requestType $errorMessage")
        }

        override fun handleFile(path: String) { calls.add("file $path") }
        override fun handleSticker(sticker: Sticker) { calls.add("sticker ${sticker.code} ${sticker.operation}") }
        override fun handleGetContactCode(contact: UAContact) { calls.add("contact ${contact.objectID}") }
        override fun handleGroupBackgroundUpload(path: String) { calls.add("background $path") }

        fun deliver(requestCode: Int, resultCode: Int, data: Intent?) = onActivityResult(requestCode, resultCode, data)
    }

    /**
     * JUnit makes a new test instance for each method, so every test gets a fresh activity and an
     * empty call log.
     */
    private val activity = Robolectric.buildActivity(RecordingActivity::class.java).setup().get()

    @Test
    fun pickResultsGoToTheCallbackOfTheirRequestCode() {
        // A file URI reaches handleFile as its path, without the scheme.
        activity.deliver(Constants.ATTACH_FILE, Activity.RESULT_OK, Intent().setData(Uri.parse("file:///sdcard/a.pdf")))
        // This request code goes to the group background callback, not to file handling.
        activity.deliver(Constants.ATTACH_PHOTO_FROM_GALLERY_TWO, Activity.RESULT_OK, Intent().setData(Uri.parse("file:///sdcard/b.jpg")))
        activity.deliver(Constants.ATTACH_STICKER, Activity.RESULT_OK, Intent()
                .putExtra(BaseActivity.EXTRA_STICKER_CODE, "21")
                .putExtra(BaseActivity.EXTRA_STICKER_OPERATION, Enums.OPERATION.STICKER_50))
        activity.deliver(Constants.GET_CONTACT_CODE, Activity.RESULT_OK, Intent()
                .putExtra(BaseActivity.EXTRA_CONTACT, UAContact("Ann", "", "u7")))
        // A cancelled pick reaches no callback.
        activity.deliver(Constants.ATTACH_FILE, Activity.RESULT_CANCELED, Intent().setData(Uri.parse("file:///sdcard/c.pdf")))

        // Lines appear in delivery order, and the cancelled result adds none.
        assertEquals(listOf("file /sdcard/a.pdf", "background /sdcard/b.jpg", "sticker 21 STICKER_50", "contact u7"),
                activity.calls)
    }

    @Test
    fun requestStateDrivesTheProgressDialogAndTheErrors() {
        activity.viewModel.requestState.value = NetworkState.start(RequestType.COIN)
        // Idling runs the pending main-looper work, so the new state is handled before the dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(dialog.isShowing)

        // An error hides the dialog and hands its type and message to handleErrorRequest; with
        // code 4200 no screen is started.
        activity.viewModel.requestState.value = NetworkState.error("low balance", 4200, RequestType.COIN)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("error COIN low balance"), activity.calls)
        assertNull(shadowOf(activity).nextStartedActivity)

        // A lost session signs out instead of reporting the error.
        activity.viewModel.requestState.value = NetworkState.error("expired", 401, RequestType.USER)
        shadowOf(Looper.getMainLooper()).idle()
        // Code 401 adds no error line, and SplashActivity is started instead.
        assertEquals(1, activity.calls.size)
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
