/*
 * Keeps one WebSocket connection to the message server, built with the nv-websocket-client
 * library, and buffers work while it is down. Callers queue offline actions or raw text through
 * setAction and setActionMessage, and runCustomActions sends them only while isAlive();
 * onConnected drains them again, so anything queued earlier goes out once the socket opens.
 * createWebSocket opens the socket with a bearer token, and its listener callbacks update
 * connectionStatus, post LOST events and hand failures to reconnectLogic, which waits, counts
 * attempts against BuildConfig.RECONNECT_LIMIT and calls createWebSocket again. fullClose sets
 * FINALIZED, which stops both onDisconnected and reconnectLogic, then drops the socket so the next
 * createWebSocket starts fresh.
 */
package by.zenvelia.uaround.utils.message_parser;

import by.zenvelia.uaround.BuildConfig;
import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.entity.eventbus.ConnectionEventBus;
import by.zenvelia.uaround.interfaces.IOfflineServiceAction;
import by.zenvelia.uaround.observer.Observers;
import by.zenvelia.uaround.services.WssManager;
import by.zenvelia.uaround.task.ServerSettingKt;
import by.zenvelia.uaround.utils.Enums;
import by.zenvelia.uaround.utils.Utils;

import com.neovisionaries.ws.client.OpeningHandshakeException;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class WssClient {

    /**
     * Milliseconds, used three ways: as the factory's connect timeout, as the age after which an
     * in-progress attempt counts as stale in createWebSocket, and as the pause before a delayed
     * reconnect.
     */
    private static final int CONNECTION_TIMEOUT = 7000;
    /**
     * Seconds before the one-shot freeze check scheduled by startTimer runs.
     */
    private static final long CHECKER_TIME = 20;
    private static final long LIVE_TIME = 10;

    //SOCKET
    private WebSocket mWebSocketClient;

    //ENUMS
    private Enums.CONNECTION_STATUS connectionStatus;

    //QUEUE
    private Queue<IOfflineServiceAction> queuedActions;
    private Queue<String> queuedMessages;

    //LOGIC
    private int reconnectCount;
    /**
     * Wall-clock millis at the start of the latest attempt; createWebSocket compares it with
     * CONNECTION_TIMEOUT and the freeze check compares it with 14000 ms.
     */
    private long connectionStarted;

    /**
     * Pending freeze check; startTimer and closeConnection dispose it, so at most one check is
     * scheduled at a time.
     */
    private Disposable disposable;

    public WssClient() {
        // Both queues are FIFO, so actions and messages leave in the order they were added.
        queuedActions = new ArrayDeque<>();
        queuedMessages = new ArrayDeque<>();
        reconnectCount = 0;
        connectionStarted = 0;

        // Starting as FINALIZED keeps isAlive false and makes reconnectLogic refuse to retry until
        // createWebSocket moves to CONNECTION_IN_PROGRESS.
        setConnectionStatus(Enums.CONNECTION_STATUS.FINALIZED);
    }

    //QUEUE

    public void setAction(IOfflineServiceAction action) {
        // If the socket is connected the action runs at once on the calling thread; otherwise it
        // waits for onConnected.
        queuedActions.add(action);
        runCustomActions();
    }

    public void setActionMessage(String message) {
        queuedMessages.add(message);
        runCustomActions();
    }

    /**
     * Synchronized so a drain from a caller thread cannot interleave with the one started by
     * onConnected. isAlive is checked before each item, so if the connection drops partway
     * through, the rest stay queued for the next connect. All actions run before any message is
     * sent.
     */
    private synchronized void runCustomActions() {
        while (!queuedActions.isEmpty() && isAlive()) {
            IOfflineServiceAction action = queuedActions.poll();
            if (action != null)
                action.onServiceConnected(WssManager.getInstance());
            else
                UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "cannot run custom action queue, socket connected: " + isAlive() + ", action: " + null);
        }

        while (!queuedMessages.isEmpty() && isAlive()) {
            String message = queuedMessages.poll();
            if (message != null) {
                UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "SENDING QUEUE: " + message);
                send(message);
            }
            else
                UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "cannot run custom action queue, socket connected: " + isAlive() + ", action: " + null);
        }
    }

    //LOGIC

    public synchronized void createWebSocket(final ProfileHelper profileHelper, String from) {
        UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "createWebSocket() by " + from);
        Profile profile;
        // If the profile cannot be read, this returns without touching the status or the socket,
        // and no retry is scheduled.
        try {
            profile = profileHelper.getProfile();
        }
        catch (Exception e) {
            UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "get profile exception, cannot create wss");
            return;
        }
        if (this.mWebSocketClient != null) {
            // Example: an attempt started at t=0 and this call comes at t=8000; 0+7000 < 8000, so
            // the attempt is treated as stale and is closed and rebuilt. At t=5000 the call only
            // logs and returns. The recursive call gets past this block because fullClose has set
            // the socket to null.
            if (connectionStatus == Enums.CONNECTION_STATUS.CONNECTION_IN_PROGRESS && (connectionStarted + CONNECTION_TIMEOUT) < System.currentTimeMillis()) {
                UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "socket timeout bug solver inited");
                this.fullClose("PROGRESS CHECKER");
                UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "socket timeout bug solver finished");
                createWebSocket(profileHelper, "PROGRESS CHECKER");
            } else UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "wss not null, awaiting previous result");
            return;
        }
        UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "initiating server wss");

        profile.getObjectID();
        profileHelper.getSessionToken();

        // Set before the status changes, so both stale checks measure from this attempt.
        connectionStarted = System.currentTimeMillis();
        String uri = ServerSettingKt.serverUrl("https://messages.chat.example/api/v1.2/ws/messages");
        UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "connecting socket " + uri);
        this.setConnectionStatus(Enums.CONNECTION_STATUS.CONNECTION_IN_PROGRESS);

        try {
            WebSocketFactory webSocketFactory = new WebSocketFactory();
            webSocketFactory.setConnectionTimeout(CONNECTION_TIMEOUT);

            mWebSocketClient = webSocketFactory.createSocket(uri);
            // Added before connect() so the token is sent in the opening handshake.
            mWebSocketClient.addHeader("Authorization", "Bearer " + profileHelper.getSessionToken());
            mWebSocketClient.addListener(new WebSocketAdapter() {

                @Override
                public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                    UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "Connected!");
                    setConnectionStatus(Enums.CONNECTION_STATUS.CONNECTED);

                    // Resetting here makes the limit count only consecutive failures.
                    reconnectCount = 0;

                    runCustomActions();
                }

                @Override
                public void onConnectError(WebSocket websocket, WebSocketException exception) {
                    UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "SOCKET onError RECEIVED (onConnectError): " + exception.getMessage());
                    setConnectionStatus(Enums.CONNECTION_STATUS.DISCONNECTED);
                    EventBus.getDefault().post(new ConnectionEventBus(ConnectionEventBus.CONNECTION.LOST));
                    reconnectLogic(profileHelper, false);
                }

                @Override
                public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
                    // fullClose sets FINALIZED before it disconnects, so a deliberate close
                    // neither posts LOST nor reconnects.
                    if (connectionStatus == Enums.CONNECTION_STATUS.FINALIZED) return;
                    UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "SOCKET OnClose RECEIVED, remote: " + closedByServer);
                    setConnectionStatus(Enums.CONNECTION_STATUS.DISCONNECTED);
                    EventBus.getDefault().post(new ConnectionEventBus(ConnectionEventBus.CONNECTION.LOST));
                    // A close from the client side or the network triggers a retry; a close
                    // started by the server finalizes with no retry.
                    if (!closedByServer) reconnectLogic(profileHelper, false);
                    else fullClose("SERVER");
                }

                @Override
                public void onError(WebSocket websocket, WebSocketException cause) {
                    UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "SOCKET onError RECEIVED (onError): " + cause.getMessage());
                    setConnectionStatus(Enums.CONNECTION_STATUS.DISCONNECTED);
                    EventBus.getDefault().post(new ConnectionEventBus(ConnectionEventBus.CONNECTION.LOST));
                    reconnectLogic(profileHelper, false);
                }

                @Override
                public void onTextMessage(WebSocket websocket, String text) {
                    // Every text frame is passed unchanged to WssManager.
                    WssManager.getInstance().onConnectMessage(text);
                }
            });

            // connect() blocks this thread, which holds the monitor, until the handshake succeeds
            // or throws. startTimer is reached only after a normal return.
            mWebSocketClient.connect();
            startTimer(profileHelper);
        } catch (OpeningHandshakeException e) {
            // A rejected handshake never reaches reconnectLogic from here. 3xx responses only log
            // the redirect target, and 401, 403 or 409 set a time ban and run the no-auth
            // handling.
            int statusCode = e.getStatusLine().getStatusCode();
            if (statusCode >= 300 && statusCode <= 399) {
                String locationURL = e.getHeaders().get("Location").get(0);
                UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "SOCKET onError GLOBAL1: " + locationURL);
            } else {
                UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "SOCKET onError GLOBAL2: " + e.getStatusLine().toString());
                UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "SOCKET onError GLOBAL2: " + e.getHeaders().toString());
                UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "SOCKET onError GLOBAL2: " + e.toString());
                if (statusCode == 401 || statusCode == 403 || statusCode == 409) {
                    profileHelper.setTimeBan();
                    Utils.noAuth(profileHelper);
                }
            }
        } catch (Exception e) {
            try {
                UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "SOCKET onError GLOBAL: " + e.getMessage());
            }
            catch (Exception ee) {
                ee.printStackTrace();
            }
            // fullClose leaves the socket null, so the retry below builds a new one.
            fullClose("GLOBAL ERROR");
            // FINALIZED would stop reconnectLogic, so the failed attempt counts as a lost connection.
            setConnectionStatus(Enums.CONNECTION_STATUS.DISCONNECTED);
            // immediate=true skips the close and the 7-second pause in reconnectLogic.
            reconnectLogic(profileHelper, true);
        }
    }

    /**
     * Returns false without queuing when not connected; callers that need buffering use
     * setActionMessage.
     */
    public boolean send(String content) {
        if (isAlive()) {
            mWebSocketClient.sendText(content);
            if (content != null && content.contains("\"type\":\"M")) {
                UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "Restart timer");
            }
            return true;
        }
        UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "NOT SENT, NOWHERE TO SEND MESSAGE!");
        return false;
    }

    public boolean isAlive() {
        // CONNECTED is set only in onConnected, so a socket that is still connecting or has failed
        // reports false.
        return (connectionStatus == Enums.CONNECTION_STATUS.CONNECTED && mWebSocketClient != null);
    }

    /**
     * Only pending actions are dropped; queued text messages remain.
     */
    public void removeCustomAction() {
        this.queuedActions.clear();
    }

    public synchronized void fullClose(String from) {
        try {
            UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "full close() by " + from);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The status has to be FINALIZED before disconnect(), because disconnect fires
        // onDisconnected, which checks it.
        setConnectionStatus(Enums.CONNECTION_STATUS.FINALIZED);
        closeConnection();
        this.mWebSocketClient = null;
    }

    public void startTimer(final ProfileHelper profileHelper) {
        if (disposable != null) disposable.dispose();
        // Maybe.empty() with delay completes once after CHECKER_TIME seconds, with no item.
        // Example: an attempt started at t=0 and still in progress at the 20 s check has run
        // longer than 14 s, so it is rebuilt.
        disposable = Maybe.empty()
                .delay(CHECKER_TIME, TimeUnit.SECONDS)
                .doOnComplete(() -> {
                    // restart a connection attempt that has hung far beyond its timeout
                    if (connectionStatus == Enums.CONNECTION_STATUS.CONNECTION_IN_PROGRESS && (System.currentTimeMillis() - connectionStarted) > 14000L) {
                        fullClose("FREEZE SOLVER");
                        UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "socket waked up after freeze");
                        createWebSocket(profileHelper, "FREEZE SOLVER");
                    }
                })
                .subscribe();
    }

    /**
     * Disconnects and cancels the freeze check but keeps the socket reference; callers decide
     * whether to drop it.
     */
    private synchronized void closeConnection() {
        UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "closeConnection()");
        if (this.mWebSocketClient != null) {
            UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "closing wss");
            this.mWebSocketClient.disconnect();
            UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "wss closed");
        }
        if (disposable != null) disposable.dispose();
    }

    /**
     * Synchronized, and the delayed path sleeps CONNECTION_TIMEOUT while holding this object's
     * monitor, so other synchronized calls such as fullClose and createWebSocket wait until it
     * ends.
     */
    private synchronized void reconnectLogic(final ProfileHelper profileHelper, boolean immediate) {
        UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "reconnectLogic(" + immediate + ")");
        // Another attempt is already underway or has succeeded, so this failure does not start a
        // second one.
        if (connectionStatus == Enums.CONNECTION_STATUS.CONNECTED || connectionStatus == Enums.CONNECTION_STATUS.CONNECTION_IN_PROGRESS) {
            UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", connectionStatus + ", reconnection start stop");
            reconnectCount = 0;
            return;
        }
        if (!immediate) {
            closeConnection();
            try {
                Thread.sleep(CONNECTION_TIMEOUT);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        reconnectCount++;
        UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "reconnect count: " + reconnectCount);
        // Example: with a limit of 3, the third consecutive failure stops the retries; a
        // successful onConnected resets the count to 0.
        if (reconnectCount >= BuildConfig.RECONNECT_LIMIT) {
            UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "reconnect limit reached, stop reconnecting");
            // A later createWebSocket() builds a fresh connection instead of awaiting this one.
            this.mWebSocketClient = null;
            return;
        }
        // Checked again after the sleep, because during those 7 s fullClose may have set FINALIZED
        // or another attempt may have begun.
        if (connectionStatus == Enums.CONNECTION_STATUS.FINALIZED || connectionStatus == Enums.CONNECTION_STATUS.CONNECTED || connectionStatus == Enums.CONNECTION_STATUS.CONNECTION_IN_PROGRESS) {
            UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", connectionStatus + ", reconnection proceed stop");
            reconnectCount = 0;
            return;
        }
        // Cleared so createWebSocket builds a new socket instead of taking its "awaiting previous
        // result" branch.
        this.mWebSocketClient = null;
        createWebSocket(profileHelper, "RECONNECT");
    }

    //SETTERS

    private void setConnectionStatus(Enums.CONNECTION_STATUS connectionStatus) {
        UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "connection status changed: " + connectionStatus.name());
        this.connectionStatus = connectionStatus;
        // Observers are notified on every call, even when the status has not changed.
        Observers.Companion.socketStateChanged(this.connectionStatus);
    }

}
