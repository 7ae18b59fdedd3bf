/*
 * Runs the app's own login, REST and socket code against a StandInServer that is started fresh for
 * each test and stopped afterwards. device() signs a phone number in through the same three steps
 * the app uses. useSocket then passes the single in-process socket from one user to the next, so
 * online and offline delivery can be tested one user at a time. The tests cover finding a nearby
 * user, offline message delivery with its status updates, posting to a group and paging its
 * comments, and a payment that is checked against the balance.
 */
package by.zenvelia.uaround.standin

import by.zenvelia.uaround.await
import by.zenvelia.uaround.waitFor
import android.content.Context
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.prefs.AppPrefHelper
import by.zenvelia.uaround.db.profile.AppProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.purchases.ReferralPurchase
import by.zenvelia.uaround.services.WssManager
import by.zenvelia.uaround.task.AppNetHelper
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.requests.Group
import by.zenvelia.uaround.task.requests.GroupRequest
import by.zenvelia.uaround.task.requests.LocationRequest
import by.zenvelia.uaround.task.requests.MessageRequest
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.ConfirmResponse
import by.zenvelia.uaround.task.responses.LoginResponse
import com.google.gson.Gson
import by.zenvelia.uaround.closeAppSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.HttpException
import standin.StandInServer

/**
 * The stand-in server (stubs/server) driven by the app's own AppProfileHelper, AppNetHelper and
 * WssManager/WssClient, at the server setting. Each user is one device: own preferences, own
 * helpers; the socket has one owner per process, so the users take turns on it.
 */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {

    private val gson = Gson()
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    /**
     * Bundles one user's helpers. id is read only after the account has loaded.
     */
    private class Device(val profile: AppProfileHelper, val net: AppNetHelper, val id: String)

    @Before
    fun setUp() {
        /**
         * Gives each new account 100 coins. The payment test's balances of 70 and 130 are counted
         * from this.
         */
        System.setProperty("standin.startCoins", "100")
        server = StandInServer().start()
    }

    @After
    fun tearDown() {
        // Cleared so the setting does not leak into other tests that share the JVM.
        System.clearProperty("standin.startCoins")
        server.stop()
    }

    /** Logs in as the app does: login with the phone, confirm with the SMS code, load the account. */
    private fun device(phone: String): Device {
        // Each phone gets its own preference file, so two users in one process keep separate
        // session tokens and profiles.
        val prefs = AppPrefHelper(context, "pref$phone", gson)
        val net = AppNetHelper(gson, prefs)
        val profile = AppProfileHelper(context, prefs, net, gson)
        val login = await<LoginResponse> { profile.login(phone, "", it) }
        // The confirmation needs the request token from the login response, so it can only come
        // after login has finished.
        await<ConfirmResponse> { profile.confirm("991133", login.requestToken, it) }
        // The account load comes before currentProfileId is read on the next line.
        await<BaseResponse> { profile.getAccount(1, it) }
        return Device(profile, net, profile.currentProfileId)
    }

    /** The socket belongs to one user at a time in this process: close it and hand it to the next. */
    private fun useSocket(device: Device?) {
        // The previous owner's connection is closed first. Passing null only closes it, which
        // leaves no socket open after a test.
        closeAppSocket()
        if (device != null) WssManager.init(device.profile)
    }

    @Test
    fun aUserNearIsFoundAndMessagedAndTheStatusComesBack() {
        val ann = device("+375291111111")
        val bob = device("+375292222222")
        ann.net.setLocation(LocationRequest(53.90, 27.56)).blockingFirst()
        bob.net.setLocation(LocationRequest(53.91, 27.55)).blockingFirst()
        // Only two users exist and Bob stands about a kilometre away, so Bob is the first and only
        // entry near Ann.
        val near = ann.net.getUsersNear().blockingFirst().users!!.data!!
        assertEquals(bob.id, near[0].objectID)

        // Ann writes while Bob is offline: the message waits for his connection
        useSocket(ann)
        // saveMessage stores the outgoing message in Ann's database, and its createdAt is the key
        // used to look it up afterwards.
        val sent = DBHelper.getInstance(ann.id).saveMessage(MessageUAround(near[0].objectID, "hi Bob", MessageUAround.CONTENT.MESSAGE), ann.profile)
        // Handing the message to WssManager opens Ann's socket and sends it.
        WssManager.getInstance(sent)
        // Status 1 is reached while Bob has no connection, so it can only come from the server
        // accepting the message.
        waitFor { DBHelper.getInstance(ann.id).getMessageByMS(sent.createdAt.toString())?.messageStatus == 1 }

        useSocket(bob)
        // Connecting without a message is enough for the server to deliver what it queued for Bob.
        WssManager.getInstance()
        waitFor { DBHelper.getInstance(bob.id).getMessageByMS(sent.createdAt.toString()) != null }
        val received = DBHelper.getInstance(bob.id).getMessageByMS(sent.createdAt.toString())
        assertEquals(ann.id, received.objectID)
        assertEquals("hi Bob", received.messageBody.toJSON())

        // Bob's app acknowledged it: "delivered" waits for Ann's next connection
        useSocket(ann)
        WssManager.getInstance()
        // Status 2 shows that Bob's acknowledgement reached Ann when she connected again.
        waitFor { DBHelper.getInstance(ann.id).getMessageByMS(sent.createdAt.toString())?.messageStatus == 2 }
        useSocket(null)
    }

    @Test
    fun aGroupIsCreatedPostedToAndRead() {
        val ann = device("+375291111111")
        val bob = device("+375292222222")
        // Creating the group returns its id, and the later calls address the group by that id.
        val id = ann.net.createGroup(GroupRequest(Group("Runners", "mornings", null, null, listOf("run")))).blockingFirst().idGroup!!
        bob.net.subscribeToGroup(id).blockingFirst()
        ann.net.postMsgToGroup(id, MessageRequest("first")).blockingFirst()
        ann.net.postMsgToGroup(id, MessageRequest("second")).blockingFirst()

        // With no cursor the comments come newest first.
        val newest = bob.net.getGroupComments(id, null).blockingFirst().comments!!
        assertEquals(listOf("second", "first"), newest.map { it.getString("body") })
        assertEquals(ann.id, newest[0].getString("src"))
        // Passing the newest comment's time returns only the comments older than it, which here is
        // just "first".
        val older = bob.net.getGroupComments(id, newest[0].getLong("time").toString()).blockingFirst().comments!!
        assertEquals(listOf("first"), older.map { it.getString("body") })
        // After Bob's subscription the group reports exactly one follower.
        assertEquals(1, bob.net.getGroup(id).blockingFirst().group!!.get("followers").asInt)
    }

    @Test
    fun aPaymentBeyondTheBalanceFailsAndOneWithinItMovesTheCoins() {
        val ann = device("+375291111111")
        val bob = device("+375292222222")
        // The expression yields null when no HttpException is thrown, so the refused!! below fails
        // the test in that case.
        val refused = try {
            ann.net.makePayment(ReferralPurchase(bob.id, 500, true).body).blockingFirst()
            null
        } catch (e: HttpException) {
            e
        }
        // 500 coins exceed the 100 Ann starts with, so the server answers 400.
        assertEquals(400, refused!!.code())

        assertNotNull(ann.net.makePayment(ReferralPurchase(bob.id, 30, false).body).blockingFirst().data!!.transactionID)
        // Moving 30 coins leaves Ann with 100 - 30 = 70 and gives Bob 100 + 30 = 130.
        assertEquals(70, ann.net.getAccountData(AppNetHelper.USER_ACCOUNT).blockingFirst().balance)
        assertEquals(130, bob.net.getAccountData(AppNetHelper.USER_ACCOUNT).blockingFirst().balance)
    }
}
