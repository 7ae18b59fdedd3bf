/*
 * Runs Ann's app against a locally started server while Bob's phone is simulated with its own
 * socket and his own database. Ann's chat is opened from a notification, a profile, a contact, a
 * pop-up and the chat list. Her messages and Bob's delivered and read statuses are followed
 * through her database and the bubble icons. Bob's side, the Phone inner class, queues incoming
 * frames on OkHttp's thread. The test thread then parses them in receive(), switching DBHelper
 * between Bob's and Ann's databases. Each test depends on setUp having connected Ann's socket and
 * opened Bob's.
 */
package by.zenvelia.uaround.ui.activity

import by.zenvelia.uaround.await
import by.zenvelia.uaround.waitFor
import by.zenvelia.uaround.readyAccount
import by.zenvelia.uaround.signInApp
import by.zenvelia.uaround.closeAppSocket
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.profile.AppProfileHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.entity.message.BodyMessage
import by.zenvelia.uaround.observer.Observers
import by.zenvelia.uaround.services.WssManager
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.serverUrl
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.utils.Enums
import by.zenvelia.uaround.utils.Utils
import by.zenvelia.uaround.utils.message_parser.MessageParser
import by.zenvelia.uaround.view.pagination.ChatMessageRecyclerView
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The one-to-one chat between Ann (the app, its own ProfileHelper and socket) and Bob (a second
 * phone with its own socket), both on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {

    /**
     * The application from Robolectric's environment; it is used for the notification service, for
     * launched screens, and as the context for parsing.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private lateinit var bob: AppProfileHelper
    private lateinit var profileHelper: ProfileHelper
    private lateinit var bobPhone: Phone

    @Before
    fun setUp() {
        // The server starts before any account is made. Bob's account is kept, Ann's is only made
        // ready, and the app then signs in as Ann by her number.
        server = StandInServer().start()
        bob = readyAccount("Bob", "+375292222222")
        readyAccount("Ann", "+375291111111")
        profileHelper = signInApp("+375291111111")
        // the socket comes up as the screen-on receiver brings it
        WssManager.getInstance()
        // Ann's socket status must read CONNECTED before Bob's phone opens, so Bob's first
        // messages have a connected recipient.
        waitFor { Observers.socketStatus.blockingFirst() == Enums.CONNECTION_STATUS.CONNECTED }
        bobPhone = Phone(bob)
        waitFor { bobPhone.open }
    }

    @After
    fun tearDown() {
        // Bob's socket is closed before the server stops.
        bobPhone.socket.close(1000, null)
        server.stop()
    }

    /**
     * Bob's phone: his socket, and what comes over it parsed as the app parses it, into Bob's
     * DBHelper. DBHelper keeps one user's database open at a time, so the phone handles what came
     * on the test's thread (receive) and opens Ann's again before it answers the server.
     */
    private inner class Phone(private val helper: ProfileHelper) : MessageParser(helper) {
        /**
         * Ann's profile id, read when the Phone is built; it is both the peer of Bob's chat and
         * the database reopened after each of his reads.
         */
        private val annId = this@ChatJobTest.profileHelper.currentProfileId
        /**
         * Written by the socket's onOpen callback and read by waits on the test thread, so it is
         * volatile.
         */
        @Volatile var open = false
        /**
         * Filled by onMessage on the socket's thread and drained in receive; the concurrent queue
         * lets the two threads share it.
         */
        private val frames = ConcurrentLinkedQueue<String>()
        /**
         * Collected by messageReceived, then sent and cleared at the end of each receive, after
         * Ann's database is reopened.
         */
        private val answers = ArrayList<String>()
        val socket: WebSocket = OkHttpClient().newWebSocket(Request.Builder()
                .url(serverUrl("https://messages.chat.example/api/v1.2/ws/messages"))
                .header("Authorization", "Bearer " + helper.sessionToken).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) { open = true }
            override fun onMessage(webSocket: WebSocket, text: String) { frames.add(text) }
        })

        /** Handles the chat messages and statuses that came; true when a message was among them. */
        fun receive(): Boolean {
            var any = false
            while (true) {
                // Each pass takes one frame, and an empty queue ends the loop. Frames whose type
                // is not MESSAGE are skipped without parsing.
                val json = JSONObject(frames.poll() ?: break)
                if (json.optString("type") != "MESSAGE") continue
                parseJSONObjectByType(app, json)
                // Statuses are parsed too, but only a frame whose content is not STATUS_MESSAGE
                // makes receive return true.
                any = any || json.optString("content") != "STATUS_MESSAGE"
            }
            // Reopens Ann's database before any answer goes to the server, so what the app does in
            // reply writes to her store.
            DBHelper.getInstance(annId)
            answers.forEach { socket.send(it) }
            answers.clear()
            return any
        }

        /** Bob's chat with Ann as his database holds it. */
        fun chat(): List<MessageUAround> = try {
            // The finally block reopens Ann's database even if this read throws.
            DBHelper.getInstance(helper.currentProfileId).getLastTwentyMessagesByProfileID(annId)
        } finally {
            DBHelper.getInstance(annId)
        }

        /**
         * Builds the message as from Bob, addressed to Ann, and sends its JSON on his socket.
         */
        fun send(text: String) = socket.send(MessageUAround(annId, text, MessageUAround.CONTENT.MESSAGE).createJSONFromMessage(helper).toString())

        /** What the chat bubble sends when it shows Bob a message. */
        fun read(message: MessageUAround) = socket.send(Utils.generateStatusMessage(message, 3, helper).toString())

        override fun messageReceived(messageUAround: MessageUAround) {
            // Each answer is the message's objectID and createdAt joined by a semicolon; it is
            // held until the end of receive.
            answers.add(messageUAround.objectID + ";" + messageUAround.createdAt)
        }
    }

    private fun annDb() = DBHelper.getInstance(profileHelper.currentProfileId)

    private fun MessageUAround.text() = (messageBody as BodyMessage).messageText

    /** The next screen of this kind the app starts (others, such as pop-ups, pass by). */
    private fun started(screen: Class<out Activity>): Intent {
        var next: Intent? = null
        waitFor {
            // Drains started intents until one names the requested screen or the queue is empty.
            // Non-matching intents are consumed and lost, so a later call cannot find them.
            next = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            next != null
        }
        return next!!
    }

    private fun chat(intent: Intent) = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()

    private fun ChatActivity.header() = findViewById<TextView>(R.id.toolbar_text).text.toString()

    private fun ChatActivity.texts() = getmChatAdapter().data.map { it.text() }

    @Test
    fun chatOpensFromANotificationAProfileAndAContactWithItsHistory() {
        val bobId = bob.currentProfileId
        // The 24 older messages get createdAt 1000 to 1023, so they all sort before Bob's live
        // message.
        for (i in 0 until 24) annDb().saveMessage(MessageUAround(bobId, "old $i", MessageUAround.CONTENT.MESSAGE).apply { createdAt = 1000L + i }, profileHelper)
        bobPhone.send("Hi Ann")
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        var notification: Notification? = null
        // Matched by title only, the app name followed by ": a message from Bob"; the found
        // notification is kept for its content intent.
        waitFor { notifications.allNotifications.firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == app.getString(R.string.app_name) + ": a message from Bob" }.also { notification = it } != null }

        // the notification: the splash, then the chat with its last twenty messages, older ones on overscroll
        Robolectric.buildActivity(SplashActivity::class.java, shadowOf(notification!!.contentIntent).savedIntent).setup()
        val fromNotification = chat(started(ChatActivity::class.java))
        val screen = fromNotification.get()
        assertEquals("Bob", screen.header())
        // There are 25 messages in all. The last twenty are old 5 to old 23, nineteen of them,
        // plus "Hi Ann".
        assertEquals(listOf((5 until 24).map { "old $it" }, listOf("Hi Ann")).flatten(), screen.texts())
        val list = screen.findViewById<ChatMessageRecyclerView>(R.id.chat)
        // Scrolls far beyond the top so the list loads the older page, bringing the count to 25
        // with old 0 first.
        list.scrollBy(0, -100000)
        waitFor { screen.getmChatAdapter().itemCount == 25 }
        assertEquals("old 0", screen.texts()[0])
        fromNotification.pause().stop().destroy()

        // a profile: its chat button (free, as there are messages)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent(app, ProfileActivity::class.java).putExtra("profile", bob.profile)).setup()
        profile.get().findViewById<ImageView>(R.id.chat).performClick()
        val fromProfile = chat(started(ChatActivity::class.java))
        assertEquals("Bob", fromProfile.get().header())
        assertEquals("Hi Ann", fromProfile.get().texts().last())
        fromProfile.pause().stop().destroy()
        profile.pause().stop().destroy()

        // a phone-book contact without an avatar: the name and avatar stored from the profile
        val contact = Robolectric.buildActivity(ContactActivity::class.java, Intent(app, ContactActivity::class.java)
                .putExtra(Constants.EXTRA_CONTACT, UAContact("Bobby (phone book)", null, bobId))).setup()
        contact.get().findViewById<TextView>(R.id.contact_action).performClick()
        val fromContact = chat(started(ChatActivity::class.java))
        assertEquals("Bob", fromContact.get().header())
        assertEquals("Hi Ann", fromContact.get().texts().last())
        fromContact.pause().stop().destroy()
    }

    @Test
    fun typedTextReachesBobAndHisStatusesComeBackToTheBubble() {
        // createPushIntent for Bob, passing his name, avatar URL and id.
        val chat = chat(ChatActivity.createPushIntent(app, UAContact("Bob", bob.profile.webImage.url, bob.currentProfileId)))
        val screen = chat.get()
        screen.findViewById<EditText>(R.id.sender_text).setText("Hello Bob")
        screen.findViewById<View>(R.id.sender_send).performClick()
        val sent = annDb().getLastMessage(bob.currentProfileId)
        assertEquals("Hello Bob", sent.text())
        fun status() = annDb().getMessageByMS(sent.createdAt.toString()).messageStatus
        // Reads the resource id of the status drawable in the last bubble, or null until that row
        // has a holder.
        fun bubble() = screen.findViewById<ChatMessageRecyclerView>(R.id.chat).findViewHolderForAdapterPosition(screen.getmChatAdapter().itemCount - 1)
                ?.itemView?.findViewById<ImageView>(R.id.message_status)?.drawable?.let { shadowOf(it).createdFromResId }
        // Status 1 is shown with R.drawable.sent; delivered (2) shows sent_server, and read (3)
        // shows sent_succes.
        waitFor { status() == 1 && bubble() == R.drawable.sent }

        // Bob's phone gets it (delivered), then shows it to him (read)
        waitFor { bobPhone.receive() }
        waitFor { status() == 2 && bubble() == R.drawable.sent_server }
        val bobsChat = bobPhone.chat()
        assertEquals(listOf("Hello Bob"), bobsChat.map { it.text() })
        bobPhone.read(bobsChat.last())
        waitFor { status() == 3 && bubble() == R.drawable.sent_succes }
        assertEquals(listOf("Hello Bob"), screen.texts())

        // the socket's state stands in the toolbar while it is not connected
        assertEquals("Bob", screen.header())
        server.stop()
        // With the server stopped, the toolbar shows the socket state in place of Bob's name.
        waitFor { screen.header() == "DISCONNECTED" }
        chat.pause().stop().destroy()
    }

    @Test
    fun popUpInTheBackgroundShowsTheMessageSendsAQuickReplyAndOpensTheChat() {
        // the chat was open, then the user left the app
        chat(ChatActivity.createPushIntent(app, UAContact("Bob", bob.profile.webImage.url, bob.currentProfileId))).pause().stop()
        bobPhone.send("Are you there?")
        val popUpIntent = started(MessageDialogActivity::class.java)
        val popUp = Robolectric.buildActivity(MessageDialogActivity::class.java, popUpIntent).setup().get()
        assertEquals("Bob", popUp.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Are you there?", popUp.findViewById<TextView>(R.id.message_text).text.toString())

        popUp.findViewById<EditText>(R.id.message_body).setText("Yes")
        popUp.findViewById<View>(R.id.send_message).performClick()
        // Sending from the pop-up finishes it.
        assertEquals(true, popUp.isFinishing)
        val reply = annDb().getLastMessage(bob.currentProfileId)
        assertEquals("Yes", reply.text())
        waitFor { bobPhone.receive() }
        waitFor { annDb().getMessageByMS(reply.createdAt.toString()).messageStatus == 2 }
        assertEquals(listOf("Yes"), bobPhone.chat().map { it.text() })

        // a tap on the pop-up opens the chat with both
        val again = Robolectric.buildActivity(MessageDialogActivity::class.java, popUpIntent).setup().get()
        again.findViewById<View>(venom.turkey.R.id.root).performClick()
        val chat = chat(started(ChatActivity::class.java)).get()
        assertEquals("Bob", chat.header())
        assertEquals(listOf("Are you there?", "Yes"), chat.texts())
    }

    @Test
    fun aLaunchedAppConnectsOnceAChatOpensAndBobsMessageShows() {
        // a launch: the app's socket exists but is not connected until the app is in use
        closeAppSocket()
        // The socket is re-created for Ann but not yet connected; opening the chat is what makes
        // Bob's message arrive.
        WssManager.init(profileHelper)
        val screen = chat(ChatActivity.createPushIntent(app, UAContact("Bob", bob.profile.webImage.url, bob.currentProfileId))).get()
        bobPhone.send("Are you online?")
        waitFor { screen.texts().lastOrNull() == "Are you online?" }
    }

    @Test
    fun theChatListNamesAPeerNeverSeenShowsTheLastMessageAndUnreadCountAndOpensTheChat() {
        // Ann never opened Bob's profile, so no name is stored; he writes twice
        bobPhone.send("Hi Ann")
        waitFor { annDb().getLastMessage(bob.currentProfileId) != null }
        bobPhone.send("How are you?")
        // Two messages from Bob, both unread, are the 2 the chat-list badge must show.
        waitFor { annDb().countUnreadMessagesByProfileID(bob.currentProfileId) == 2 }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_chats))
        // Runs the work the chats menu posted to the main looper before the list is read.
        ShadowLooper.idleMainLooper()
        val list = main.findViewById<RecyclerView>(R.id.list)
        fun row(): View {
            // The list is measured and laid out on each call, so row 0 has a holder even after the
            // data changes.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1000)
            return list.findViewHolderForAdapterPosition(0)!!.itemView
        }
        fun texts() = listOf(R.id.person_name, R.id.person_line, R.id.person_badge).map { row().findViewById<TextView>(it).text.toString() }
        // the list asks the server for the name
        waitFor { texts() == listOf("Bob", "How are you?", "2") }
        // Showing the row also caches Bob's avatar URL in Ann's profile cache.
        assertEquals(bob.profile.webImage.url, annDb().getCacheProfileByID(bob.currentProfileId).avatar)
        row().performClick()
        assertEquals("Bob", chat(started(ChatActivity::class.java)).get().header())
    }

    @Test
    fun aChatOpenedForAPeerNoOneNamedFetchesHisNameAndAvatar() {
        // The contact carries only Bob's id, with no name or avatar, so the chat must fetch both.
        val screen = chat(ChatActivity.createPushIntent(app, UAContact().apply { objectID = bob.currentProfileId })).get()
        waitFor { screen.header() == "Bob" }
        // The adapter's avatar is the profile's web image URL, fetched for this chat.
        assertEquals(bob.profile.webImage.url, screen.getmChatAdapter().getAvatar())
        assertEquals("Bob", annDb().getCacheProfileByID(bob.currentProfileId).name)
    }
}
