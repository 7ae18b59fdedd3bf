package by.zenvelia.uaround.db.prefs

import android.location.Location
import by.zenvelia.uaround.entity.GalleryItemEntity
import by.zenvelia.uaround.entity.GroupEntity
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.entity.WebImage
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar

/**
 * Every load and get method but getLastLocation returns a non-null type, so implementations must
 * supply a default when nothing has been stored yet. getLastLocation returns null then.
 */
interface PrefHelper{
    fun saveProfile(userData: Profile)
    fun setSessionToken(token: String)
    fun loadSessionToken():String

    // DATA
    fun loadUserId():String
    fun loadUserName():String
    fun loadUserEnableSeen():Boolean
    fun loadUserEnableSearch():Boolean
    fun loadUserGroup():GroupEntity
    fun loadUserBirthDate(): Calendar
    fun loadUserCity():String
    fun loadUserMail():String
    fun loadUserSex():Int
    fun loadUserAbout():String
    fun loadUserAvatar(): WebImage
    fun loadUserGallery():List<GalleryItemEntity>
    fun loadUserFirstReg():Boolean
    fun loadUserBalance():Int

    fun loadUserLat():Double
    fun loadUserLon():Double
    fun saveLastLocation(location: Location)
    /**
     * Callers get only coordinates back as a LatLng, not the accuracy or time held by the saved
     * Location.
     */
    fun getLastLocation():LatLng?

    fun setCryptCert(cert: String)
    fun loadCryptCert():String

    // TIME BAN
    fun setTimeBan()
    fun getTimeBan():Long

    fun clearUser()

    fun setUserEnableSeen(enable: Boolean)
    fun setUserEnableSearch(enable: Boolean)
    fun setUserFirstReg(enable: Boolean)
    fun setUserGroup(groupEntity: GroupEntity?)
    fun setDialogFlagWelcome(enable: Boolean)
}
