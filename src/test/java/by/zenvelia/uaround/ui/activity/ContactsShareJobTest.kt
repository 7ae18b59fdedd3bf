/*
 * Tests the contacts list, contact cards sent in a chat, and the share screen end to end under
 * Robolectric against a local server restarted for each test. setUp gives Bob's account an avatar,
 * signs in the app user and installs a phone book holding Zed and Bob, so the lists combine
 * phone-book entries with server matches. Assertions read RecyclerViews that are laid out by hand,
 * the app user's local database, and the rows the phone book records as inserted. The share test
 * also listens on Bob's socket, and it toggles the contacts permission and connectivity to reach
 * the refusal and failure paths.
 */
package by.zenvelia.uaround.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import by.zenvelia.uaround.BuildConfig
import by.zenvelia.uaround.PhoneBook
import by.zenvelia.uaround.R
import by.zenvelia.uaround.await
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.profile.AppProfileHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.otherAccount
import by.zenvelia.uaround.signInApp
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.ui.fragment.FragmentContacts
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.waitFor
import by.zenvelia.uaround.db.prefs.AppPrefHelper
import by.zenvelia.uaround.task.AppNetHelper
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import standin.StandInServer
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/**
 * Contacts and sharing: the app's user signed in through the app's own ProfileHelper, Bob a
 * second device registered on the stand-in server with an avatar, and the device's phone book
 * (host data) holding Bob and Zed, who has no account.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsShareJobTest {

    /**
     * The Robolectric application, used for cache files, intents and permission shadows.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private lateinit var profileHelper: ProfileHelper
    private lateinit var bob: AppProfileHelper
    /**
     * Installed in setUp; its inserted list records every row that is written to the contacts
     * provider.
     */
    private lateinit var phoneBook: PhoneBook

    @Before
    fun setUp() {
        server = StandInServer().start()
        bob = otherAccount("Bob", "+375292222222")
        // Uploads Bob's avatar through a net helper over the prefBob preferences; blockingLast
        // blocks until the upload's stream completes.
        AppNetHelper(Gson(), AppPrefHelper(app, "prefBob", Gson())).postPhotoAvatar(picture("bob.png")) {}.blockingLast()
        // Refetches Bob's account so that bob.webImage holds the avatar URL the assertions compare
        // with.
        await<BaseResponse> { bob.getAccount(1, it) }
        profileHelper = signInApp("+375291111111")
        phoneBook = PhoneBook.install()
        // Zed's entry has a photo. Bob's number is formatted with brackets and dashes, yet the
        // lists below still match it to his account.
        phoneBook.contact(1, "Zed", "+375 29 999-99-99", picture("zed.png"))
        phoneBook.contact(2, "Bob", "+375 (29) 222-22-22")
        // Contacts access is granted here, and the share test denies it and then grants it again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Writes a blank 64x48 PNG into the cache and returns the file, for avatars and shared
     * pictures.
     */
    private fun picture(name: String) = File(app.cacheDir, name).apply {
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", this)
    }

    /** The rows a list shows now. */
    private fun rows(list: RecyclerView): List<View> {
        // Robolectric lays nothing out by itself, so the list is measured and laid out at
        // 1080x1920 to make it create its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Only the rows that fit the 1920 px height are returned, which covers the three-row lists
        // used here.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Row names in display order, so a whole list can be compared at once.
     */
    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tv_user_name_contacts).text.toString() }

    /**
     * Builds ContactsActivity, applying the given extras to its intent through a receiver lambda.
     */
    private fun contacts(extras: Intent.() -> Unit): Activity =
            Robolectric.buildActivity(ContactsActivity::class.java, Intent(app, ContactsActivity::class.java).apply(extras)).setup().get()

    /**
     * Checks the merged list in MainActivity, invite mode with a search and a tap, and pick mode
     * returning a contact whose photo was uploaded.
     */
    @Test
    fun phoneContactsMergedWithServerMatchesAreSearchedOpenedAndPicked() {
        // MainActivity's contacts: both phone contacts and Bob as a user, with his avatar, by name
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicking the menu item through the shadow opens the contacts fragment.
        shadowOf(main).clickMenuItem(R.id.menu_contacts)
        // This is a lambda because the list view exists only once the fragment is shown, so it is
        // looked up again on each poll.
        val list = { main.findViewById<RecyclerView>(R.id.rv_contacts) }
        // Bob is listed twice, once from the phone book and once as the server user, and the rows
        // are in name order.
        waitFor { list() != null && names(list()) == listOf("Bob", "Bob", "Zed") }
        // These are the rows whose iv_u view is visible; exactly one is expected.
        val user = rows(list()).filter { it.findViewById<View>(R.id.iv_u).visibility == View.VISIBLE }
        assertEquals(1, user.size)
        // The merge also stored Bob's contact in the local database, with his avatar URL.
        val stored = DBHelper.getInstance(profileHelper.currentProfileId).getContactByID(bob.currentProfileId)
        assertEquals(bob.webImage.url, stored.avatar)
        assertTrue(stored.avatar.startsWith(BuildConfig.SERVER_URL))

        // ContactsActivity with an invite text: the phone book only; a search, then a tap
        val invite = contacts { putExtra(Constants.EXTRA_CUSTOM_INVITE_TEXT, "Join me") } as FragmentActivity
        // its view made again, as on a return from the back stack, loads the list again
        val contactsFragment = invite.supportFragmentManager.fragments.filterIsInstance<FragmentContacts>().single()
        // Detaching and then attaching the fragment recreates its view, and the wait below checks
        // that the list fills again.
        invite.supportFragmentManager.beginTransaction().detach(contactsFragment).commitNow()
        invite.supportFragmentManager.beginTransaction().attach(contactsFragment).commitNow()
        val inviteList = invite.findViewById<RecyclerView>(R.id.rv_contacts)
        // Invite mode lists only phone-book entries, so Bob appears once.
        waitFor { names(inviteList) == listOf("Bob", "Zed") }
        val search = invite.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("ze", false)
        // The query "ze" narrows the list to Zed.
        waitFor { names(inviteList) == listOf("Zed") }
        // Tapping Zed starts ContactActivity with his contact and the invite text carried forward.
        rows(inviteList)[0].performClick()
        val opened = shadowOf(invite).nextStartedActivity
        assertEquals(ContactActivity::class.java.name, opened.component!!.className)
        assertEquals("Zed", (opened.getSerializableExtra(Constants.EXTRA_CONTACT) as UAContact).name)
        assertEquals("Join me", opened.getStringExtra(Constants.EXTRA_CUSTOM_INVITE_TEXT))

        // pick mode: the phone contact comes back with its photo uploaded to the server
        val pick = contacts { putExtra(Constants.EXTRA_GET_CONTACT, true) }
        val pickList = pick.findViewById<RecyclerView>(R.id.rv_contacts)
        // Pick mode lists the same three rows as the main list.
        waitFor { names(pickList) == listOf("Bob", "Bob", "Zed") }
        // Index 2 is Zed, the last row in name order.
        rows(pickList)[2].performClick()
        waitFor { pick.isFinishing }
        // The screen returns RESULT_OK with the contact under the "contact" key.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        val picked = shadowOf(pick).resultIntent.getSerializableExtra("contact") as UAContact
        // The phone number keeps the phone book's formatting.
        assertEquals(listOf("+375 29 999-99-99"), picked.phones)
        // The avatar is now a server URL, so Zed's photo was uploaded; the message argument shows
        // the actual value on failure.
        assertTrue(picked.avatar, picked.avatar.startsWith(BuildConfig.SERVER_URL))
    }

    /**
     * Checks the dialog for a contact card: OK dials the number, and cancel writes the contact
     * into the phone book, with a photo only when its avatar can be fetched.
     */
    @Test
    fun aContactFromAChatIsCalledOrSavedIntoThePhoneBook() {
        // The chat is opened for Bob through a UAContact extra rather than a profile.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java)
                .putExtra("contact", UAContact("Bob", bob.webImage.url, bob.currentProfileId))).setup().get()
        // A CONTACT message whose JSON body names Carl and uses Bob's avatar URL as Carl's photo.
        val carl = MessageUAround(bob.currentProfileId,
                """{"name":"Carl","phone":"+375291234567","avatar":"${bob.webImage.url}","objectID":""}""", MessageUAround.CONTENT.CONTACT)

        chat.showContactActionDialog(carl)
        // OK starts a dial intent and writes nothing to the phone book.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        val call = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // The tel URI's scheme-specific part is the number exactly as sent.
        assertEquals("+375291234567", call.data!!.schemeSpecificPart)

        chat.showContactActionDialog(carl)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        // Carl takes four inserted rows; three of them are found by MIME type below.
        waitFor { phoneBook.inserted.size == 4 }
        val rows = phoneBook.inserted.associateBy { it.getAsString(ContactsContract.Data.MIMETYPE) }
        assertEquals("Carl", rows[ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE]!!
                .getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME))
        assertEquals("+375291234567", rows[ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE]!!
                .getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER))
        // The photo bytes equal bob.png, the file that was uploaded as Bob's avatar, so the image
        // came from the server.
        assertArrayEquals(File(app.cacheDir, "bob.png").readBytes(), rows[ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE]!!
                .getAsByteArray(ContactsContract.CommonDataKinds.Photo.PHOTO))

        // an avatar the server doesn't have: the contact is saved without a photo
        chat.showContactActionDialog(MessageUAround(bob.currentProfileId, """{"name":"Dan","phone":"+375297654321",
            "avatar":"${BuildConfig.SERVER_URL}/media/missing.png","objectID":""}""", MessageUAround.CONTENT.CONTACT))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        // 7 − 4 = 3 rows for Dan, one fewer than Carl's four because there is no photo; the last
        // of them holds the number.
        waitFor { phoneBook.inserted.size == 7 }
        assertEquals("+375297654321", phoneBook.inserted[6].getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER))
    }

    /** Opens the share screen for intent, ticks Bob and sends once the contacts are there. */
    private fun shareToBob(intent: Intent, beforeSending: () -> Unit = {}): Activity {
        val share = Robolectric.buildActivity(ShareActivity::class.java, intent.setClass(app, ShareActivity::class.java)).setup().get()
        val list = share.findViewById<RecyclerView>(R.id.contact_picker_list)
        // A single row is expected, because Bob is the only contact the picker lists.
        waitFor { rows(list).size == 1 }
        rows(list)[0].findViewById<CheckBox>(R.id.contact_picker_check).performClick()
        // Runs after Bob is ticked and before sending; the failed-upload case stops the server
        // here.
        beforeSending()
        share.findViewById<View>(R.id.contact_picker_send).performClick()
        // Every share made below is expected to end with the screen finishing.
        waitFor { share.isFinishing }
        return share
    }

    /**
     * Checks that a denied contacts permission closes the share screen, then shares text, a
     * picture with a file, a file with no network and a picture whose upload fails.
     */
    @Test
    fun sharedTextPictureAndFilesReachTheAddresseesChat() {
        // Bob's other device listens on the socket
        val received = CopyOnWriteArrayList<String>()
        // Bob's session token puts this socket on his account, so it receives what is sent to him.
        val bobSocket = OkHttpClient().newWebSocket(Request.Builder().url("${BuildConfig.SERVER_URL}/api/v1.2/ws/messages")
                .header("Authorization", "Bearer ${bob.sessionToken}").build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                received.add(text)
            }
        })
        val db = DBHelper.getInstance(profileHelper.currentProfileId)

        // the contacts refused at the disclosure: nothing can be shared, the screen closes
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS)
        // With contacts denied, a disclosure dialog appears, and its negative button closes the
        // screen.
        val refused = Robolectric.buildActivity(ShareActivity::class.java, Intent(app, ShareActivity::class.java)
                .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this")).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Runs the posted finish before the check.
        ShadowLooper.idleMainLooper()
        assertTrue(refused.isFinishing)
        // Granted again for the shares that follow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)

        shareToBob(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this"))
        // The stored body is the shared text followed by a newline.
        assertEquals("Look at this\n", db.getLastMessage(bob.currentProfileId).messageBody!!.toJSON())
        // Bob's socket receives the text.
        waitFor { received.any { it.contains("Look at this") } }

        // a picture and a file, shared together, uploaded one after the other
        val files = PhoneBook.install("share.test")
        files.file("/photo.png", picture("photo.png"), "image/png")
        files.file("/notes.txt", File(app.cacheDir, "notes.txt").apply { writeText("notes") }, "text/plain")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // A connected Wi-Fi network is reported so that the uploads are attempted.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // These MIME mappings let the app resolve the files' types from their extensions.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        shareToBob(Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                arrayListOf(Uri.parse("content://share.test/photo.png"), Uri.parse("content://share.test/notes.txt"))))
        // Locally the last message is FILES, while Bob's socket must receive both an IMAGE and a
        // FILES message.
        assertEquals(MessageUAround.CONTENT.FILES, db.getLastMessage(bob.currentProfileId).content)
        waitFor { received.any { it.contains("\"IMAGE\"") } && received.any { it.contains("\"FILES\"") } }
        // Closed with the normal closure code before the network is taken away.
        bobSocket.close(1000, null)

        // a file refused for want of a connection still finishes the screen
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null)
        shareToBob(Intent(Intent.ACTION_SEND).setType("application/octet-stream")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://share.test/notes.txt")))

        // an upload that fails still finishes the screen
        val failed = shareToBob(Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://share.test/photo.png"))) { server.stop() }
        assertTrue(failed.isFinishing)
    }
}
