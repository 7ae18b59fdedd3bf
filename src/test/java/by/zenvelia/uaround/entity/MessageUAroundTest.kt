/*
 * Checks that MessageUAround turns every content kind into socket JSON and back, and that the
 * parsed bodies have the shapes the app reads. It also checks that a group message keeps its
 * author, and that the enum orders match what stored rows rely on. Each sender and receiver is a
 * ProfileHelper built as a dynamic proxy by signedIn. A message is built for a recipient id,
 * written with the sender's profile, then parsed once with the receiver's profile and once with
 * the sender's.
 */
package by.zenvelia.uaround.entity

import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.message.BodyFiles
import by.zenvelia.uaround.entity.message.BodyMessage
import by.zenvelia.uaround.entity.message.BodyReferral
import by.zenvelia.uaround.entity.message.BodyVideo
import by.zenvelia.uaround.entity.purchases.RetardedIOSRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * Robolectric supplies the application context and a working org.json, which a plain JVM unit test
 * does not have.
 */
@RunWith(RobolectricTestRunner::class)
class MessageUAroundTest {

    /**
     * The signed-in user as the message needs it: id, name and avatar. AppProfileHelper cannot be
     * built in a test, so this answers only those three.
     */
    private fun signedIn(id: String, name: String): ProfileHelper =
        Proxy.newProxyInstance(ProfileHelper::class.java.classLoader, arrayOf(ProfileHelper::class.java)) { _, method, _ ->
            when (method.name) {
                "getCurrentProfileId" -> id
                "getCurrentProfileName" -> name
                "getWebImage" -> WebImage().apply { host = "https://h/"; dirName = "a/"; fileName = name; extension = "png" }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ProfileHelper

    private val alice = signedIn("alice", "Alice")
    private val bob = signedIn("bob", "Bob")

    /**
     * Holds one body per CONTENT value, each in the text form that toJSON gives back, because the
     * round trip compares against received.messageBody.toJSON().
     */
    private val bodies = mapOf(
        MessageUAround.CONTENT.MESSAGE to "hello",
        MessageUAround.CONTENT.IMAGE to "https://h/a/p.jpg",
        MessageUAround.CONTENT.CONTACT to """{"name":"Carl","phone":"+375291234567","avatar":"","objectID":"carl"}""",
        MessageUAround.CONTENT.COORDINATE to "53.9,27.56",
        // In the text form JSON writes "/" as "\/".
        MessageUAround.CONTENT.FILES to """{"type":"VIDEO","files":[{"url":"https:\/\/h\/v.mp4","ext":"mp4","name":"v"}]}""",
        MessageUAround.CONTENT.REFERRAL to BodyReferral(RetardedIOSRequest("transfer", "", "money", 50), true).toJSON(),
        MessageUAround.CONTENT.STICKER to "21",
        MessageUAround.CONTENT.STATUS_MESSAGE to "3"
    )

    @Test
    fun everyContentSurvivesTheSocketJsonBothWays() {
        // Fails as soon as a CONTENT value has no entry in bodies, so a new content kind cannot
        // escape the round trip.
        assertEquals(MessageUAround.CONTENT.values().toSet(), bodies.keys)
        for ((content, body) in bodies) {
            val sent = MessageUAround("bob", body, content)
            // Alice is the sender, so her id, name and avatar go into the JSON.
            val json = sent.createJSONFromMessage(alice)

            // Parsing with Bob as the current profile makes the message incoming: the type is
            // TO_ME and objectID is the other party, Alice.
            val received = MessageUAround(RuntimeEnvironment.getApplication(), json, bob)
            assertEquals(content, received.content)
            // The content name is the assertion message, so a failure names the content kind that
            // broke.
            assertEquals(content.name, body, received.messageBody!!.toJSON())
            assertEquals(sent.createdAt, received.createdAt)
            assertEquals(MessageUAround.TYPE.TO_ME, received.type)
            assertEquals("alice", received.objectID)
            assertEquals("Alice", received.name)
            assertEquals("https://h/a/Alice.png", received.image.url)

            // Alice's other device sees her own message to Bob.
            val echoed = MessageUAround(RuntimeEnvironment.getApplication(), json, alice)
            // With the sender as current profile the same JSON reads as FROM_ME, and objectID
            // switches to the recipient, bob.
            assertEquals(MessageUAround.TYPE.FROM_ME, echoed.type)
            assertEquals("bob", echoed.objectID)
        }
    }

    @Test
    fun bodiesHaveTheShapesTheParserReads() {
        // A REFERRAL body is sent as the first object of the "attach" array, carrying the
        // operation and amount of the RetardedIOSRequest.
        val referral = MessageUAround("bob", bodies[MessageUAround.CONTENT.REFERRAL], MessageUAround.CONTENT.REFERRAL)
            .createJSONFromMessage(alice).getJSONArray("attach").getJSONObject(0)
        assertEquals("transfer", referral.getString("operation"))
        assertEquals(50, referral.getInt("amount"))

        val status = MessageUAround("bob", "2", MessageUAround.CONTENT.STATUS_MESSAGE)
        // A STATUS_MESSAGE body is kept as a BodyMessage whose text is the status string itself.
        assertEquals("2", (status.messageBody as BodyMessage).messageText)

        val files = MessageUAround("bob", bodies[MessageUAround.CONTENT.FILES], MessageUAround.CONTENT.FILES)
        // The FILES JSON parses into a BodyFiles whose first entry is a BodyVideo, and its URL
        // loses the "\/" escaping.
        val video = (files.messageBody as BodyFiles)[0] as BodyVideo
        assertEquals("https://h/v.mp4", video.videoFile.urlToFile)
        // The message's mimeType follows the "type":"VIDEO" field of the body.
        assertEquals(FilesFactory.MIME_TYPE.VIDEO, files.mimeType)
    }

    @Test
    fun groupMessagesBelongToTheirAuthorEvenWhenOwn() {
        // The message goes to "group", but the group parser reads it from the author's side.
        val json = MessageUAround("group", "hi", MessageUAround.CONTENT.MESSAGE).createJSONFromMessage(alice)
        val own = GroupMessageUAround(alice, json)
        // objectID is the author, alice, not the destination "group", even though Alice is also
        // the current profile.
        assertEquals("alice", own.objectID)
        assertTrue(own.isMine)
        // The group message id is the message's "time" value written as a string.
        assertEquals(json.getLong("time").toString(), own.groupMessageID)
    }

    @Test
    fun enumOrdersAreTheStoredOnes() {
        // DBHelper's image queries take content_type 1 and 4; ChatMessageAdapter's view types
        // number the contents 1..7 in this order; the unread count takes message_type 0.
        assertEquals(
            listOf("MESSAGE", "IMAGE", "CONTACT", "COORDINATE", "FILES", "REFERRAL", "STICKER"),
            MessageUAround.CONTENT.values().take(7).map { it.name }
        )
        // These ordinals are stored values: if the enum order changed, stored rows and view types
        // would point at other contents.
        assertEquals(1, MessageUAround.CONTENT.IMAGE.ordinal)
        assertEquals(4, MessageUAround.CONTENT.FILES.ordinal)
        assertEquals(0, MessageUAround.TYPE.TO_ME.ordinal)
        val stored = MessageUAround()
        // setType maps the stored integer back to the enum, so 0 must read as TO_ME.
        stored.setType(0)
        assertEquals(MessageUAround.TYPE.TO_ME, stored.type)
    }
}
