/*
 * Persists the signed-in user's session, profile fields and app flags in one private
 * SharedPreferences file, and reads each value back with a fallback default. The injected
 * constructor opens the named file and keeps the Gson instance that turns the avatar, group and
 * gallery objects into JSON strings and back. saveProfile writes a profile field by field, the
 * load methods read those fields one at a time, and clearUser removes the user keys. Every write
 * goes through apply, so the new value is visible to later reads in the process at once and
 * reaches disk asynchronously.
 */
package by.zenvelia.uaround.db.prefs

import android.content.Context
import android.content.SharedPreferences
import android.location.Location

import by.zenvelia.uaround.entity.GalleryItemEntity
import by.zenvelia.uaround.entity.GroupEntity
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.utils.Enums

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The no-argument primary constructor leaves prefs and gson unset, so an instance must come from
 * the injected constructor; otherwise the first call throws UninitializedPropertyAccessException.
 */
@Singleton
class AppPrefHelper() : PrefHelper {
    private lateinit var prefs: SharedPreferences
    private lateinit var gson: Gson

    companion object {
        /**
         * These two keys hold the last device fix used by getLastLocation and saveLastLocation;
         * the profile position uses the separate keys PREF_KEY_USER_LATITUDE and
         * PREF_KEY_USER_LONGITUDE.
         */
        private const val PREF_KEY_USER_LOCATION_LAT = "pref.key.user.location.lat"
        private const val PREF_KEY_USER_LOCATION_LON = "pref.key.user.location.lon"

        private const val PREF_KEY_USER_SESSION_TOKEN = "pref.key.user.session.token"
        private const val PREF_KEY_USER_CRYPT_CERT = "pref.key.user.crypt.cert"

        private const val PREF_KEY_USER_ID = "pref.key.user.id"
        private const val PREF_KEY_USER_NAME = "pref.key.user.name"
        private const val PREF_KEY_USER_SEX = "pref.key.user.sex"
        private const val PREF_KEY_USER_BIRTH_DATE = "pref.key.user.birth.date"
        private const val PREF_KEY_USER_CITY = "pref.key.user.city"
        private const val PREF_KEY_USER_ABOUT = "pref.key.user.about"
        private const val PREF_KEY_USER_MAIL = "pref.key.user.mail"
        private const val PREF_KEY_USER_BALANCE = "pref.key.user.balance"
        private const val PREF_KEY_USER_LONGITUDE = "pref.key.user.pos.longitude"
        private const val PREF_KEY_USER_LATITUDE = "pref.key.user.pos.latitude"
        private const val PREF_KEY_USER_AVATAR = "pref.key.user.avatar"
        /**
         * Holds a wall-clock millisecond stamp written by setTimeBan; clearUser does not remove
         * it.
         */
        private const val PREF_KEY_TIME_BAN = "pref.key.time.ban"
        private const val PREF_KEY_USER_GALLERY = "pref.key.user.gallery"
        private const val PREF_KEY_USER_GROUP = "pref.key.user.group"
        private const val PREF_KEY_USER_FIRST_REG = "pref.key.user.first.reg"
        /**
         * The search and seen flags are also left in place by clearUser, so they outlive a logout.
         */
        private const val PREF_KEY_USER_ENABLE_SEARCH = "pref.key.user.enable.search"
        private const val PREF_KEY_USER_ENABLE_SEEN = "pref.key.user.enable.seen"
        private const val PREF_KEY_DIALOG_WELCOME = "pref.key.dialog.welcome"
    }

    @Inject
    constructor(
        context: Context,
        @PreferenceInfo prefFileName: String,
        gson: Gson
    ) : this() {
        // MODE_PRIVATE limits the file to this app's user id.
        this.prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
        this.gson = gson
    }

    override fun getLastLocation(): LatLng? {
        // Coordinates are stored as Float, which keeps about seven significant digits, so a
        // latitude of 53.9045398 comes back as roughly 53.90454.
        val lat = prefs.getFloat(PREF_KEY_USER_LOCATION_LAT, 0F)
        val lon = prefs.getFloat(PREF_KEY_USER_LOCATION_LON, 0F)

        // A pair of zeros is read as nothing stored, which is also what clearUser leaves behind; a
        // real fix at exactly 0,0 would be reported as null too.
        return if (lat == 0F && lon == 0F) {
            null
        } else {
            LatLng(lat.toDouble(), lon.toDouble())
        }
    }

    override fun saveLastLocation(location: Location) {
        prefs.edit().putFloat(PREF_KEY_USER_LOCATION_LAT, location.latitude.toFloat()).apply()
        prefs.edit().putFloat(PREF_KEY_USER_LOCATION_LON, location.longitude.toFloat()).apply()
    }

