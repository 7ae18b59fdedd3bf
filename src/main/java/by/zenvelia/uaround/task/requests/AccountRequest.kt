package by.zenvelia.uaround.task.requests

/**
 * The editable profile, under the names Profile.toServerJSON uses: birthday in whole seconds,
 * isMale 1 or 0, lat/lng the profile's place, latitude/longitude the device's position (sent only
 * when known).
 */
class AccountRequest(
    val name: String?,
    val birthday: Long,
    val isMale: Int,
    val email: String?,
    val aboutMe: String?,
    val city: String?,
    val lat: String?,
    val lng: String?,
    val latitude: String?,
    val longitude: String?
)
