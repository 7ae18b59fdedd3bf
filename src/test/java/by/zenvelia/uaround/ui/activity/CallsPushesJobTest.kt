/*
 * Drives calls and pushes end to end against a StandInServer that is restarted for each test, with
 * the SMS code set to 424242. The app's user signs in through the app itself. Each peer is a
 * Device holding its own raw OkHttp socket: it sends frames addressed to the app's user and waits
 * for frames from them. nextScreen takes each activity the app starts, call builds the
 * CallActivity from that intent, and push feeds data messages to MyFcmListenerService. tearDown
 * destroys every screen that is still open and closes every peer socket. The me property must be
 * assigned before a Device sends or waits, because both read it.
 */
package by.zenvelia.uaround.ui.activity

import by.zenvelia.uaround.otherAccount
import by.zenvelia.uaround.readyAccount
import by.zenvelia.uaround.signInApp
import by.zenvelia.uaround.waitFor
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.telecom.PhoneAccount
import android.telecom.TelecomManager
import android.widget.TextView
import by.zenvelia.uaround.BuildConfig
import by.zenvelia.uaround.R
import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.entity.eventbus.PushParser
import by.zenvelia.uaround.services.UarConnectionService
import by.zenvelia.uaround.services.WssManager
import by.zenvelia.uaround.services.push.MyFcmListenerService
import by.zenvelia.uaround.ui.activity.call.CallActivity
import by.zenvelia.uaround.ui.fragment.RegistrationStart
import by.zenvelia.uaround.utils.Constants
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTelecomManager
import standin.StandInServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Calls and pushes as a user meets them: the app's user signed in through the app's own
 * ProfileHelper and socket, the other side as a second device with its own socket on the stand-in
 * server, pushes delivered to MyFcmListenerService as the push client delivers them.
 */