    override fun loadSessionToken(): String {
        val token = prefs.getString(PREF_KEY_USER_SESSION_TOKEN, "") ?: ""
        // Only the bare word is removed, not a following space, so a stored "Bearer abc" is
        // returned as " abc" and "abc" is returned unchanged.
        return if (token.startsWith("Bearer")) {
            token.removePrefix("Bearer")
        } else {
            token
        }
    }

    override fun setSessionToken(token: String) {
        prefs.edit().putString(PREF_KEY_USER_SESSION_TOKEN, token).apply()
    }

    override fun loadCryptCert(): String {
        return prefs.getString(PREF_KEY_USER_CRYPT_CERT, "") ?: ""
    }

    override fun setCryptCert(cert: String) {
        prefs.edit().putString(PREF_KEY_USER_CRYPT_CERT, cert).apply()
    }

    /**
     * The elvis fallback turns a nullable platform result into an empty string when the key is
     * absent.
     */
    override fun loadUserId(): String {
        return prefs.getString(PREF_KEY_USER_ID, "") ?: ""
    }

    override fun loadUserName(): String {
        return prefs.getString(PREF_KEY_USER_NAME, "") ?: ""
    }

    override fun loadUserCity(): String {
        return prefs.getString(PREF_KEY_USER_CITY, "") ?: ""
    }

    override fun loadUserMail(): String {
        return prefs.getString(PREF_KEY_USER_MAIL, "") ?: ""
    }

    override fun loadUserAbout(): String {
        return prefs.getString(PREF_KEY_USER_ABOUT, "") ?: ""
    }

    override fun loadUserAvatar(): WebImage {
        return try {
            // When the stored text is malformed JSON, Gson throws and the catch below returns a
            // default WebImage.
            val storedObject = prefs.getString(PREF_KEY_USER_AVATAR, "")
            gson.fromJson(storedObject, WebImage::class.java)
        } catch (ex: Exception) {
            WebImage()
        }
    }

    /**
     * A null group removes the key rather than storing the text "null", so the next loadUserGroup
     * finds no stored JSON.
     */
    override fun setUserGroup(group: GroupEntity?) {
        if (group != null) {
            prefs.edit().putString(PREF_KEY_USER_GROUP, gson.toJson(group)).apply()
        } else {
            prefs.edit().remove(PREF_KEY_USER_GROUP).apply()
        }
    }

    override fun loadUserGroup(): GroupEntity {
        return try {
            val storedObject = prefs.getString(PREF_KEY_USER_GROUP, "")
            gson.fromJson(storedObject, GroupEntity::class.java)
        } catch (ex: Exception) {
            // Any parse failure yields a group of type MINE_NOT_CREATED as the default.
            GroupEntity(Enums.GROUP_TYPE.MINE_NOT_CREATED)
        }
    }

    override fun loadUserGallery(): List<GalleryItemEntity> {
        return try {
            val storedObject = prefs.getString(PREF_KEY_USER_GALLERY, "")
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // GalleryItemEntity objects instead of maps; saveProfile writes with the same token
            // type.
            val loadType = object : TypeToken<List<GalleryItemEntity>>() {}.type
            gson.fromJson<List<GalleryItemEntity>>(storedObject, loadType)
        } catch (ex: Exception) {
            // Malformed gallery JSON gives an empty mutable list instead of an exception.
            arrayListOf()
        }
    }

    override fun loadUserBalance(): Int {
        return prefs.getInt(PREF_KEY_USER_BALANCE, 0)
    }

    override fun loadUserSex(): Int {
        return prefs.getInt(PREF_KEY_USER_SEX, 0)
    }

    /**
     * Reads the position written by saveProfile, with the same Float precision loss, and gives 0.0
     * when it was never saved.
     */
    override fun loadUserLat(): Double {
        return prefs.getFloat(PREF_KEY_USER_LATITUDE, 0F).toDouble()
    }

    override fun loadUserLon(): Double {
        return prefs.getFloat(PREF_KEY_USER_LONGITUDE, 0F).toDouble()
    }

    override fun loadUserBirthDate(): Calendar {
        // A missing birth date gives 0 millis, so the returned Calendar holds the epoch start in
        // the device's default time zone.
        val timeInMillis = prefs.getLong(PREF_KEY_USER_BIRTH_DATE, 0L)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis

        return calendar
    }

