/*
 * Checks how WebImage builds a URL from its JSON parts, host + dirname + filename + "." +
 * extension, and how resize adds a size suffix to the file name. It also checks that empty, null
 * and extension-less URLs pass through resize unchanged.
 */
package by.zenvelia.uaround.entity

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebImageTest {

    @Test
    fun urlJoinsTheServerPartsAndResizeNamesTheScaledCopy() {
        // The JSON keys are lowercase "dirname" and "filename", unlike the camel-case properties.
        val image = WebImage(JSONObject("""{"host":"https://cdn.example/","dirname":"u/1/","filename":"ava","extension":"jpg","format":"webImage"}"""))
        assertEquals("https://cdn.example/u/1/ava.jpg", image.url)
        // Resizing puts "_200" between the file name and its extension.
        assertEquals("https://cdn.example/u/1/ava_200.jpg", image.getUrl(WebImage.RESIZE_VALUE.VALUE200))
        assertEquals("https://cdn.example/u/1/ava_1024.jpg", WebImage.resize(image.url, WebImage.RESIZE_VALUE.VALUE1024))
        assertEquals("webImage", image.format)
    }

    @Test
    fun emptyOrForeignUrlsAreNotResized() {
        assertTrue(WebImage().isEmpty)
        assertEquals("", WebImage().url)
        assertEquals("", WebImage.resize("", WebImage.RESIZE_VALUE.VALUE300))
        // A null URL comes back as null, and an empty one as empty.
        assertNull(WebImage.resize(null, WebImage.RESIZE_VALUE.VALUE300))
        val graph = "https://graph.facebook.com/1/picture?type=large"
        // When the last path segment has no extension, as here with "picture?type=large", the URL
        // is returned as it is.
        assertEquals(graph, WebImage.resize(graph, WebImage.RESIZE_VALUE.VALUE320))
        // A dot earlier in the path does not count: "file" has no extension, so nothing is
        // inserted.
        assertEquals("https://cdn.example/dir.v2/file", WebImage.resize("https://cdn.example/dir.v2/file", WebImage.RESIZE_VALUE.VALUE320))
    }
}
