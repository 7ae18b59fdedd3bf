package by.zenvelia.uaround.entity.responses

import org.json.JSONException
import org.json.JSONObject

/**
 * A profile read from a social network's answer, to fill the app profile with. gender is 1 for a
 * man and 0 otherwise; day, month (1..12) and year are 0 while the birthday is unknown.
 */
abstract class AbstractSocialLoginResponse @Throws(JSONException::class) constructor(json: JSONObject) {
    var id: String = ""
    var name: String = ""
    var imageUrl: String = ""
    var email: String = ""
    var city: String? = null
    var about: String? = null
    var gender: Int = 0
    var day: Int = 0
    var month: Int = 0
    var year: Int = 0

    init {
        unParse(json)
    }

    @Throws(JSONException::class)
    abstract fun unParse(json: JSONObject)
}
