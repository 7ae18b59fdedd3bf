/*
 * Drives the app's coin features end to end under Robolectric against a local server that is
 * started fresh for each test. Both accounts begin with 600 coins through a system property that
 * is set before the server starts. Each test acts through real activities and views, then reads
 * both balances as the server holds them through balances(), which refreshes each account first.
 * Asynchronous effects are settled with waitFor, which polls, or with await, which blocks on a
 * callback. Only after that do the assertions run.
 */
package by.zenvelia.uaround.ui.activity

import by.zenvelia.uaround.await
import by.zenvelia.uaround.waitFor
import by.zenvelia.uaround.otherAccount
import by.zenvelia.uaround.signInApp
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import by.zenvelia.uaround.BuildConfig
import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.profile.AppProfileHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.Sticker
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.entity.message.BodyReferral
import by.zenvelia.uaround.entity.purchases.ReferralPurchase
import by.zenvelia.uaround.entity.purchases.RetardedIOSRequest
import by.zenvelia.uaround.services.WssManager
import by.zenvelia.uaround.task.requests.ReferralRequest
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.TransactionResponse
import by.zenvelia.uaround.task.responses.UploadResponse
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity
import by.zenvelia.uaround.ui.fragment.FragmentCoins
import by.zenvelia.uaround.ui.fragment.ReferralFragment
import by.zenvelia.uaround.utils.Enums
import by.zenvelia.uaround.view.ChatSender
import by.zenvelia.uaround.wm.TransferViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Coins as the app spends and gets them: the transfer screen, the coins screen, the referral
 * transfer over the socket, the referral invitation and paid sticker in a chat, and the referral
 * program. The app's user (600 coins) signs in through the app's own ProfileHelper, Bob (600) as
 * a second device.
 */