    /**
     * Twelve separate edits are each applied; the session token, certificate and group are not
     * part of a profile save and keep their own setters.
     */
    override fun saveProfile(profile: Profile) {
        prefs.edit().putString(PREF_KEY_USER_ID, profile.objectID).apply()
        prefs.edit().putString(PREF_KEY_USER_NAME, profile.name).apply()
        prefs.edit().putString(PREF_KEY_USER_CITY, profile.city).apply()
        prefs.edit().putString(PREF_KEY_USER_MAIL, profile.email).apply()
        prefs.edit().putString(PREF_KEY_USER_ABOUT, profile.about).apply()
        prefs.edit().putFloat(PREF_KEY_USER_LATITUDE, profile.latitude.toFloat()).apply()
        prefs.edit().putFloat(PREF_KEY_USER_LONGITUDE, profile.longitude.toFloat()).apply()
        prefs.edit().putInt(PREF_KEY_USER_SEX, profile.sex).apply()
        prefs.edit().putInt(PREF_KEY_USER_BALANCE, profile.balance).apply()
        prefs.edit().putLong(PREF_KEY_USER_BIRTH_DATE, profile.birthDate.timeInMillis).apply()
        // The avatar and the gallery are stored as JSON strings, to be parsed back by
        // loadUserAvatar and loadUserGallery.
        prefs.edit().putString(PREF_KEY_USER_AVATAR, gson.toJson(profile.webImage)).apply()
        prefs.edit().putString(PREF_KEY_USER_GALLERY, gson.toJson(profile.gallery, object : TypeToken<List<GalleryItemEntity>>() {}.type)).apply()
    }

    override fun loadUserFirstReg(): Boolean {
        return prefs.getBoolean(PREF_KEY_USER_FIRST_REG, false)
    }

    override fun setUserFirstReg(flag: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_USER_FIRST_REG, flag).apply()
    }

    override fun loadUserEnableSearch(): Boolean {
        return prefs.getBoolean(PREF_KEY_USER_ENABLE_SEARCH, false)
    }

    override fun setUserEnableSearch(flag: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_USER_ENABLE_SEARCH, flag).apply()
    }

    /**
     * The seen flag defaults to true, while the other flags in this class default to false.
     */
    override fun loadUserEnableSeen(): Boolean {
        return prefs.getBoolean(PREF_KEY_USER_ENABLE_SEEN, true)
    }

    override fun setUserEnableSeen(flag: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_USER_ENABLE_SEEN, flag).apply()
    }

    override fun setDialogFlagWelcome(flag: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_DIALOG_WELCOME, flag).apply()
    }

    /**
     * Zero means setTimeBan has never run.
     */
    override fun getTimeBan(): Long {
        return prefs.getLong(PREF_KEY_TIME_BAN, 0)
    }

    override fun setTimeBan() {
        // Stores System.currentTimeMillis(), so the elapsed time is now minus getTimeBan();
        // changing the device clock moves that difference.
        prefs.edit().putLong(PREF_KEY_TIME_BAN, System.currentTimeMillis()).apply()
    }

    /**
     * Removes 19 of the 22 keys, including the session token, certificate and last location; the
     * search flag, seen flag and ban stamp stay.
     */
    override fun clearUser() {
        prefs.edit().remove(PREF_KEY_USER_SESSION_TOKEN).apply()
        prefs.edit().remove(PREF_KEY_USER_CRYPT_CERT).apply()
        prefs.edit().remove(PREF_KEY_USER_ID).apply()
        prefs.edit().remove(PREF_KEY_USER_NAME).apply()
        prefs.edit().remove(PREF_KEY_USER_MAIL).apply()
        prefs.edit().remove(PREF_KEY_USER_SEX).apply()
        prefs.edit().remove(PREF_KEY_USER_BIRTH_DATE).apply()
        prefs.edit().remove(PREF_KEY_USER_CITY).apply()
        prefs.edit().remove(PREF_KEY_USER_ABOUT).apply()
        prefs.edit().remove(PREF_KEY_USER_BALANCE).apply()
        prefs.edit().remove(PREF_KEY_USER_LONGITUDE).apply()
        prefs.edit().remove(PREF_KEY_USER_LATITUDE).apply()
        prefs.edit().remove(PREF_KEY_USER_AVATAR).apply()
        prefs.edit().remove(PREF_KEY_USER_GALLERY).apply()
        prefs.edit().remove(PREF_KEY_USER_GROUP).apply()
        prefs.edit().remove(PREF_KEY_USER_FIRST_REG).apply()
        prefs.edit().remove(PREF_KEY_DIALOG_WELCOME).apply()
        prefs.edit().remove(PREF_KEY_USER_LOCATION_LAT).apply()
        prefs.edit().remove(PREF_KEY_USER_LOCATION_LON).apply()
    }

}
