/*
 * Runs a one-to-one chat between the signed-in app user and Bob against a locally started server,
 * covering attachment sending, tapping received bubbles, and the long-press actions. Each test
 * opens ChatActivity for Bob and drives its attach menu, bubbles and dialogs through Robolectric
 * shadows. Activities the chat starts are answered by hand with receiveResult, and Bob's traffic
 * goes over a separate OkHttp socket. Results are checked in the app user's DBHelper store,
 * through HTTP fetches of uploaded files, and on the chat adapter. setUp must run before any
 * helper, because openChat, stored and fromBob read the profile ids it assigns.
 */
package by.zenvelia.uaround.ui.activity

import by.zenvelia.uaround.otherAccount
import by.zenvelia.uaround.await
import by.zenvelia.uaround.BuildConfig
import android.content.ClipboardManager
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import by.zenvelia.uaround.entity.FilesFactory
import by.zenvelia.uaround.services.WssManager
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.ProgressCallback
import by.zenvelia.uaround.task.responses.UploadFileResponse
import by.zenvelia.uaround.task.responses.UploadResponse
import by.zenvelia.uaround.ui.adapter.PhotosAdapter
import by.zenvelia.uaround.ui.adapter.chat.AbstractChatHolder
import by.zenvelia.uaround.ui.dialog.UAContactPicker
import by.zenvelia.uaround.ui.dialog.confirm.ContactPickedDialog
import by.zenvelia.uaround.utils.video_cache.VideoCache
import okhttp3.WebSocketListener
import org.junit.Assert.assertFalse
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import by.zenvelia.uaround.signInApp
import by.zenvelia.uaround.waitFor
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import by.zenvelia.uaround.R
import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.profile.AppProfileHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.entity.message.BodyFile
import by.zenvelia.uaround.entity.message.BodyFiles
import by.zenvelia.uaround.entity.message.BodyVideo
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import standin.StandInServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * A one-to-one chat's attachments, bubbles and long-press actions: the app's user signed in through
 * the app's own ProfileHelper with its socket open, the peer Bob a second device, both on the
 * stand-in server. The device's pickers are host screens: their results are handed back.
 */
@RunWith(RobolectricTestRunner::class)
class ChatAttachmentsJobTest {

    /**
     * Shared by every helper; the activities are built against this application instance, so the
     * permission grants made in setUp apply to them.
     */
    private val app = UaroundApplication.getInstance()
    private lateinit var server: StandInServer
    private lateinit var profileHelper: ProfileHelper
    private lateinit var bob: AppProfileHelper

    @Before
    fun setUp() {
        // The server starts before any account is made, because the account and sign-in helpers
        // below depend on it being up; tearDown stops it after each test.
        server = StandInServer().start()
        bob = otherAccount("Bob", "+375292222222")
        profileHelper = signInApp("+375291111111")
        // the app's socket open, as the running app keeps it
        WssManager.getInstance()
        // Both storage permissions are granted up front, so the attach flows and the image save in
        // the viewer are not stopped by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Opens a fresh chat screen for Bob, keyed by his profile id, with the activity fully set up;
     * a test that calls it twice gets two separate screens.
     */
    private fun openChat(): ChatActivity = Robolectric.buildActivity(ChatActivity::class.java,
            Intent(app, ChatActivity::class.java).putExtra("contact", UAContact("Bob", "", bob.currentProfileId))).setup().get()

    /**
     * Reads the app user's database for this chat, capped at the last twenty messages; every test
     * here stays well under that cap.
     */
    private fun stored(): List<MessageUAround> =
            DBHelper.getInstance(profileHelper.currentProfileId).getLastTwentyMessagesByProfileID(bob.currentProfileId)

    /** An item of the chat's attach menu; the screen it starts hands back result. */
    private fun attach(chat: ChatActivity, item: Int, result: Intent) {
        // The attach button has to be clicked first, so the popup exists before getLatestPopupMenu
        // reads it.
        chat.findViewById<View>(R.id.sender_attach).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
        // nextStartedActivity takes the intent the menu item started off the shadow's queue, and
        // the result is delivered against it as RESULT_OK, as a real picker would return it.
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivity, Activity.RESULT_OK, result)
    }

