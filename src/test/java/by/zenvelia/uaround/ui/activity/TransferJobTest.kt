package by.zenvelia.uaround.ui.activity

import by.zenvelia.uaround.await
import by.zenvelia.uaround.waitFor
import by.zenvelia.uaround.otherAccount
import by.zenvelia.uaround.signInApp
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.profile.AppProfileHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity
import by.zenvelia.uaround.wm.TransferViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import standin.StandInServer

/**
 * Coins sent from the transfer screen: the app's user signed in through the app's own
 * ProfileHelper, the recipient as a second device, both accounts on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class TransferJobTest {

    private lateinit var server: StandInServer
    private lateinit var profileHelper: ProfileHelper
    private lateinit var bob: AppProfileHelper

    @Before
    fun setUp() {
        System.setProperty("standin.startCoins", "100")
        server = StandInServer().start()
        bob = otherAccount("Bob", "+375292222222")
        profileHelper = signInApp("+375291111111")
    }

    @After
    fun tearDown() {
        System.clearProperty("standin.startCoins")
        server.stop()
    }

    /** Both balances as the server holds them: the app user's, then Bob's. */
    private fun balances(): List<Int> {
        await<BaseResponse> { profileHelper.getAccount(1, it) }
        await<BaseResponse> { bob.getAccount(1, it) }
        return listOf(profileHelper.profile.balance, bob.profile.balance)
    }

    @Test
    fun coinsWithinTheBalanceGoToTheRecipientAndOtherAmountsAreRefused() {
        // the chat with Bob starts the transfer from its attach menu
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("profile", bob.profile)).setup().get()
        chat.findViewById<View>(R.id.sender_attach)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.attach_transfer))
        // another chat was opened since: the payment still goes to the recipient of this screen
        ChatBaseActivity.currentChatObjectID = "chat-open-before"
        val screen = Robolectric.buildActivity(TransferActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        assertEquals(listOf(100, 100), balances())

        // zero, above the balance, and 2^32 - 1 (-1 as an int) start no request
        for (amount in listOf("0", "101", "4294967295")) {
            screen.findViewById<EditText>(R.id.coins)!!.setText(amount)
            screen.findViewById<View>(R.id.money_out)!!.performClick()
        }
        ShadowLooper.idleMainLooper()
        assertNull(ViewModelProvider(screen).get(TransferViewModel::class.java).requestState.value)
        screen.findViewById<EditText>(R.id.coins)!!.setText("30")
        screen.findViewById<View>(R.id.money_out)!!.performClick()
        waitFor { screen.findViewById<TextView>(R.id.coins_transfered)?.text.toString() == "30" }
        assertEquals(listOf(70, 130), balances())

        // the REFERRAL message is in Bob's chat and reaches the server
        val message = DBHelper.getInstance(profileHelper.currentProfileId).getLastMessage(bob.currentProfileId)
        assertEquals(MessageUAround.CONTENT.REFERRAL, message.content)
        waitFor { DBHelper.getInstance(profileHelper.currentProfileId).getMessageByMS(message.createdAt.toString()).messageStatus == 1 }
    }
}
