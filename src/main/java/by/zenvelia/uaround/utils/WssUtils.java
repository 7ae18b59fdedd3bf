/*
 * Builds one JSON call signal and hands it to the WssManager singleton. The switch picks the type,
 * plus a code for the three BYE kinds; src and dst are then the sender's and the peer's ids. A
 * JSONException is only printed, and whatever was built is still passed on.
 */
package by.zenvelia.uaround.utils;

import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.entity.eventbus.CallEventBusEntity;
import by.zenvelia.uaround.services.WssManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WssUtils {

    /**
     * Sends a call event to profileId in the socket form the parser reads: the BYE kinds as
     * {"type":"BYE","code":200|101|300}, the others by their type name.
     */
    public static void sendCallEvent(String profileId, CallEventBusEntity.CALL_EVENT event, Profile profile) {
        JSONObject json = new JSONObject();
        try {
            // For example, BYE_BUSY is sent as type BYE with code 101, and BYE_VIDEO as type BYE
            // with code 300.
            switch (event) {
                case BYE:
                    json.put(Constants.TYPE, Constants.BYE).put(Constants.CODE, 200);
                    break;
                case BYE_BUSY:
                    json.put(Constants.TYPE, Constants.BYE).put(Constants.CODE, 101);
                    break;
                case BYE_VIDEO:
                    json.put(Constants.TYPE, Constants.BYE).put(Constants.CODE, 300);
                    break;
                case MEDIA_PAUSE:
                    json.put(Constants.TYPE, Constants.MEDIA_PAUSE);
                    break;
                case MEDIA_RESUME:
                    json.put(Constants.TYPE, Constants.MEDIA_RESUME);
                    break;
                case VIDEO_PAUSE:
                    // VIDEO_PAUSE goes out under the VIDEOMUTE constant, not its own name.
                    json.put(Constants.TYPE, Constants.VIDEOMUTE);
                    break;
                default:
                    // Any other event sends its enum name, so renaming a constant changes what the
                    // other side receives.
                    json.put(Constants.TYPE, event.name());
                    break;
            }
            // The sender's id is read from the given profile, so profile must not be null.
            json.put(Constants.SRC, profile.getObjectID());
            json.put(Constants.DST, profileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WssManager.getInstance().sendMessage(json);
    }
}
