package by.zenvelia.uaround.entity.message;

import by.zenvelia.uaround.entity.contacts.UAContact;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/**
 * A shared contact: {"name":..,"phone":..,"avatar":..,"objectID":..}; objectID is set when the
 * contact is a user of the app.
 */
public class BodyContact extends AbstractBody {

    private String name = "";
    private String phone = "";
    private String avatar = "";
    private String objectID = "";

    BodyContact(String json) {
        try {
            JSONObject object = new JSONObject(json);
            name = object.optString("name");
            phone = object.optString("phone");
            avatar = object.optString("avatar");
            objectID = object.optString("objectID");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The contact to show or call. Without an app user of its own, it is kept under the given id.
     */
    public UAContact getAsContactUar(String objectID) {
        UAContact contact = new UAContact(name, avatar, this.objectID.isEmpty() ? objectID : this.objectID);
        if (!phone.isEmpty()) contact.setPhones(Collections.singletonList(phone));
        return contact;
    }

    @Override
    public String toJSON() {
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("phone", phone);
            object.put("avatar", avatar);
            object.put("objectID", objectID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
