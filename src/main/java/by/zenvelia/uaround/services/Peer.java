package by.zenvelia.uaround.services;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote side of the current call as the socket signals it: its session description and the
 * ICE candidates it sent, for the call screen to apply.
 */
public class Peer {

    private JSONObject remoteDescription;
    private final List<JSONObject> remoteCandidates = new ArrayList<>();

    public synchronized void setRemoteDescription(JSONObject sdp) {
        remoteDescription = sdp;
    }

    public synchronized void setRemoteCandidates(JSONObject candidate) {
        remoteCandidates.add(candidate);
    }

    public synchronized JSONObject getRemoteDescription() {
        return remoteDescription;
    }

    public synchronized List<JSONObject> getRemoteCandidates() {
        return new ArrayList<>(remoteCandidates);
    }
}
