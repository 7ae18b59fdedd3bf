package by.zenvelia.uaround.entity.eventbus;

import org.json.JSONArray;

/**
 * The ladder (top list) as the socket sent it.
 */
public class LadderEventBus {

    public final JSONArray ladder;

    public LadderEventBus(JSONArray ladder) {
        this.ladder = ladder;
    }
}
