/*
 * Tests ChatMessageAdapter with a ProfileHelper built as a java.lang.reflect.Proxy and a
 * RecyclerViewMessageClick that logs each callback into clicks. message() builds test messages,
 * setting type 1 for the user's own messages and 0 for others. The tests check the view type and
 * holder class for every content kind in both directions. They also check that binding an incoming
 * message changes its stored status, and that a long press reports only the long-click callback.
 */
package by.zenvelia.uaround.ui.adapter

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.entity.MessageUAround.CONTENT
import by.zenvelia.uaround.interfaces.RecyclerViewMessageClick
import by.zenvelia.uaround.ui.adapter.chat.AbstractChatHolder
import by.zenvelia.uaround.ui.adapter.chat.ChatMessageAdapter
import by.zenvelia.uaround.ui.adapter.chat.HolderChatContact
import by.zenvelia.uaround.ui.adapter.chat.HolderChatCoordinate
import by.zenvelia.uaround.ui.adapter.chat.HolderChatFileContent
import by.zenvelia.uaround.ui.adapter.chat.HolderChatImageNewContent
import by.zenvelia.uaround.ui.adapter.chat.HolderChatImageSticker
import by.zenvelia.uaround.ui.adapter.chat.HolderChatRefferalContent
import by.zenvelia.uaround.ui.adapter.chat.HolderChatText
import by.zenvelia.uaround.ui.adapter.chat.HolderChatVideoContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ChatMessageAdapterTest {

    /**
     * The random id serves both as the current profile id and as the key for DBHelper.getInstance.
     */
    private val owner = UUID.randomUUID().toString()
    /**
     * The proxy answers three method names; every other call returns null.
     */
    private val ph = Proxy.newProxyInstance(ProfileHelper::class.java.classLoader, arrayOf(ProfileHelper::class.java)) { _, method, _ ->
        when (method.name) {
            "getCurrentProfileId" -> owner
            "isSeenInLocal" -> false
            "getWebImage" -> WebImage()
            else -> null
        }
    } as ProfileHelper
    private val clicks = ArrayList<String>()
    private val click = object : RecyclerViewMessageClick {
        override fun onItemClick(message: MessageUAround, holder: AbstractChatHolder) { clicks.add("item") }
        override fun onLongItemClick(message: MessageUAround, view: View) { clicks.add("long ${view.tag}") }
        override fun onAvatarClick(message: MessageUAround) { clicks.add("avatar") }
        override fun deleteMessage(message: MessageUAround) { clicks.add("delete") }
    }
    /**
     * Holder layouts are inflated in a context themed with AppTheme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val adapter = ChatMessageAdapter(context, null, click, ph)
    private val parent = FrameLayout(context)

    /**
     * createdAt defaults to 1; the database test passes distinct values because it looks messages
     * up by them.
     */
    private fun message(content: CONTENT, body: String, mine: Boolean, createdAt: Long = 1L) =
            MessageUAround("peer", body, content).apply {
                setType(if (mine) 1 else 0)
                setCreatedAt(createdAt)
            }

    @Test
    fun viewTypeAndHolderFollowTheContentAndTheDirection() {
        // The two FILES bodies differ only in their JSON type, VIDEO or FILE, and that type alone
        // selects the video holder or the file holder.
        val video = """{"type":"VIDEO","files":[{"url":"https://files.example/v.mp4","ext":"mp4","name":"v"}]}"""
        val file = """{"type":"FILE","files":[{"url":"https://files.example/a.pdf","ext":"pdf","name":"a"}]}"""
        val cases = listOf(
                Triple(CONTENT.MESSAGE, "hi", 1 to HolderChatText::class.java),
                Triple(CONTENT.IMAGE, "https://files.example/p.jpg", 2 to HolderChatImageNewContent::class.java),
                Triple(CONTENT.CONTACT, """{"name":"Ann"}""", 3 to HolderChatContact::class.java),
                Triple(CONTENT.COORDINATE, "10.5,20.25", 4 to HolderChatCoordinate::class.java),
                Triple(CONTENT.FILES, video, 5 to HolderChatVideoContent::class.java),
                Triple(CONTENT.REFERRAL, """[{"operation":"transfer","amount":50}]""", 6 to HolderChatRefferalContent::class.java),
                Triple(CONTENT.STICKER, "21", 7 to HolderChatImageSticker::class.java),
                Triple(CONTENT.FILES, file, 8 to HolderChatFileContent::class.java))
        for (mine in listOf(true, false)) {
            for ((content, body, expected) in cases) {
                adapter.data.clear()
                adapter.data.add(message(content, body, mine))
                val type = adapter.getItemViewType(0)
                // The type is a base of 10 for own messages or 20 for incoming ones, plus the case
                // number: an own sticker is 17 and an incoming file is 28.
                assertEquals("$content mine=$mine", (if (mine) 10 else 20) + expected.first, type)
                val holder = adapter.onCreateViewHolder(parent, type)
                assertSame(expected.second, holder.javaClass)
                // Own layouts hold root_card and incoming ones hold the sender's image view, so
                // each holder is checked for the view of its side.
                val bubble = if (mine) R.id.root_card else R.id.img_profile_image
                assertTrue(holder.itemView.findViewById<View>(bubble) != null)
            }
        }
    }

    @Test
    fun bindingAnIncomingMessageMarksItReadInTheDatabase() {
        val db = DBHelper.getInstance(owner)
        // saveMessage returns the stored message, and that returned object goes into the adapter.
        val incoming = db.saveMessage(message(CONTENT.MESSAGE, "hi", false, 100L), owner)
        val own = db.saveMessage(message(CONTENT.MESSAGE, "hello", true, 200L).apply { messageStatus = 1 }, owner)
        adapter.data.addAll(listOf(incoming, own))

        // Each position gets a holder made for its own type and is bound once.
        for (position in 0..1) adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)), position)

        // Binding moves the incoming message to status 3, both in memory and in the stored row,
        // while the own message keeps status 1.
        assertEquals(3, incoming.messageStatus)
        // getMessageByMS is queried with the createdAt value as text, 100 for the incoming message
        // and 200 for the own one.
        assertEquals(3, db.getMessageByMS("100").messageStatus)
        assertEquals(1, db.getMessageByMS("200").messageStatus)
    }

    @Test
    fun aLongPressIsHandledWithoutTheClick() {
        adapter.data.add(message(CONTENT.MESSAGE, "hi", false))
        // Type 21 is an incoming text holder; the logged "long 7" shows that the groupId set here
        // is the tag of the long-pressed view.
        val holder = adapter.onCreateViewHolder(parent, 21).apply { groupId = 7 }
        holder.bindChatMessage(adapter.data[0])
        val root = holder.itemView.findViewById<View>(R.id.root)

        // performLongClick returns true only when a listener consumes the press, and the log then
        // holds only the long entry, with no item click.
        assertTrue(root.performLongClick())
        assertEquals(listOf("long 7"), clicks)
    }
}
