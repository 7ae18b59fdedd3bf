/*
 * Reads the phone book reply and builds one UAContact per key of its contacts object. Each new
 * contact takes the phones of the local contact with the same name and is written to the user's
 * DBHelper before being returned.
 */
package by.zenvelia.uaround.entity.retrofit

import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.entity.contacts.UAContact

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Converter

internal class ApiPhoneBookJSONConverter(val phoneBook: ArrayList<UAContact>,
                                         val userId: String): Converter<ResponseBody, List<UAContact?>> {

    override fun convert(responseBody: ResponseBody): ArrayList<UAContact> {
        val res = ArrayList<UAContact>()
        try {
            val json = JSONObject(responseBody.string())
            val data = json.getJSONObject("contacts")
            // names() is null for an empty contacts object, so no entries give an empty list.
            val names = data.names() ?: JSONArray()
            val count = names.length()
            for (i in 0 until count) {
                val contact = data.getJSONObject(names[i].toString())
                val id = names[i] as String
                // isNull is true for a missing or JSON null avatar, and either case falls back to
                // an empty WebImage.
                val webImage = if (!contact.getJSONObject("user").isNull("avatar"))
                    WebImage(contact.getJSONObject("user").getJSONObject("avatar"))
                else
                    WebImage()
                val name = contact.getString("name")
                val cNew = UAContact(name, webImage.getUrl(), id)
                // Every local contact is checked, so if several share the name, the last one's
                // phones win; with no match, nothing is copied.
                phoneBook.forEach { cOld ->
                    if (cOld.name == name) {
                        cNew.phones = cOld.phones
                    }
                }
                //local nsync
                if (DBHelper.getInstance(userId).getContactByID(id) != null)
                    DBHelper.getInstance(userId).updateContact(cNew, userId)
                else
                    DBHelper.getInstance(userId).createContact(cNew, userId)
                res.add(cNew)
            }
        } catch (ignore: Throwable) {

        }
        // Any error, such as a missing name or user, ends the loop. Contacts converted before it
        // are still returned and already stored.
        return res
    }
}
