/*
 * Starts a MockWebServer on the port of BuildConfig.SERVER_URL, lets WssManager or a bare
 * WssClient connect to it, then pushes frames from the server side. It checks the client's
 * replies, the rows DBHelper holds for "me", the amounts given to concatBalance and the events on
 * the default EventBus. Client frames, events and balances each go into a blocking queue that is
 * read with a 10 s timeout, so a missing answer arrives as null and fails the assertion instead of
 * hanging. The order is setUp, then connect, which enqueues the upgrade before the client dials,
 * then tearDown.
 */
package by.zenvelia.uaround.utils.message_parser

import by.zenvelia.uaround.BuildConfig
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.entity.eventbus.GroupMessageEventBus
import by.zenvelia.uaround.entity.eventbus.MessageEventBusAction
import by.zenvelia.uaround.services.WssManager
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import by.zenvelia.uaround.closeAppSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.net.URI
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The socket path end to end: a local websocket server talks to WssManager's WssClient, and what
 * MessageParser makes of each frame is read back from the server, the database and the EventBus.
 */
@RunWith(RobolectricTestRunner::class)
class MessageParserTest {

    private val server = MockWebServer()
    private val fromClient = LinkedBlockingQueue<String>()
    private val events = LinkedBlockingQueue<Any>()
    private val balance = LinkedBlockingQueue<Int>()
    /**
     * Set in the upgrade listener's onOpen on a server thread. connect waits for it, and tearDown
     * closes it only if it was ever set.
     */
    private lateinit var serverSocket: WebSocket

