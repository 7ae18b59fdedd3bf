/*
 * Checks that AppPrefHelper.saveProfile writes each profile field its loaders read back. It also
 * checks that clearUser resets the account keys but keeps the ban time and the search and seen
 * flags.
 */
package by.zenvelia.uaround.db.prefs

import org.robolectric.RuntimeEnvironment
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.entity.WebImage
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPrefHelperTest {

    private val prefs = AppPrefHelper(RuntimeEnvironment.getApplication(), "uaround_pref", Gson())

    /**
     * Builds a profile with every checked field set, saves it through prefs and returns it.
     */
    private fun savedProfile() = Profile().apply {
        objectID = "u1"
        name = "Ann"
        email = "ann@mail.example"
        city = "Minsk"
        about = "hi"
        sex = 1
        balance = 40
        latitude = 53.9
        longitude = 27.5
        birthDate.timeInMillis = 631_152_000_000L
        webImage = WebImage().apply { fileName = "avatar" }
    }.also { prefs.saveProfile(it) }

    @Test
    fun saveProfileStoresWhatAProfileIsRebuiltFrom() {
        savedProfile()

        assertEquals("u1", prefs.loadUserId())
        assertEquals("Ann", prefs.loadUserName())
        assertEquals("ann@mail.example", prefs.loadUserMail())
        assertEquals("Minsk", prefs.loadUserCity())
        assertEquals("hi", prefs.loadUserAbout())
        assertEquals(1, prefs.loadUserSex())
        assertEquals(40, prefs.loadUserBalance())
        assertEquals(53.9, prefs.loadUserLat(), 1e-5)
        assertEquals(631_152_000_000L, prefs.loadUserBirthDate().timeInMillis)
        assertEquals("avatar", prefs.loadUserAvatar().fileName)
    }

    @Test
    fun clearUserKeepsTheBanAndTheSearchAndSeenFlagsOnly() {
        savedProfile()
        prefs.setSessionToken("tok")
        prefs.setCryptCert("cert")
        prefs.setUserFirstReg(true)
        prefs.setTimeBan()
        prefs.setUserEnableSearch(true)
        prefs.setUserEnableSeen(false)

        prefs.clearUser()

        // After clearUser, the token, cert and id read as empty strings, the balance as 0 and the
        // first-registration flag as false.
        assertEquals("", prefs.loadSessionToken())
        assertEquals("", prefs.loadCryptCert())
        assertEquals("", prefs.loadUserId())
        assertEquals(0, prefs.loadUserBalance())
        assertFalse(prefs.loadUserFirstReg())
        // The ban time survives as nonzero, and the search and seen flags keep the values set just
        // before, true and false.
        assertNotEquals(0L, prefs.getTimeBan())
        assertTrue(prefs.loadUserEnableSearch())
        assertFalse(prefs.loadUserEnableSeen())
    }
}
