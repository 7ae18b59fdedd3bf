package by.zenvelia.uaround.entity;

import by.zenvelia.uaround.db.profile.EmptyProfileException;
import by.zenvelia.uaround.db.profile.ProfileHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message of a group in the socket form of MessageUAround. objectID is always its author, and
 * the group knows it by its time, which is also the paging key of the group's comments.
 */
public class GroupMessageUAround extends MessageUAround {

    private String groupMessageID;

    public GroupMessageUAround(ProfileHelper profileHelper, JSONObject json) throws JSONException, EmptyProfileException {
        readJSON(json, profileHelper);
        groupMessageID = String.valueOf(getCreatedAt());
    }

    public String getGroupMessageID() {
        return groupMessageID;
    }
}