    /** A signed-in profile "me"; concatBalance is recorded. */
    private val profileHelper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileHelper::class.java)) { _, method, args ->
        when (method.name) {
            "getCurrentProfileId" -> "me"
            "getCurrentProfileName" -> "Me"
            "getSessionToken" -> "abc"
            "getProfile" -> Profile()
            "concatBalance" -> { balance.add(args[0] as Int); null }
            else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        }
    } as ProfileHelper

    /**
     * Puts both event types from the default EventBus into one queue, so a test reads them in
     * posting order and can skip the ones it does not want.
     */
    inner class Subscriber {
        @Subscribe
        fun onMessage(event: MessageEventBusAction) { events.add(event) }

        @Subscribe
        fun onGroupMessage(event: GroupMessageEventBus) { events.add(event) }
    }

    private val subscriber = Subscriber()

    /**
     * Each MockResponse upgrades exactly one request to a websocket, so one is enqueued before
     * every client connects.
     */
    private fun upgrade() = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) { serverSocket = webSocket }
        override fun onMessage(webSocket: WebSocket, text: String) { fromClient.add(text) }
    })

    @Before
    fun setUp() {
        // The application's socket from earlier tests is closed before this server takes the port:
        // a reconnect of it would take this test's upgrade.
        closeAppSocket()
        // Taking the port from BuildConfig.SERVER_URL lets the client reach this server without
        // being pointed at it; connect then checks the request path.
        server.start(URI(BuildConfig.SERVER_URL).port)
        EventBus.getDefault().register(subscriber)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(subscriber)
        // 1000 is the normal-closure code of the WebSocket protocol.
        if (this::serverSocket.isInitialized) serverSocket.close(1000, null)
        server.shutdown()
    }

    private fun connect() {
        // The upgrade must already be queued when the client's request arrives, so it is enqueued
        // before init.
        server.enqueue(upgrade())
        // The application's WssManager was closed in setUp; this test's signed-in one replaces it.
        WssManager.init(profileHelper)
        WssManager.getInstance()
        // takeRequest returns null after ten seconds without a request, and !! turns that into a
        // failure. The Bearer header must carry the proxy's session token "abc".
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/api/v1.2/ws/messages", request.path)
        assertEquals("Bearer abc", request.getHeader("Authorization"))
        // onOpen runs on a server thread after the upgrade. This loop waits up to 50 × 100 ms = 5
        // s for serverSocket before the tests send on it.
        for (i in 0 until 50) if (!this::serverSocket.isInitialized) Thread.sleep(100)
    }

    private fun next() = fromClient.poll(10, TimeUnit.SECONDS)

    /**
     * Builds a frame from "u1" to "me", with the given content type and time. extra adds the body
     * or attach fields.
     */
    private fun chat(content: String, time: Long, extra: JSONObject.() -> Unit) = JSONObject()
        .put("type", "MESSAGE").put("content", content).put("src", "u1").put("dst", "me")
        .put("name", "U").put("time", time).apply(extra).toString()

    @Test
    fun socketMessagesAreDispatchedByType() {
        connect()

        serverSocket.send("""{"type":"PING"}""")
        // A PING must be answered with a PONG wrapped under "data".
        assertEquals("""{"data":{"type":"PONG"}}""", next())

        serverSocket.send("""{"type":"SETTINGS","data":{},"src":"srv","time":123}""")
        // SETTINGS, like the chat frames below, is acknowledged with its src and time joined by a
        // semicolon: "srv;123".
        assertEquals("srv;123", next())

        serverSocket.send(chat("MESSAGE", 1000L) { put("body", "hello") })
        assertEquals("u1;1000", next())
        val received = events.poll(10, TimeUnit.SECONDS) as MessageEventBusAction
        assertEquals(MessageEventBusAction.PEER_ACTION.MESSAGE_RECEIVED, received.status)
        // getMessageByMS finds the stored message by its time given as text, "1000".
        assertEquals("hello", DBHelper.getInstance("me").getMessageByMS("1000").messageBody.toString())

        // A message of our own with createdAt 2000 is saved first. That gives the STATUS_MESSAGE
        // for time 2000 a row to update, and its body "3" must become messageStatus 3.
        val own = MessageUAround("u1", "mine", MessageUAround.CONTENT.MESSAGE).apply { createdAt = 2000L }
        DBHelper.getInstance("me").saveMessage(own, profileHelper)
        serverSocket.send(chat("STATUS_MESSAGE", 2000L) { put("body", "3") })
        assertEquals("u1;2000", next())
        val updated = events.poll(10, TimeUnit.SECONDS) as MessageEventBusAction
        assertEquals(MessageEventBusAction.PEER_ACTION.MESSAGE_UPDATED, updated.status)
        assertEquals(3, DBHelper.getInstance("me").getMessageByMS("2000").messageStatus)

        // A REFERRAL whose attach holds a transfer of 500 must reach concatBalance with 500, which
        // the proxy records in balance.
        serverSocket.send(chat("REFERRAL", 3000L) {
            put("attach", org.json.JSONArray().put(JSONObject().put("operation", "transfer").put("amount", 500)))
        })
        assertEquals(500, balance.poll(10, TimeUnit.SECONDS))

        // SUBSCRIBE for groups/7 carries a list of chat frames. The loop below skips any other
        // event until a GroupMessageEventBus arrives or a 10 s poll gives null.
        serverSocket.send(JSONObject().put("type", "SUBSCRIBE").put("subscribe", "groups/7")
            .put("data", org.json.JSONArray().put(JSONObject(chat("MESSAGE", 4000L) { put("body", "hi all") }))).toString())
        var group: Any? = events.poll(10, TimeUnit.SECONDS)
        while (group != null && group !is GroupMessageEventBus) group = events.poll(10, TimeUnit.SECONDS)
        assertNotNull(group)
        assertEquals("hi all", (group as GroupMessageEventBus).message.messageBody.toString())
    }

    @Test
    fun queuedTextIsSentOnceConnected() {
        // Uses a bare WssClient without WssManager. Lines queued with setActionMessage before
        // createWebSocket must reach the server once the socket opens, in the order they were
        // queued, not sorted ("b" before "a").
        server.enqueue(upgrade())
        val client = WssClient()
        client.setActionMessage("b: first")
        client.setActionMessage("a: second")
        client.createWebSocket(profileHelper, "test")
        assertEquals("b: first", next())
        assertEquals("a: second", next())
        // fullClose, given the same "test" tag as createWebSocket, closes this client before
        // tearDown stops the server.
        client.fullClose("test")
    }
}
