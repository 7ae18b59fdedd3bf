/*
 * Runs the profile screen, the like, the paid chat and call, and the people search through
 * Robolectric activities against a StandInServer that each test starts and stops. setUp gives new
 * accounts a starting coin balance through a system property, starts the server, creates Bob with
 * a saved profile and location, and then signs the app in. The tests open screens from a bare host
 * Activity and read each started Intent through its shadow. waitFor holds each test until the
 * server-backed state or the list contents match.
 */
package by.zenvelia.uaround.ui.activity

import by.zenvelia.uaround.await
import by.zenvelia.uaround.waitFor
import by.zenvelia.uaround.otherAccount
import by.zenvelia.uaround.signInApp
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import by.zenvelia.uaround.BuildConfig
import by.zenvelia.uaround.R
import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.beans.NetworkState
import by.zenvelia.uaround.db.profile.AppProfileHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.UploadResponse
import by.zenvelia.uaround.ui.activity.call.CallActivity
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.view.GalleryPagerView
import by.zenvelia.uaround.view.mitsekbar.AgeSeekBar
import by.zenvelia.uaround.wm.ProfileViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.awt.image.BufferedImage
import java.io.File
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/**
 * Profiles and the people search as a user runs them: the app's own ProfileHelper signed in on
 * the stand-in server, the others as second devices with their profiles there.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSearchJobTest {

    /**
     * The application instance supplies the cache directory, string resources and the location
     * service for every test.
     */
    private val app = UaroundApplication.getInstance()
    private lateinit var server: StandInServer
    private lateinit var profileHelper: ProfileHelper
    private lateinit var bob: AppProfileHelper

    @Before
    fun setUp() {
        // one paid chat and one paid call
        System.setProperty("standin.startCoins", "20")
        // The server is started before any account, because account() and signInApp both talk to
        // it.
        server = StandInServer().start()
        // Bob's profile and place are on the server before the app signs in, so every test finds
        // him.
        bob = account("Bob", "+375292222222", 1, 30, 53.9, 27.56)
        profileHelper = signInApp("+375291111111")
    }

    @After
    fun tearDown() {
        // Cleared so a later test class does not inherit this starting balance.
        System.clearProperty("standin.startCoins")
        server.stop()
    }

    /** A second device's account with its profile saved and its place set on the server. */
    private fun account(name: String, phone: String, sex: Int, age: Int, latitude: Double, longitude: Double) =
        otherAccount(name, phone).also { helper ->
            helper.profile.apply {
                this.name = name
                city = "Minsk"
                about = "About $name"
                this.sex = sex
                // Going back age years and then 10 more days puts the birthday just past, so the
                // shown age equals age; for example, Bob's 30 appears as "Minsk, 30".
                birthDate = Calendar.getInstance().apply { add(Calendar.YEAR, -age); add(Calendar.DAY_OF_YEAR, -10) }
            }
            // The profile is saved first; the location is then set on the account it belongs to.
            await<BaseResponse> { helper.saveCurrent(it) }
            await<BaseResponse> { helper.setLocation(Location("").apply { this.latitude = latitude; this.longitude = longitude }, it) }
        }

    /** The profile screen startActivityWithID opens for the id, from host. */
    private fun openProfile(host: Activity, id: String): ProfileActivity {
        ProfileActivity.startActivityWithID(host, profileHelper, id)
        // Only peeked here, so the Intent stays queued for nextStartedActivity on the next line,
        // which consumes it.
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * The visibilities of like, chat and call in that fixed order, compared against three-element
     * lists.
     */
    private fun visible(screen: Activity) = listOf(R.id.like, R.id.chat, R.id.make_call).map { screen.findViewById<View>(it).visibility }

    @Test
    fun theProfileOpensFromItsIdAndItsClaimMailsTheComplaint() {
        val picture = File(app.cacheDir, "gallery.png")
        // A 64x48 blank PNG, posted to Bob's gallery, so the profile's pager has exactly one page.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture)
        await<UploadResponse> { bob.postPhotoToUserGallery(null, picture, it) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        val screen = openProfile(host, bob.currentProfileId)
        assertEquals(listOf("Bob", "Minsk, 30", "About Bob"), listOf(R.id.name, R.id.city_age, R.id.about).map { screen.findViewById<TextView>(it).text.toString() })
        assertEquals(1, screen.findViewById<GalleryPagerView>(R.id.gallery_view).getCount())
        // On another user's profile, all three actions are shown.
        assertEquals(List(3) { View.VISIBLE }, visible(screen))

        screen.findViewById<View>(R.id.toolbar_claim).performClick()
        val complaint = Robolectric.buildActivity(ComplainDialogActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        complaint.findViewById<RadioButton>(R.id.reason_fake).isChecked = true
        complaint.findViewById<View>(R.id.complain_send).performClick()
        // The complaint screen's started Intent carries the mailto Intent inside EXTRA_INTENT.
        val mail = shadowOf(complaint).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto", mail.data!!.scheme)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Complain profileId = " + bob.currentProfileId))

        // one's own profile: no like, chat or call
        assertEquals(List(3) { View.INVISIBLE }, visible(openProfile(host, profileHelper.currentProfileId)))
    }

    @Test
    fun likeReachesTheOtherOnceAndChatAndCallArePaidUntilTheCoinsRunOut() {
        val received = CopyOnWriteArrayList<String>()
        // The socket is opened as Bob with his session token, so it receives what is pushed to
        // him.
        val socket = OkHttpClient().newWebSocket(Request.Builder().url(BuildConfig.SERVER_URL + "/api/v1.2/ws/messages")
                .header("Authorization", "Bearer " + bob.sessionToken).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // This runs on OkHttp's thread while the test thread reads, which is why the list
                // is a CopyOnWriteArrayList.
                received.add(text)
            }
        })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only sticker messages that mention the app user's profile id count as likes from this
        // test.
        val stickers = { received.filter { it.contains("\"content\":\"STICKER\"") && it.contains(profileHelper.currentProfileId) } }

        val screen = openProfile(host, bob.currentProfileId)
        screen.findViewById<View>(R.id.like).performClick()
        // A second tap checks that a repeated like is not sent twice.
        screen.findViewById<View>(R.id.like).performClick()
        waitFor { stickers().isNotEmpty() }
        // Gives a duplicate sticker time to arrive before counting, so one would be caught by the
        // size check.
        Thread.sleep(500)
        assertEquals(1, stickers().size)
        assertTrue(stickers()[0].contains("\"body\":\"21\""))
        // Closes with 1000, the normal-closure code.
        socket.close(1000, null)

        // no message exchanged yet: the chat costs coins, then opens
        screen.findViewById<View>(R.id.chat).performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(bob.currentProfileId, chat.getParcelableExtra<Profile>("profile")!!.objectID)
        // Opening the chat finishes the profile screen.
        assertTrue(screen.isFinishing)

        // A fresh profile screen is needed because the first one is finishing.
        val callScreen = openProfile(host, bob.currentProfileId)
        callScreen.findViewById<View>(R.id.make_call).performClick()
        waitFor { shadowOf(callScreen).peekNextStartedActivity() != null }
        val call = shadowOf(callScreen).nextStartedActivity
        assertEquals(CallActivity::class.java.name, call.component!!.className)
        assertEquals(bob.currentProfileId, call.getStringExtra("profile_id"))
        // The balance is re-read from the server; 20 starting coins minus one paid chat and one
        // paid call leaves 0.
        await<BaseResponse> { profileHelper.getAccount(1, it) }
        assertEquals(0, profileHelper.profile.balance)

        // out of coins: the payment is refused and nothing opens
        callScreen.findViewById<View>(R.id.make_call).performClick()
        // ViewModelProvider on the same activity returns the screen's own ProfileViewModel, so its
        // requestState reflects this click.
        val viewModel = ViewModelProvider(callScreen).get(ProfileViewModel::class.java)
        waitFor { viewModel.requestState.value?.status == NetworkState.Status.FAILED }
        // Runs any work still posted to the main looper, so a late start would show before the
        // null check.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(callScreen).nextStartedActivity)

        // after a real message the call is free
        DBHelper.getInstance(profileHelper.currentProfileId).saveMessage(bob.currentProfileId, "hi", MessageUAround.CONTENT.MESSAGE, profileHelper)
        callScreen.findViewById<View>(R.id.make_call).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(CallActivity::class.java.name, shadowOf(callScreen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theFiltersReloadTheMatchingUsersFromTheServerPageByPage() {
        // Carol has sex 0 and age 25, and Dave has sex 1 and age 45; with Bob, this gives three
        // users at distinct places.
        account("Carol", "+375293333333", 0, 25, 41.0, 28.97)
        account("Dave", "+375294444444", 1, 45, 39.93, 32.86)
        val screen = Robolectric.buildActivity(SearchSetupActivity::class.java).setup().get()
        val list = screen.relationshipRecyclerView
        @Suppress("UNCHECKED_CAST")
        val names = {
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            (0 until adapter.itemCount).map { i ->
                adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }.itemView.findViewById<TextView>(R.id.relation_name).text.toString()
            }
        }
        waitFor { names() == listOf("Bob", "Carol", "Dave") }
        // From here on, each load asks for pages of two users.
        list.addParam("limit", "2")

        // location refused: its toast, and "all" again from the first page
        screen.findViewById<RadioButton>(R.id.location_near).isChecked = true
        // Request code 2 is answered with both permissions denied.
        screen.onRequestPermissionsResult(2, Constants.ACCESS_COARSE_LOCATION, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.no_location_acess), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.findViewById<RadioButton>(R.id.location_all).isChecked)
        // With the limit, the reload shows only the first page of two.
        waitFor { names() == listOf("Bob", "Carol") }
        // Over-scrolling appends the next page, which brings Dave back.
        list.onOverScroll()
        waitFor { names() == listOf("Bob", "Carol", "Dave") }

        // near: the nearest first, by the last known location
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The point 39.9, 32.8 lies nearest Dave (39.93, 32.86), then Carol (41.0, 28.97), with
        // Bob (53.9, 27.56) farthest; so a two-user page gives Dave, Carol.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9; longitude = 32.8; time = System.currentTimeMillis()
        })
        screen.findViewById<RadioButton>(R.id.location_near).isChecked = true
        waitFor { names() == listOf("Dave", "Carol") }

        screen.findViewById<View>(R.id.search_girl).performClick()
        // Only Carol has sex 0.
        waitFor { names() == listOf("Carol") }
        screen.findViewById<View>(R.id.search_boy).performClick()
        // The boys are Dave and Bob, still ordered by distance.
        waitFor { names() == listOf("Dave", "Bob") }

        // the lower age bound dragged to about 37
        val seekBar = screen.findViewById<AgeSeekBar>(R.id.range_picker)
        // A tap at 30% of the bar's width, at mid-height, moves the lower bound; the result keeps
        // Dave (45) and drops Bob (30).
        val x = seekBar.width * 0.3f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down and up are sent at the same point with zero times and no meta state.
            seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, seekBar.height / 2f, 0))
        waitFor { names() == listOf("Dave") }
    }
}
