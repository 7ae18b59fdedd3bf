/*
 * Drives profile setup for a new user through EditProfileActivity and ActivityEditPhotos, against
 * a StandInServer started for each test. setUp gives WorkManager a fresh instance and a validated
 * network, so the avatar upload and profile save run as real workers. It then logs in and confirms
 * through the application's ProfileHelper, loads the account and writes a picture file. The tests
 * check results on the server through serverAccount, which re-reads the account after each
 * asynchronous step.
 */
package by.zenvelia.uaround.ui.activity

import by.zenvelia.uaround.await
import by.zenvelia.uaround.waitFor
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import by.zenvelia.uaround.R
import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.ConfirmResponse
import by.zenvelia.uaround.task.responses.LoginResponse
import by.zenvelia.uaround.view.AvatarView
import by.zenvelia.uaround.view.edit_profile.ViewGoogleCity
import by.zenvelia.uaround.view.edit_profile.ViewSex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.awt.image.BufferedImage
import java.io.File
import java.util.Calendar
import javax.imageio.ImageIO

/**
 * Profile setup as a new user runs it: signed in through the app's own ProfileHelper against the
 * stand-in server, the form, its avatar upload and save workers, then the photos step.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSetupJobTest {

    private val app = UaroundApplication.getInstance()
    private lateinit var server: StandInServer
    private lateinit var profileHelper: ProfileHelper
    /**
     * A blank PNG written in setUp and returned as the picked image by both tests.
     */
    private val picture = File(app.cacheDir, "picked.png")

    @Before
    fun setUp() {
        // Started first, since login and confirm below talk to it.
        server = StandInServer().start()
        // WorkManager runs the queued workers itself in the app's own process, once the network
        // is validated
        ShadowApplication.setProcessName(app.packageName)
        // WorkManager keeps its first instance for the whole test run, built on an earlier test's
        // application: this test's application gets its own, with its own worker factory
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration, WorkManagerTaskExecutor(app.workManagerConfiguration.taskExecutor)))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // The application's private profileHelper is read by reflection, so login, confirm and the
        // later reads act on the instance the application holds.
        profileHelper = UaroundApplication::class.java.getDeclaredField("profileHelper").apply { isAccessible = true }.get(app) as ProfileHelper
        val login = await<LoginResponse> { profileHelper.login("+905321111111", "", it) }
        // Confirm needs the requestToken that login returns, so the two must run in this order.
        await<ConfirmResponse> { profileHelper.confirm("991133", login.requestToken, it) }
        // Loads the account into profileHelper.profile before any screen opens; the result itself
        // is not used.
        serverAccount()
        // Location lets the form read the place, and storage lets it read the picked file.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture)
    }

    @After
    fun tearDown() {
        // Without this, the next test would reuse a WorkManager built on this test's application.
        WorkManagerImpl.setDelegate(null)
        server.stop()
    }

    @Test
    fun theFormFillsTheAccountInRegistrationAndEditsIt() {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 41.01; longitude = 28.97; time = System.currentTimeMillis()
        })
        // The COUNTRY extra is what the city field shows.
        val form = Robolectric.buildActivity(EditProfileActivity::class.java, Intent(app, EditProfileActivity::class.java)
                .putExtra("TO_MAIN", true).putExtra("COUNTRY", "Istanbul")).setup().get()
        // The form counts as loaded once checkSum is no longer 0.
        waitFor { form.checkSum != 0 }
        assertEquals("Istanbul", form.findViewById<ViewGoogleCity>(R.id.city_output).text.toString())

        // No name yet: the form refuses
        form.onOptionsItemSelected(RoboMenuItem())
        assertEquals(app.getString(R.string.fill_profile), ShadowToast.getTextOfLatestToast())

        form.findViewById<EditText>(R.id.edit_name).setText("Ayla")
        form.findViewById<EditText>(R.id.edit_email).setText("ayla@mail.example")
        form.findViewById<ViewSex>(R.id.sex).check(R.id.sex_female)
        form.findViewById<EditText>(R.id.about).setText("sea and books")
        // The avatar: picked from the gallery, uploaded by the worker
        form.findViewById<AvatarView>(R.id.avatar).performClick()
        // The picker Intent the avatar started is answered with RESULT_OK and the file's Uri.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Waits until uploadPhoto is set and the avatar holds an image.
        waitFor { form.uploadPhoto && !form.findViewById<AvatarView>(R.id.avatar).isEmpty() }

        // The new account's birth date (0) was never picked: it shows nothing and the form refuses
        assertEquals("", form.findViewById<TextView>(R.id.dob_view).text.toString())
        form.onOptionsItemSelected(RoboMenuItem())
        // No screen starts while the birth date is missing.
        assertNull(shadowOf(form).nextStartedActivity)
        form.findViewById<View>(R.id.dob_view).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1995, 4, 17) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the positive button posted, so the picked date is in the form before saving.
        ShadowLooper.idleMainLooper()

        form.onOptionsItemSelected(RoboMenuItem())
        assertEquals(ActivityEditPhotos::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
        // The save runs in a worker, so the server is polled until the name arrives.
        waitFor { serverAccount().name == "Ayla" }
        val account = serverAccount()
        assertEquals(listOf("ayla@mail.example", "Istanbul", "sea and books", 0, 1995),
                listOf(account.email, account.city, account.about, account.sex, account.birthDate.get(Calendar.YEAR)))
        assertFalse(account.webImage.isEmpty())
        assertEquals(41.01, account.latitude, 0.001)
        assertTrue(profileHelper.userReady())

        // A normal edit: the account comes back into the form, the city search offers the city, a
        // change is saved at once and saving closes the screen
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // The edit screen is ready once checkSum is non-zero and the city search offers exactly
        // one entry.
        waitFor { edit.checkSum != 0 && edit.findViewById<ViewGoogleCity>(R.id.city_output).adapter?.count == 1 }
        assertEquals("Ayla", edit.findViewById<EditText>(R.id.edit_name).text.toString())
        edit.findViewById<EditText>(R.id.about).setText("sea, books and tea")
        // No save was pressed; the server still holds the new text.
        waitFor { serverAccount().about == "sea, books and tea" }
        edit.onOptionsItemSelected(RoboMenuItem())
        assertTrue(edit.isFinishing)
    }

    @Test
    fun thePhotosStepAddsAndDeletesGalleryPhotosAndGoesOnToMain() {
        val photos = Robolectric.buildActivity(ActivityEditPhotos::class.java).setup().get()
        val fragment = photos.supportFragmentManager.findFragmentById(R.id.container)!!
        // The result is delivered straight to the fragment with request code 302, in place of a
        // real picker.
        fragment.onActivityResult(302, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitFor { serverAccount().gallery.size == 1 }

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.photos_list)
        waitFor { list.adapter!!.itemCount == 1 }
        // Measuring and laying out the list creates its view holders; before this,
        // findViewHolderForAdapterPosition finds none.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // A long press on the only photo removes it from both the server and the list.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        waitFor { serverAccount().gallery.isEmpty() && list.adapter!!.itemCount == 0 }

        fragment.requireView().findViewById<View>(R.id.photos_next).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(photos).nextStartedActivity.component!!.className)
    }

    /** The account as the server holds it, read again through the app's ProfileHelper. */
    private fun serverAccount(): Profile {
        // getAccount refills profileHelper.profile, which is returned as the server's current
        // account.
        await<BaseResponse> { profileHelper.getAccount(1, it) }
        return profileHelper.profile
    }

}
