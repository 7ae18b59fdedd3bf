package by.zenvelia.uaround.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.prefs.AppPrefHelper
import by.zenvelia.uaround.db.profile.AppProfileHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.repo.AppRepoHelper
import by.zenvelia.uaround.repo.RepoHelper
import by.zenvelia.uaround.task.AppNetHelper
import by.zenvelia.uaround.ui.activity.call.CallActivity
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.utils.Utils
import com.google.gson.Gson
import dagger.android.AndroidInjector
import dagger.android.HasActivityInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app component is not built yet (UaroundApplication is still scaffolding), so this
 * application injects the screens itself: the real helpers, set by field name.
 */
class InjectingApplication : Application(), HasActivityInjector {

    val profileHelper: ProfileHelper by lazy {
        val gson = Gson()
        val prefs = AppPrefHelper(this, "uaround_pref", gson)
        AppProfileHelper(this, prefs, AppNetHelper(gson, prefs), gson)
    }

    private val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val gson = Gson()
            val prefs = AppPrefHelper(this@InjectingApplication, "uaround_pref", gson)
            val repo = AppRepoHelper(this@InjectingApplication, gson, AppNetHelper(gson, prefs), prefs, profileHelper)
            return modelClass.getConstructor(RepoHelper::class.java).newInstance(repo)
        }
    }

    override fun activityInjector() = AndroidInjector<Activity> { activity ->
        var type: Class<*>? = activity.javaClass
        while (type != null) {
            type.declaredFields.forEach { field ->
                when (field.name) {
                    "profileHelper" -> { field.isAccessible = true; field.set(activity, profileHelper) }
                    "viewModelFactory" -> { field.isAccessible = true; field.set(activity, viewModelFactory) }
                }
            }
            type = type.superclass
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingApplication::class)
class ScreensTest {

    private fun lock(action: String) = Robolectric.buildActivity(CryptoPasswordActivity::class.java,
            Intent().putExtra("action", action)).setup().get()

    @Test
    fun appLockSetsThePasswordAndOpensOnlyWithIt() {
        val set = lock(Constants.ACTION_CRYPTO_SET_PASSWORD)
        set.findViewById<EditText>(R.id.password).setText("1234")
        set.findViewById<TextView>(R.id.password_ok).performClick()
        assertTrue(set.isFinishing)
        assertTrue(Utils.isPasswordActive(set))

        val enter = lock(Constants.ACTION_CRYPTO_ENTER_PASSWORD)
        enter.onBackPressed()
        assertFalse(enter.isFinishing)
        enter.findViewById<EditText>(R.id.password).setText("4321")
        enter.findViewById<TextView>(R.id.password_ok).performClick()
        assertFalse(enter.isFinishing)
        enter.findViewById<EditText>(R.id.password).setText("1234")
        enter.findViewById<TextView>(R.id.password_ok).performClick()
        assertTrue(enter.isFinishing)
    }

    @Test
    fun mapShowsTheMessagesPlace() {
        val message = MessageUAround("someone", "53.9, 27.56", MessageUAround.CONTENT.COORDINATE)
        val map = Robolectric.buildActivity(GoogleMapActivity::class.java,
                Intent().putExtra(Constants.EXTRA_MESSAGE, message)).setup().get()
        assertFalse(map.isFinishing)
        assertEquals("53.9, 27.56", map.findViewById<TextView>(R.id.map_coordinates).text.toString())
    }

    @Test
    fun screensOpen() {
        listOf(BlackListActivity::class.java, ClearActivity::class.java, CoinsOutActivity::class.java,
                EditGalleryItemActivity::class.java, SettingsSoundActivity::class.java, StickerActivity::class.java,
                WallpapersLibraryActivity::class.java, PhotoToTopActivity::class.java)
                .forEach { Robolectric.buildActivity(it).setup().pause().stop().destroy() }

        Robolectric.buildActivity(ComplainDialogActivity::class.java,
                Intent().putExtra(Constants.EXTRA_PROFILE, Profile())).setup().destroy()

        // Without a signed-in profile the call screen closes, and leaves the line free.
        val call = Robolectric.buildActivity(CallActivity::class.java,
                Intent(Constants.ACTION_INCOMING_CALL).putExtra(Constants.EXTRA_PROFILE_ID, "id")).setup()
        assertTrue(call.get().isFinishing)
        call.pause().stop().destroy()
        assertFalse(CallActivity.isRunning)
    }
}
