package by.zenvelia.uaround.services;

import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.observer.Observers;
import by.zenvelia.uaround.utils.Enums;
import by.zenvelia.uaround.utils.message_parser.MessageParser;
import by.zenvelia.uaround.utils.message_parser.WssClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one owner of the message socket. Everything that reaches the WssClient goes through one
 * background thread, in order, because connecting blocks; what arrives is parsed as a socket
 * message.
 */
public class WssManager extends MessageParser {

    private static final String TAG = "WSS_MANAGER";

    private static WssManager instance;

    static {
        // Each sign that the app is in use (re)connects the socket of the signed-in user.
        Observers.Companion.getTimerTrigger().subscribe(trigger -> {
            synchronized (WssManager.class) {
                if (instance != null) instance.connect();
            }
        });
    }

    private final WssClient wssClient = new WssClient();
    private final Peer peer = new Peer();
    private final ExecutorService socketThread = Executors.newSingleThreadExecutor();

    private WssManager(ProfileHelper profileHelper) {
        super(profileHelper);
    }

    /**
     * Called once the application has its ProfileHelper; later calls keep the first one.
     */
    public static synchronized void init(ProfileHelper profileHelper) {
        if (instance == null) instance = new WssManager(profileHelper);
    }

    public static WssManager getInstance() {
        return getInstance(true);
    }

    /**
     * With connect set, a socket that is not alive is (re)built first; the PONG answer passes
     * false, as it answers on the socket that just spoke.
     */
    public static synchronized WssManager getInstance(boolean connect) {
        if (instance == null)
            throw new IllegalStateException("WssManager.init(ProfileHelper) has not been called");
        if (connect) instance.connect();
        return instance;
    }

    /**
     * Sends a message its caller has just saved.
     */
    public static WssManager getInstance(MessageUAround message) {
        WssManager manager = getInstance();
        manager.sendMessage(message.createJSONFromMessage(manager.profileHelper).toString());
        return manager;
    }

    private void connect() {
        socketThread.execute(() -> {
            if (!wssClient.isAlive()) wssClient.createWebSocket(profileHelper, "WssManager");
        });
    }

    /**
     * Text that cannot go out now waits in the client's queue until the socket connects.
     */
    public void sendMessage(String message) {
        socketThread.execute(() -> {
            if (!wssClient.send(message)) wssClient.setActionMessage(message);
        });
    }

    public void sendMessage(JSONObject message) {
        sendMessage(message.toString());
    }

    public void closeConnection(String from) {
        socketThread.execute(() -> wssClient.fullClose(from));
    }

    /**
     * One text frame from the socket.
     */
    public void onConnectMessage(String message) {
        try {
            parseJSONObjectByType(UaroundApplication.getInstance(), new JSONObject(message));
        } catch (JSONException e) {
            UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, TAG, "not a JSON message: " + message);
        }
    }

    public Peer getPeer() {
        return peer;
    }

    /**
     * Acknowledges a message that came over the socket, in the "objectID;createdAt" form.
     */
    @Override
    public void messageReceived(MessageUAround message) {
        sendMessage(message.getObjectID() + ";" + message.getCreatedAt());
    }
}
