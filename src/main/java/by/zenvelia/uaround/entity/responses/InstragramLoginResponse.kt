package by.zenvelia.uaround.entity.responses

import by.zenvelia.uaround.utils.getStringDefault
import org.json.JSONException
import org.json.JSONObject

/**
 * Instagram's user answer, {"data":{"id","username","full_name","profile_picture","bio"}} (or that
 * object alone). The name is the full name, or the user name when there is none.
 */
class InstragramLoginResponse @Throws(JSONException::class) constructor(json: JSONObject) : AbstractSocialLoginResponse(json) {
    @Throws(JSONException::class)
    override fun unParse(json: JSONObject) {
        val user = json.optJSONObject("data") ?: json
        id = user.getString("id")
        val fullName = user getStringDefault "full_name"
        name = if (fullName.isNotEmpty()) fullName else user getStringDefault "username"
        imageUrl = user getStringDefault "profile_picture"
        about = user getStringDefault "bio"
    }
}
