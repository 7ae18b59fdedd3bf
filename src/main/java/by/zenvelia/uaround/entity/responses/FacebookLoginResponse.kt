/*
 * Fills the social login fields from a Facebook profile JSON: id, full name, a gender code, a
 * Graph picture link built from the id, email, and the birthday split into day, month and year.
 */
package by.zenvelia.uaround.entity.responses

import by.zenvelia.uaround.utils.getStringDefault

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class FacebookLoginResponse @Throws(JSONException::class) constructor(json: JSONObject) : AbstractSocialLoginResponse(json) {
    @Throws(JSONException::class)
    override fun unParse(json: JSONObject) {
        id = json getStringDefault "id"
        // getString throws JSONException when last_name is absent, and unParse declares that
        // exception.
        name = (json getStringDefault "first_name") + " " + json.getString("last_name")
        val gender = json getStringDefault "gender"
        // Only the exact string "male" gives 1; any other value, including an empty one, gives 0.
        this.gender = if (gender == "male") 1 else 0
        imageUrl = "https://graph.facebook.com/$id/picture?type=large"
        email = json getStringDefault "email"
        val date = json getStringDefault "birthday"
        if (date.isNotEmpty()) {
            val cal = Calendar.getInstance()
            try {
                // Two-digit year pattern: "03/14/90" gives day 14, month 3, year 1990. A birthday
                // in another form leaves day, month and year untouched, as an empty one does.
                cal.time = SimpleDateFormat("MM/dd/yy", Locale.ENGLISH).parse(date) ?: Date()
            } catch (e: ParseException) {
                e.printStackTrace()
                return
            }
            day = cal[Calendar.DAY_OF_MONTH]
            // Calendar months count from zero, so March comes back as 2 and is stored as 3.
            month = cal[Calendar.MONTH] + 1
            year = cal[Calendar.YEAR]
        }
    }
}
