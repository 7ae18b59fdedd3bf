/*
 * Converts a Profile into what the server takes: a JSONObject, an AccountRequest for editing, and
 * a hash-sum change check, plus two small read helpers. toServerJSON also reads and may clear the
 * first-registration flag in SharedPreference, so calling it changes state.
 */
package by.zenvelia.uaround.flawor

import android.location.Location

import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.task.requests.AccountRequest
import by.zenvelia.uaround.utils.SharedPreference
import by.zenvelia.uaround.utils.Utils

import org.json.JSONException
import org.json.JSONObject

fun Profile.toServerJSON(): JSONObject {
    val json = JSONObject()
    try {
        json.put("name", name)
        // The birth date is sent in whole seconds, so 1,000,000,500 ms becomes 1,000,000.
        json.put("birthday", birthDate.timeInMillis / 1000)
        json.put("isMale", sex)
        json.put("aboutMe", about)
        json.put("city", city)

        json.put("lat", "$latitude")
        json.put("lng", "$longitude")
        val sharedPreference = SharedPreference.getInstance()
        // The flag is cleared only when a last known location exists, so until one is found every
        // call checks again and sends no extra coordinates.
        if (sharedPreference.isFirstReg) {
            val location = Utils.getLastKnownLocation(UaroundApplication.getInstance())
            if (location != null) {
                sharedPreference.isFirstReg = false
                json.put("latitude", "${location.latitude}")
                json.put("longitude", "${location.longitude}")
            }
        }
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return json
}

fun Profile.toEditRequest(location: Location?): AccountRequest {
    return AccountRequest(
        name,
        birthDate.timeInMillis / 1000,
        sex,
        email,
        if (about == "") "no info" else about,
        city,
        "$latitude",
        "$longitude",
        location?.latitude?.toString(),
        location?.longitude?.toString()
    )
}

fun Profile.checkChanges(sum: Int): Boolean {
    // The caller must have built sum with this same formula, including seconds cut to Int; the Int
    // addition may wrap, and it only has to wrap the same way on both sides.
    return sum == name.hashCode() + email.hashCode() + about.hashCode() + city.hashCode() + sex + (birthDate.timeInMillis / 1000).toInt()
}

fun Profile.isEmpty(): Boolean {
    return name.isEmpty() || webImage.isEmpty()
}

fun Profile.flavorProfileInfo(): String {
    return "$city, $ageAsText"
}