@RunWith(RobolectricTestRunner::class)
class CoinsJobTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private lateinit var server: StandInServer
    /**
     * The app user's helper returned by signInApp; its profile.balance is what balances() reads
     * after a refresh.
     */
    private lateinit var profileHelper: ProfileHelper
    /**
     * A second account created through otherAccount before the app user signs in; it receives and
     * sends payments.
     */
    private lateinit var bob: AppProfileHelper

    @Before
    fun setUp() {
        // Set before start() so that new accounts begin with 600 coins; every balance asserted
        // below counts from that number.
        System.setProperty("standin.startCoins", "600")
        server = StandInServer().start()
        bob = otherAccount("Bob", "+375292222222")
        profileHelper = signInApp("+375291111111")
    }

    @After
    fun tearDown() {
        // Cleared so that the starting balance does not outlive this class's tests.
        System.clearProperty("standin.startCoins")
        server.stop()
    }

    /** Both balances as the server holds them: the app user's, then Bob's. */
    private fun balances(): List<Int> {
        // getAccount refreshes the profile from the server; without it, the list would hold local
        // values rather than the server's.
        await<BaseResponse> { profileHelper.getAccount(1, it) }
        await<BaseResponse> { bob.getAccount(1, it) }
        // Index 0 is always the app user and index 1 is Bob, matching the pairs the tests compare
        // against.
        return listOf(profileHelper.profile.balance, bob.profile.balance)
    }

    /** An item of the chat's attach menu. */
    private fun attach(chat: ChatActivity, item: Int) {
        // Opening the popup lets Robolectric record it, so the shadow can hand back the latest
        // menu.
        chat.findViewById<View>(R.id.sender_attach)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The listener is called directly with the menu item, since the popup has no laid-out
        // views to click.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
    }

    /**
     * Follows a transfer from the chat's attach menu to TransferActivity, checks that bad amounts
     * are refused, then sends 30 coins.
     */
    @Test
    fun coinsWithinTheBalanceGoToTheRecipientAndOtherAmountsAreRefused() {
        // the chat with Bob starts the transfer from its attach menu, with the avatar the chat shows
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "bob.png")
        // A blank 64x48 PNG gives Bob an avatar, so the transfer screen receives an image URL.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo)
        await<UploadResponse> { bob.postPhotoAvatar(null, photo, it) }
        // Refetches Bob's account so that bob.profile carries the avatar URL the server assigned
        // before it goes into the Intent.
        await<BaseResponse> { bob.getAccount(1, it) }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("profile", bob.profile)).setup().get()
        attach(chat, R.id.attach_transfer)
        // The started intent's profile extra is a string equal to Bob's 300-size avatar URL, not
        // the profile object.
        assertEquals(bob.profile.webImage.getUrl(WebImage.RESIZE_VALUE.VALUE300), shadowOf(chat).peekNextStartedActivity().getStringExtra("profile"))
        // another chat was opened since: the payment still goes to the recipient of this screen
        ChatBaseActivity.currentChatObjectID = "chat-open-before"
        // nextStartedActivity removes the chat's intent from the queue and builds the screen from
        // exactly what the chat sent.
        val screen = Robolectric.buildActivity(TransferActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        assertEquals(listOf(600, 600), balances())

        // zero, above the balance, and 2^32 - 1 (-1 as an int) start no request
        for (amount in listOf("0", "601", "4294967295")) {
            // Each of the three amounts is entered and submitted in turn, and none of them may set
            // a request state.
            screen.findViewById<EditText>(R.id.coins)!!.setText(amount)
            screen.findViewById<View>(R.id.money_out)!!.performClick()
        }
        // Runs pending main-thread work so that any request a click had queued would be visible by
        // now.
        ShadowLooper.idleMainLooper()
        // A null requestState shows that none of the three amounts reached the view model.
        assertNull(ViewModelProvider(screen).get(TransferViewModel::class.java).requestState.value)
        screen.findViewById<EditText>(R.id.coins)!!.setText("30")
        screen.findViewById<View>(R.id.money_out)!!.performClick()
        // Polls until the screen shows the amount that was transferred.
        waitFor { screen.findViewById<TextView>(R.id.coins_transfered)?.text.toString() == "30" }
        // The app user has 600 − 30 = 570 and Bob has 600 + 30 = 630.
        assertEquals(listOf(570, 630), balances())

        // the REFERRAL message is in Bob's chat and reaches the server
        val message = DBHelper.getInstance(profileHelper.currentProfileId).getLastMessage(bob.currentProfileId)
        // The last message in Bob's conversation, in the app user's local database, is the
        // REFERRAL message for this transfer.
        assertEquals(MessageUAround.CONTENT.REFERRAL, message.content)
        // Re-reads the row by its creation time, as a string, on every poll until its status
        // becomes 1.
        waitFor { DBHelper.getInstance(profileHelper.currentProfileId).getMessageByMS(message.createdAt.toString()).messageStatus == 1 }
    }

    /**
     * Checks that the coins screen shows the server balance, that buying a pack charges nothing
     * here, and that two raises cost 100 each.
     */
    @Test
    fun coinsScreenShowsTheServerBalanceSellsPacksAndRaisesTheProfile() {
        // Zeroing the local balance means the wait below passes only once the screen has fetched
        // 600 from the server.
        profileHelper.profile.balance = 0
        val screen = Robolectric.buildActivity(CoinsActivity::class.java).setup().get()
        waitFor { profileHelper.profile.balance == 600 }

        screen.findViewById<View>(R.id.coins_50)!!.performClick()
        // The build flag chooses the branch, and both branches leave the balances at 600/600.
        if (BuildConfig.IN_APP_ENABLED) {
            // Play Billing has no store here: it never connects, no flow starts, nothing is bought
            assertEquals(listOf(600, 600), balances())
            // The billing client stays not ready, so no purchase flow can start.
            assertFalse((screen.supportFragmentManager.findFragmentById(R.id.container) as FragmentCoins).billingClient!!.isReady)
            assertEquals(null, shadowOf(screen).nextStartedActivity)
        } else {
            // the web checkout (-Dbuildconfig.IN_APP_ENABLED=false): its page opens, unpaid
            waitFor { shadowOf(screen).peekNextStartedActivity() != null }
            val checkout = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, checkout.action)
            // Only the path segment is checked, so the host in the URL does not matter.
            assertTrue(checkout.dataString!!.contains("/checkout/"))
            assertEquals(listOf(600, 600), balances())
        }

        screen.findViewById<View>(R.id.anket_up)!!.performClick()
        // UpAnketActivity is built from the intent the coins screen started.
        val upAnket = Robolectric.buildActivity(UpAnketActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        upAnket.findViewById<View>(R.id.anket_up)!!.performClick()
        // Polls until the screen finishes; the server balance is read only after that.
        waitFor { upAnket.isFinishing }
        // A 100-coin charge gives 600 − 100 = 500, and Bob is untouched.
        assertEquals(listOf(500, 600), balances())

        screen.findViewById<View>(R.id.get_to_relation_center)!!.performClick()
        // PhotoToTopActivity is built from the intent that the relation-centre button started.
        val photoToTop = Robolectric.buildActivity(PhotoToTopActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        photoToTop.findViewById<View>(R.id.photo_up)!!.performClick()
        waitFor { photoToTop.isFinishing }
        // A second 100-coin charge gives 500 − 100 = 400.
        assertEquals(listOf(400, 600), balances())
    }

    /**
     * Checks that a REFERRAL message arriving over the app's socket raises the local balance and
     * the toolbar subtitle from 600 to 630.
     */
    @Test
    fun referralTransferFromTheSocketAddsToTheShownBalance() {
        // Called only for its side effect, so that the socket manager exists before the main
        // screen is built.
        WssManager.getInstance()
        assertEquals(listOf(600, 600), balances())
        val toolbar = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<Toolbar>(R.id.toolbar)
        // The subtitle is the balance followed by " coins".
        assertEquals("600 coins", toolbar.subtitle.toString())
        // Bob first pays the app user 30 on the server; the returned transaction id goes into the
        // message below.
        val paid = await<TransactionResponse> { bob.makePayment(ReferralPurchase(profileHelper.currentProfileId, 30, false).body, it) }
        // Bob's device tells the app over its own socket, as TransferActivity does
        val referral = MessageUAround(profileHelper.currentProfileId,
                BodyReferral(RetardedIOSRequest(Enums.OPERATION.TRANSFER.token, paid.data?.transactionID, "money", 30), true).toJSON(),
                MessageUAround.CONTENT.REFERRAL)
        // A raw OkHttp socket with Bob's session token plays Bob's device, and its listener
        // ignores whatever arrives.
        val socket = OkHttpClient().newWebSocket(Request.Builder().url(BuildConfig.SERVER_URL + "/api/v1.2/ws/messages")
                .header("Authorization", "Bearer " + bob.sessionToken).build(), object : WebSocketListener() {})
        // createJSONFromMessage(bob) builds the message's wire form with Bob as the sender.
        socket.send(referral.createJSONFromMessage(bob).toString())
        // Both the profile and the toolbar must show 630 before the socket is closed.
        waitFor { profileHelper.profile.balance == 630 && toolbar.subtitle.toString() == "630 coins" }
        // Code 1000 is the WebSocket normal closure.
        socket.close(1000, null)
        // Bob now has 600 − 30 = 570 and the app user has 600 + 30 = 630.
        assertEquals(listOf(630, 570), balances())
    }

    /**
     * Checks that an invite moves 500 coins, that a second invite without enough coins offers the
     * coins screen, and that a 50-coin sticker is sent only after its cost is accepted.
     */
    @Test
    fun referralInviteCostsFiveHundredAndAStickerAsksToConfirmItsCost() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java,
                Intent().putExtra("profile", bob.profile)).setup().get()
        // The chat's sender view, used to send stickers directly.
        val sender = chat.findViewById<ChatSender>(R.id.dong)!!
        val db = DBHelper.getInstance(profileHelper.currentProfileId)
        // the chat's attach menu sends the invite
        attach(chat, R.id.attach_referral)
        waitFor { db.getLastMessage(bob.currentProfileId)?.content == MessageUAround.CONTENT.REFERRAL }
        // The invite's operation field is "transfer500".
        assertEquals("transfer500", (db.getLastMessage(bob.currentProfileId).messageBody as BodyReferral).operation)
        // The app user has 600 − 500 = 100 and Bob has 600 + 500 = 1100.
        assertEquals(listOf(100, 1100), balances())

        // too few coins: the coins screen is offered
        attach(chat, R.id.attach_referral)
        // 100 coins are fewer than the 500 an invite costs, so a dialog appears instead of a
        // transfer.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val offer = ShadowDialog.getLatestDialog()
        assertEquals(chat.getString(R.string.need_coins_desc), offer.findViewById<TextView>(R.id.title).text.toString())
        offer.findViewById<View>(R.id.ok).performClick()
        // Accepting the offer starts CoinsActivity, and the balances stay at 100/1100.
        assertEquals(CoinsActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
        assertEquals(listOf(100, 1100), balances())

        // a paid sticker goes out only once its cost is accepted
        sender.sendSticker(Sticker("heart", Enums.OPERATION.STICKER_50))
        // The cost dialog's title joins the cost message and the fifty-coins string with one
        // space.
        val cost = ShadowDialog.getLatestDialog()
        assertEquals("${chat.getString(R.string.sticker_cost_message)} ${chat.getString(R.string.ftyCoins)}",
                cost.findViewById<TextView>(R.id.title).text.toString())
        // After cancel, the invite is still the last message, so no sticker was stored.
        cost.findViewById<View>(R.id.cancel).performClick()
        assertEquals(MessageUAround.CONTENT.REFERRAL, db.getLastMessage(bob.currentProfileId).content)
        sender.sendSticker(Sticker("heart", Enums.OPERATION.STICKER_50))
        // There is no wait here, because the sticker must already be stored when the click
        // returns.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        assertEquals(MessageUAround.CONTENT.STICKER, db.getLastMessage(bob.currentProfileId).content)
    }

    /**
     * Checks that signing up on CommercialActivity needs the terms box, then shows
     * ReferralFragment with Bob listed as a referral.
     */
    @Test
    fun acceptingTheTermsRegistersAReferrerAndListsTheReferrals() {
        bob.profile.name = "Bob"
        // Bob's name is saved so that his referral row has a name to show.
        await<BaseResponse> { bob.saveCurrent(it) }
        // Bob accepts an invitation that names the app user, which makes him a referral before the
        // screen loads.
        await<BaseResponse> { bob.acceptInvitation(ReferralRequest(bob.currentProfileId, profileHelper.currentProfileId, null), it) }
        val screen = Robolectric.buildActivity(CommercialActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.signup)!!.performClick()
        // With the terms box unchecked, sign-up only shows this toast.
        assertEquals(screen.getString(R.string.must_confirm_terms), ShadowToast.getTextOfLatestToast())
        screen.findViewById<CheckBox>(R.id.confirm_terms)!!.isChecked = true
        screen.findViewById<View>(R.id.signup)!!.performClick()
        waitFor { screen.supportFragmentManager.findFragmentById(R.id.container) is ReferralFragment }
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        // Both the adapter count and the laid-out child count must reach 1 before the row is read.
        waitFor { list.adapter?.itemCount == 1 && list.childCount == 1 }
        assertEquals("Bob", list.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())

        // from then on the main menu's referral item shows the referrals, not the terms
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A fake MenuItem selects the referral item directly, without opening the options menu.
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_referral))
        // Runs the fragment transaction that the selection posted, before the container is
        // checked.
        ShadowLooper.idleMainLooper()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is ReferralFragment)
    }
}