    /**
     * Asserts a 200 status before reading the body, so a missing upload fails here instead of
     * comparing empty bytes; use closes the response.
     */
    private fun fetch(url: String): ByteArray = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
        assertEquals(200, it.code)
        it.body!!.bytes()
    }

    /**
     * Writes a real 64×48 PNG into the cache dir on each call, overwriting any earlier copy, so
     * the photo paths receive decodable image data.
     */
    private fun picture() = File(app.cacheDir, "picked.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }

    /** An upload by Bob's device, its result once done. */
    private fun <T> uploaded(call: (ProgressCallback<T>) -> Unit): T = await { callback ->
        call(object : ProgressCallback<T> {
            override fun onProgress(progress: Int) {}
            override fun onSuccess(result: T) = callback.onSuccess(result)
            override fun onError(throwable: ExceptionWrapper) = callback.onError(throwable)
        })
    }

    /** Messages Bob's device sends over its own socket, as they reach the app's store. */
    private fun fromBob(vararg messages: Pair<MessageUAround.CONTENT, String>): List<MessageUAround> {
        // The socket is authenticated with Bob's session token, so the server treats these frames
        // as sent by Bob to the app user.
        val socket = OkHttpClient().newWebSocket(Request.Builder().url(BuildConfig.SERVER_URL + "/api/v1.2/ws/messages")
                .header("Authorization", "Bearer " + bob.sessionToken).build(), object : WebSocketListener() {})
        val start = System.currentTimeMillis()
        val sent = messages.mapIndexed { i, (content, body) ->
            MessageUAround(profileHelper.currentProfileId, body, content).apply { createdAt = start + i }
        }
        for (message in sent) socket.send(message.createJSONFromMessage(bob).toString())
        // Returns only once every sent message is in the store. The socket is closed after that,
        // with normal-closure code 1000, so no frame is cut off.
        waitFor { sent.all { message -> stored().any { it.createdAt == message.createdAt } } }
        socket.close(1000, null)
        return sent
    }

    /** The holder of message in the laid-out chat. */
    private fun holder(chat: ChatActivity, message: MessageUAround): AbstractChatHolder {
        val list = chat.chatView
        // A 30000-pixel height lets the list lay out every row. RecyclerView only has holders for
        // laid-out rows, so a short list would yield null for messages off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 30000)
        // If no message matches, indexOfFirst gives -1. The holder lookup then returns null, and
        // the cast throws, failing the test.
        val position = chat.getmChatAdapter().data.indexOfFirst { it.createdAt == message.createdAt }
        return list.findViewHolderForAdapterPosition(position) as AbstractChatHolder
    }

    private fun bubble(chat: ChatActivity, message: MessageUAround): View = holder(chat, message).itemView.findViewById(venom.turkey.R.id.root)

    @Test
    fun aPhotoAFileAVideoAContactAndAStickerAreUploadedAndSent() {
        val picture = picture()
        val paper = File(app.cacheDir, "paper.pdf").apply { writeText("%PDF-1.4 one page") }
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val chat = openChat()
        attach(chat, R.id.attach_photo, Intent().setData(Uri.fromFile(picture)))
        attach(chat, R.id.attach_file, Intent().setData(Uri.fromFile(paper)))
        attach(chat, R.id.attach_video, Intent().setData(Uri.fromFile(clip)))
        attach(chat, R.id.attach_contact, Intent().putExtra(BaseActivity.EXTRA_CONTACT, UAContact("Carol", "", "carol")))
        val stickers = Robolectric.buildActivity(StickerActivity::class.java).setup().get()
        stickers.findViewById<ListView>(R.id.stickers).performItemClick(null, 0, 0)
        // The sticker screen is run on its own: the first sticker is clicked and its result intent
        // is fed back through the attach menu.
        attach(chat, R.id.attach_sticker, shadowOf(stickers).resultIntent)

        // each one is taken by the server, the photo, file and video once uploaded
        waitFor { stored().size == 5 && stored().all { it.messageStatus == 1 } }
        assertEquals(5, chat.getmChatAdapter().itemCount)
        val sent = stored().groupBy { it.content }
        // The file and the video share the FILES content, so five messages make four groups.
        // sorted() orders the enum keys by ordinal, so the expected list follows CONTENT's
        // declaration order.
        assertEquals(listOf(MessageUAround.CONTENT.IMAGE, MessageUAround.CONTENT.CONTACT, MessageUAround.CONTENT.FILES, MessageUAround.CONTENT.STICKER),
                sent.keys.sorted())
        assertEquals("21", sent.getValue(MessageUAround.CONTENT.STICKER)[0].messageBody.toJSON())
        assertTrue(sent.getValue(MessageUAround.CONTENT.CONTACT)[0].messageBody.toJSON().contains("carol"))

        // the photo is sent as its URL, served back by the server
        val photo = sent.getValue(MessageUAround.CONTENT.IMAGE)[0].messageBody.toJSON()
        // The server URL is read from a system property with a fallback, and the photo body must
        // begin with it to count as a server URL.
        assertTrue(photo, photo.startsWith(System.getProperty("buildconfig.SERVER_URL", "http://127.0.0.1")))
        assertTrue(fetch(photo).isNotEmpty())
        // the file and the video as BodyFiles, their bytes served back as uploaded
        val files = sent.getValue(MessageUAround.CONTENT.FILES).map { it.messageBody.getDeStatedClone(it) as BodyFiles }
        val video = files.single { it.get(0) is BodyVideo }.get(0) as BodyVideo
        assertEquals(clip.readBytes().toList(), fetch(video.videoFile.urlToFile).toList())
        val file = files.single { it.get(0) !is BodyVideo }.get(0) as BodyFile
        assertEquals("%PDF-1.4 one page", String(fetch(file.urlToFile)))
    }

    @Test
    fun tappedBubblesOpenTheirViewersAndFilesDownload() {
        // Registers the pdf extension with the shadow MIME map, so the later ACTION_VIEW intent
        // can carry application/pdf.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        // Bob uploads the photo himself. Its URL is assembled from the response's host, dirname,
        // filename and extension, and that URL is used as the message body.
        val photo = uploaded<UploadResponse> { bob.postPhotoContact(picture(), it) }.let { it.host + it.dirname + it.filename + "." + it.extension }
        val paper = BodyFiles(uploaded<UploadFileResponse> { bob.postFileToServer(File(app.cacheDir, "paper.pdf").apply { writeText("%PDF-1.4 one page") }, FilesFactory.MIME_TYPE.FILE, it) }.files, FilesFactory.MIME_TYPE.FILE)
        val clip = BodyFiles(uploaded<UploadFileResponse> { bob.postFileToServer(File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096)) }, FilesFactory.MIME_TYPE.VIDEO, it) }.files, FilesFactory.MIME_TYPE.VIDEO)
        // Saved straight into the app user's database, so this photo counts as the user's own and
        // never passes through Bob's socket.
        val mine = DBHelper.getInstance(profileHelper.currentProfileId).saveMessage(bob.currentProfileId, photo, MessageUAround.CONTENT.IMAGE, profileHelper)
        // The order matters: the bubbles below are reached by index, 0 photo, 1 pdf, 2 video, 3
        // coordinate, 4 contact.
        val received = fromBob(MessageUAround.CONTENT.IMAGE to photo, MessageUAround.CONTENT.FILES to paper.toJSON(), MessageUAround.CONTENT.FILES to clip.toJSON(),
                MessageUAround.CONTENT.COORDINATE to "53.9,27.56", MessageUAround.CONTENT.CONTACT to """{"name":"Carol","phone":"+375293333333","avatar":"","objectID":"carol"}""")
        val chat = openChat()

        // Bob's photo: the viewer pages through the chat's images and saves this one, not sent by me
        bubble(chat, received[0]).performClick()
        // The tap only queues an intent, so the viewer is built from that intent by hand.
        val viewer = Robolectric.buildActivity(ImageViewActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        val pages = viewer.findViewById<RecyclerView>(R.id.photo_list).adapter as PhotosAdapter
        // The pager must hold both the user's photo and Bob's photo, identified by createdAt, so
        // the viewer pages over the chat's images and not just the tapped one.
        assertTrue((0 until pages.itemCount).map { pages.getVisibleMessage(it)!!.createdAt }.containsAll(listOf(mine.createdAt, received[0].createdAt)))
        val menu = RoboMenu(viewer).also { viewer.onCreateOptionsMenu(it); viewer.onPrepareOptionsMenu(it) }
        assertTrue(menu.findItem(R.id.save).isVisible)
        // Save is only triggered after the image view has a drawable.
        waitFor { viewer.findViewById<ImageView>(R.id.photo).drawable != null }
        viewer.onOptionsItemSelected(menu.findItem(R.id.save))
        // The saved file is named after the message's createdAt, under Pictures/UAround, with a
        // .jpeg extension.
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "UAround/${received[0].createdAt}.jpeg").length() > 0)
        assertEquals(app.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast())
        // my own photo has no save
        bubble(chat, mine).performClick()
        val own = Robolectric.buildActivity(ImageViewActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The same check as for Bob's photo, but starting from the user's own bubble: the save
        // item must be hidden.
        assertFalse(RoboMenu(own).also { own.onCreateOptionsMenu(it); own.onPrepareOptionsMenu(it) }.findItem(R.id.save).isVisible)

        bubble(chat, received[3]).performClick()
        // The coordinate bubble is checked by the class name of the started screen only; the map
        // is never built.
        assertEquals(GoogleMapActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
        bubble(chat, received[4]).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ContactPickedDialog)

        // the file and the video download on a first tap; the file then opens with its MIME type
        bubble(chat, received[1]).performClick()
        bubble(chat, received[2]).performClick()
        // The first taps on the two bubbles only start the downloads. The wait ends when
        // VideoCache can return a file for both the pdf and the video.
        waitFor { VideoCache.get().checkFile(paper.get(0) as BodyFile) != null && VideoCache.get().checkFile((clip.get(0) as BodyVideo).videoFile) != null }
        assertEquals("%PDF-1.4 one page", File(VideoCache.get().checkFile(paper.get(0) as BodyFile)!!.path).readText())
        // the host's bitmap decoder tells a real image from other data, as a device's does
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        // The second tap on the pdf, now cached, opens it instead of downloading it again.
        bubble(chat, received[1]).performClick()
        val open = shadowOf(chat).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "application/pdf"), listOf(open.action, open.type))
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        // Masking with flags checks that all three bits are set while allowing any other flags on
        // the intent.
        assertEquals(flags, open.flags and flags)
    }

    @Test
    fun longPressRepliesCopiesClaimsAndSendsOnAndOwnMessagesAreDeletedAndThePeerBlocked() {
        // Carol is a real second account and is stored as a contact, so she can appear in the
        // forward picker.
        val carol = otherAccount("Carol", "+375293333333")
        DBHelper.getInstance(profileHelper.currentProfileId).createContact(UAContact("Carol", "", carol.currentProfileId), profileHelper)
        val text = "Shall we meet at the fountain at seven?"
        val received = fromBob(MessageUAround.CONTENT.MESSAGE to text, MessageUAround.CONTENT.MESSAGE to "Fine",
                MessageUAround.CONTENT.IMAGE to BuildConfig.SERVER_URL + "/media/files/a.png")
        val chat = openChat()
        fun menuOf(message: MessageUAround): PopupMenu {
            bubble(chat, message).performLongClick()
            return ShadowPopupMenu.getLatestPopupMenu()
        }
        fun choose(menu: PopupMenu, item: Int) = shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))

        choose(menuOf(received[0]), R.id.reply)
        // The reply preview holds the first 25 characters: "Shall we meet at the foun" from the
        // 39-character text.
        assertEquals(text.substring(0, 25), chat.findViewById<TextView>(R.id.sender_reply).text.toString())
        choose(menuOf(received[0]), R.id.copy)
        assertEquals(text, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast())
        choose(menuOf(received[0]), R.id.claim)
        // The claim action starts a wrapper intent; the mail intent is read from its EXTRA_INTENT.
        val mail = shadowOf(chat).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto", "complaints@mail.example"), listOf(mail.action, mail.data!!.scheme, mail.data!!.schemeSpecificPart))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(text))

        // the image goes on to Carol, picked among the contacts
        choose(menuOf(received[2]), R.id.send)
        val picker = ShadowDialog.getLatestDialog() as UAContactPicker
        // The first row of the picker is chosen. The check that follows is that Carol's last
        // message reaches status 1, which ties the forwarded image to her chat.
        picker.findViewById<ListView>(R.id.contact_list).performItemClick(null, 0, 0)
        waitFor { DBHelper.getInstance(profileHelper.currentProfileId).getLastMessage(carol.currentProfileId)?.messageStatus == 1 }

        // my own message is deleted; a message no longer in the list changes nothing
        chat.findViewById<EditText>(R.id.sender_text).setText("See you")
        chat.findViewById<View>(R.id.sender_send).performClick()
        // The user's own text must reach status 1 before it is deleted, so the delete acts on a
        // message the server has taken.
        waitFor { stored().any { it.content == MessageUAround.CONTENT.MESSAGE && it.isMine && it.messageStatus == 1 } }
        val own = stored().single { it.isMine }
        // Only the user's own message is looked up for its delete button; the dialog's OK confirms
        // the delete.
        holder(chat, own).deleteButton!!.performClick()
        (ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok)).performClick()
        assertTrue(stored().none { it.isMine })
        // Three items remain, all from Bob. The forwarded image sits in Carol's chat, not this
        // one.
        assertEquals(3, chat.getmChatAdapter().itemCount)
        // Reports the same message deleted a second time, after it has already left the list. The
        // text rows that follow must be unchanged.
        chat.messageDeleted(own)
        assertEquals(listOf(text, "Fine"), received.take(2).map { holder(chat, it).itemView.findViewById<TextView>(R.id.message_text).text.toString() })

        // Bob blocked: the server keeps him on my ban list
        chat.findViewById<View>(R.id.ban).performClick()
        // Blocking goes through a confirm dialog, and success is signalled by the user_blocked
        // toast.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.user_blocked) }
        // The ban list is fetched with the app user's own token, so it is that user's list that
        // must contain Bob's profile id.
        val bans = OkHttpClient().newCall(Request.Builder().url(BuildConfig.SERVER_URL + "/banlist")
                .header("Authorization", "Bearer " + profileHelper.sessionToken).build()).execute().use { it.body!!.string() }
        assertTrue(bans, bans.contains(bob.currentProfileId))
    }
}
