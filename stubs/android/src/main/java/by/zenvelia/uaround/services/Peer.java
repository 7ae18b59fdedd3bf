/*
 * Stand-in for the call's media peer connection (WebRTC on a device: microphone, speaker and the
 * media transport, none of which exists under Robolectric). It keeps what the socket signals for
 * the current call, the remote session description and the ICE candidates MessageParser hands it;
 * no media flows.
 */
package by.zenvelia.uaround.services;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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