@RunWith(RobolectricTestRunner::class)
class CallsPushesJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    /**
     * Every peer socket and call screen is collected here so tearDown can close it.
     */
    private val sockets = mutableListOf<WebSocket>()
    private val screens = mutableListOf<ActivityController<*>>()

    /** The other side's device: its own socket to the stand-in server. */
    inner class Device(val account: ProfileHelper) {
        // OkHttp calls the listener on its own thread, so frames are handed over through a
        // blocking queue that next() can wait on.
        private val frames = LinkedBlockingQueue<JSONObject>()
        private val socket = OkHttpClient().newWebSocket(Request.Builder().url(BuildConfig.SERVER_URL + "/api/v1.2/ws/messages")
                .header("Authorization", "Bearer " + account.sessionToken).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // Text frames that are not JSON objects are dropped.
                if (text.startsWith("{")) frames.add(JSONObject(text))
            }
        }).also { sockets.add(it) }

        fun send(type: String, extra: JSONObject.() -> Unit = {}) {
            // Every frame is addressed to the app's user, and extra lets the caller add fields
            // such as "code" or "payload".
            socket.send(JSONObject().put("type", type).put("dst", me.currentProfileId).apply(extra).toString())
        }

        /** The next frame of this type, from the app's user. */
        fun next(type: String): JSONObject {
            while (true) {
                // Frames of other types are skipped. The wait for each frame is 10 s, after which
                // the test fails with "no" plus the type.
                val frame = frames.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no $type")
                if (frame.optString("type") == type) return frame.also { assertEquals(me.currentProfileId, it.getString("src")) }
            }
        }
    }

    private lateinit var me: ProfileHelper

    @Before
    fun setUp() {
        // This is the same code the third test pushes as "checkcode".
        System.setProperty("standin.smsCode", "424242")
        server = StandInServer().start()
        // one push parser per process on a device; here each test's application brings its own ProfileHelper
        PushParser::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // Screens still open are taken through the rest of their lifecycle so no activity outlives
        // the test.
        for (screen in screens) screen.pause().stop().destroy()
        // 1000 is the normal-closure code of the WebSocket protocol.
        for (socket in sockets) socket.close(1000, null)
        System.clearProperty("standin.smsCode")
        server.stop()
    }

    private fun nextScreen(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call waits for a new start.
        waitFor { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    private fun call(intent: Intent): CallActivity {
        assertEquals(CallActivity::class.java.name, intent.component!!.className)
        // setup() creates, starts and resumes the screen from the app's own intent.
        return Robolectric.buildActivity(CallActivity::class.java, intent).also { screens.add(it) }.setup().get()
    }

    private fun CallActivity.status() = findViewById<TextView>(R.id.call_status).text.toString()

    private fun push(type: String, body: String) {
        // The intent carries the push client's receive action with the type and body as extras, as
        // a data message would arrive.
        Robolectric.buildService(MyFcmListenerService::class.java, Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra(Constants.GCM_NOTIFICATION_TYPE, type).putExtra(Constants.GCM_NOTIFICATION_BODY, body))
                .create().startCommand(0, 1)
    }

    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun anOutgoingCallRingsThePeerWhoAnswersAndASecondCallMeanwhileIsAnsweredBusy() {
        val bob = Device(otherAccount("Bob", "+375292222222"))
        val carol = Device(otherAccount("Carol", "+375293333333"))
        me = signInApp("+375291111111")

        // no MANAGE_OWN_CALLS: the call screen itself, for Bob's profile
        PushParser.startCall(app, Constants.ACTION_MAKE_CALL, bob.account.currentProfileId, "Bob", me.profile)
        val intent = nextScreen()
        assertEquals(Constants.ACTION_MAKE_CALL, intent.action)
        assertEquals(bob.account.currentProfileId, intent.getStringExtra(Constants.EXTRA_PROFILE_ID))
        // Without the permission, startCall opens CallActivity directly with the call action and
        // Bob's profile id.
        val screen = call(intent)
        assertEquals(app.getString(R.string.call_outgoing), screen.status())
        // The app's AUDIOCALL frame reaching Bob shows the call was sent over the app's socket.
        bob.next("AUDIOCALL")
        bob.send("AUDIOANSWER")
        waitFor { screen.status() == app.getString(R.string.call_active) }

        // Carol calls meanwhile: she hears busy, and no second screen opens
        carol.send("AUDIOCALL")
        // Code 101 in the BYE is the busy answer, and no second screen is started for Carol.
        assertEquals(101, carol.next("BYE").getInt("code"))
        assertNull(shadowOf(app).nextStartedActivity)

        bob.send("BYE") { put("code", 200) }
        waitFor { screen.isFinishing }
        // Taken out of screens so tearDown does not destroy it a second time.
        screens.removeAt(0).pause().stop().destroy()

        // with the permission the call goes through the telecom service, which opens the screen
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_OWN_CALLS)
        val telecom = shadowOf(app.getSystemService(Context.TELECOM_SERVICE) as TelecomManager)
        // ALLOW_ALL makes the telecom service accept the placed call, and onlyOutgoingCall then
        // requires exactly one.
        telecom.setCallRequestMode(ShadowTelecomManager.CallRequestMode.ALLOW_ALL)
        PushParser.startCall(app, Constants.ACTION_MAKE_CALL, bob.account.currentProfileId, "Bob", me.profile)
        assertEquals(UarConnectionService::class.java.name, telecom.onlyOutgoingCall.phoneAccount.componentName.className)
        // the app registered that handle at start as its own self-managed account
        val account = (app.getSystemService(Context.TELECOM_SERVICE) as TelecomManager).getPhoneAccount(telecom.onlyOutgoingCall.phoneAccount)
        assertTrue(account.hasCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED))
        assertEquals(app.getString(R.string.app_name), account.label.toString())
        // Placing the call through telecom opens the same screen with the same action and profile
        // id.
        val viaTelecom = nextScreen()
        assertEquals(Constants.ACTION_MAKE_CALL, viaTelecom.action)
        assertEquals(bob.account.currentProfileId, viaTelecom.getStringExtra(Constants.EXTRA_PROFILE_ID))
    }

    @Test
    fun anIncomingCallNamesThePeerRingsAndFollowsTheOtherSidesAnswerPausesAndBye() {
        // Bob's profile was never opened here: the screen asks the server for his name
        val bob = Device(readyAccount("Bob", "+375292222222"))
        me = signInApp("+375291111111")
        // The app's socket must be open before the peer calls, or the AUDIOCALL frame would have
        // no receiver.
        WssManager.getInstance()

        bob.send("AUDIOCALL")
        val intent = nextScreen()
        assertEquals(Constants.ACTION_INCOMING_CALL, intent.action)
        assertEquals(bob.account.currentProfileId, intent.getStringExtra(Constants.EXTRA_PROFILE_ID))
        val screen = call(intent)
        assertEquals(app.getString(R.string.call_incoming), screen.status())
        // The name arrives later from the server, so the test waits for it.
        waitFor { screen.findViewById<TextView>(R.id.call_name).text.toString() == "Bob" }
        screen.findViewById<TextView>(R.id.call_answer).performClick()
        // Tapping answer sends AUDIOANSWER to the caller.
        bob.next("AUDIOANSWER")

        // the media signals go to the peer connection, the pauses to the screen
        bob.send("OFFER") { put("payload", JSONObject().put("type", "media").put("sdp", JSONObject().put("sdp", "v=0"))) }
        bob.send("MEDIAPAUSE")
        waitFor { screen.status() == app.getString(R.string.call_paused) }
        // The OFFER's sdp reaching the peer connection's remote description shows that media
        // signals go there rather than to the screen.
        assertEquals("v=0", WssManager.getInstance().peer.remoteDescription.getString("sdp"))
        bob.send("MEDIARESUME")
        waitFor { screen.status() == app.getString(R.string.call_active) }
        bob.send("BYE") { put("code", 200) }
        // A BYE with code 200 ends the call and finishes the screen.
        waitFor { screen.isFinishing }
    }

    @Test
    fun pushesFillTheCodeNotifyAMissedCallAndBringMessages() {
        // the sign-in code by push fills the code step, which signs in with it
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        // The push token has to exist before signing up.
        waitFor { registration.getmGcmToken() != null }
        registration.confirmTerms.isChecked = true
        registration.phone.setText("291111111")
        registration.signup.performClick()
        // The second-stage token marks that the code step has been reached.
        waitFor { registration.getmSecondStageToken() != null }
        push("checkcode", "424242")
        // Lets the posted work that fills the code field run.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals("424242", registration.confirmationEdit.text.toString())
        // Submitting the pushed code completes sign-in and opens RegistrationStart.
        registration.signup.performClick()
        assertEquals(RegistrationStart::class.java.name, nextScreen().component!!.className)

        val bob = otherAccount("Bob", "+375292222222")
        me = signInApp("+375291111111")
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // a call push older than 40 s is a missed call whose notification opens Bob's chat; a newer one rings
        val callPush = JSONObject().put("type", "AUDIOCALL").put("src", bob.currentProfileId).put("name", "Bob")
        // The call is 41 000 ms old, past 40 s, so it becomes a missed call: one notification, and
        // no screen is started.
        push("audioCall", callPush.put("time", System.currentTimeMillis() - 41000).toString())
        val missed = notifications.allNotifications.single()
        assertEquals("Missed call from Bob", missed.text())
        assertNull(shadowOf(app).nextStartedActivity)
        missed.contentIntent.send()
        val chat = nextScreen()
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The notification opens a chat whose contact is Bob.
        assertEquals(bob.currentProfileId, (chat.getSerializableExtra("contact") as UAContact).objectID)
        // put replaces "time", so the same push is now 5 s old and opens the incoming call screen.
        push("audioCall", callPush.put("time", System.currentTimeMillis() - 5000).toString())
        assertEquals(Constants.ACTION_INCOMING_CALL, nextScreen().action)

        // any other push is a socket message: stored, notified, and shown in the pop-up while the app is closed
        UaroundApplication.isRunning = false
        val message = MessageUAround(me.currentProfileId, "hi", MessageUAround.CONTENT.MESSAGE)
        // Written with Bob's profile, so the app's user receives the message from Bob.
        push("message", message.createJSONFromMessage(bob).toString())
        // The missed-call notification is still shown, so the message's notification is picked out
        // by its text.
        val notified = notifications.allNotifications.single { it.text() == "hi" }
        // Tapping the message notification starts at SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(notified.contentIntent).savedIntent.component!!.className)
        assertEquals(MessageDialogActivity::class.java.name, nextScreen().component!!.className)
    }
}
