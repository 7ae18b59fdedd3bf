/*
 * Exercises DBHelper against a real per-user database: message paging by creation time, image
 * paging around an opened image, unread counts, contacts updated in place, and one instance per
 * user id.
 */
package by.zenvelia.uaround.db

import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.contacts.UAContact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DBHelperTest {

    // a fresh user, and so a fresh database file, for every test
    private val db = DBHelper.getInstance(UUID.randomUUID().toString())

    /**
     * Stores a message for owner "owner" whose text is "m" plus its time. By default it is a plain
     * MESSAGE of type 0 with status 0.
     */
    private fun save(peer: String, createdAt: Long, content: MessageUAround.CONTENT = MessageUAround.CONTENT.MESSAGE,
                     type: Int = 0, status: Int = 0): MessageUAround =
            db.saveMessage(MessageUAround(peer, "m$createdAt", content).apply {
                setCreatedAt(createdAt)
                setType(type)
                messageStatus = status
            }, "owner")

    /**
     * Turns messages into offsets from T0, so the expected lists read as small numbers.
     */
    private fun List<MessageUAround>.times() = map { it.createdAt - T0 }

    @Test
    fun pagesHoldTheLastTwentyAndTheTwentyBeforeATime() {
        for (i in 1..25L) save("peer", T0 + i)
        save("other", T0 + 30)

        // Twenty-five messages at offsets 1..25 give a last page of 6..25 in ascending order, and
        // the other peer's message at 30 stays out.
        assertEquals((6..25L).toList(), db.getLastTwentyMessagesByProfileID("peer").times())
        // Before T0+22 the page holds the twenty earlier messages newest first, 21 down to 2, so
        // the boundary time itself is excluded.
        assertEquals((21 downTo 2L).toList(), db.getTwentyMessagesByProfileIDFromMS("peer", T0 + 22).times())
    }

    @Test
    fun imagePagesSkipOtherContentAndMarkTheOpenedImage() {
        for (i in 1..6L) save("peer", T0 + i, if (i % 2 == 0L) MessageUAround.CONTENT.IMAGE else MessageUAround.CONTENT.MESSAGE)
        val opened = db.getMessageByMS("${T0 + 4}")

        val page = db.getTwentyImageMessages("peer", opened)
        assertEquals(listOf(2L, 4, 6), page.first!!.times())
        // The second value is the opened image's index in the page: offset 4 sits at index 1 of 2,
        // 4, 6, the three even-offset images.
        assertEquals(1, page.second)
        // With true only the image after the opened one comes back; with false only the one before
        // it.
        assertEquals(listOf(6L), db.getNextTwentyImageMessages("peer", opened, true).times())
        assertEquals(listOf(2L), db.getNextTwentyImageMessages("peer", opened, false).times())
    }

    @Test
    fun unreadCountsFollowTheReadStatusAndSplitChatsFromRelations() {
        save("contact", T0 + 1)
        save("contact", T0 + 2)
        save("contact", T0 + 3, type = 1)
        save("stranger", T0 + 4)
        db.createContact(UAContact("Ann", "", "contact"), "owner")

        // Of the three messages from contact, two count as unread, and the one of type 1 is not
        // among them.
        assertEquals(2, db.countUnreadMessagesByProfileID("contact"))
        db.setMessageRead("${T0 + 1}")
        assertEquals(1, db.countUnreadMessagesByProfileID("contact"))
        assertEquals(3, db.getMessageByMS("${T0 + 1}").messageStatus)
        // After one is read, the contact's remaining unread message counts under chats, and the
        // stranger's, who has no contact row, under relations.
        assertEquals(1, db.getUnreadMessagesInChats())
        assertEquals(1, db.getUnreadMessagesInRelations())
    }

    @Test
    fun contactsAreCreatedThenUpdatedInPlace() {
        assertNull(db.getContactByID("u1"))
        db.createContact(UAContact("Ann", "a.jpg", "u1"), "owner")
        db.updateContact(UAContact("Anna", "b.jpg", "u1"), "owner")

        val contacts = db.allUAContacts
        assertEquals(1, contacts.size)
        assertEquals("Anna", contacts[0].name)
        assertEquals("b.jpg", db.getContactByID("u1").avatar)
    }

    @Test
    fun anotherUserIdOpensAnotherDatabase() {
        save("peer", T0 + 1)
        val next = DBHelper.getInstance(UUID.randomUUID().toString())

        assertNotSame(db, next)
        assertEquals(0, next.getMessagesByProfileID("peer").size)
    }

    companion object {
        // 13-digit times, as the message dates are
        const val T0 = 1_600_000_000_000L
    }
}
