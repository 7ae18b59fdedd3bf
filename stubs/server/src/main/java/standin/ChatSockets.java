/*
 * Stand-in for the app's message socket (part of StandInServer, not the real server), at the url
 * WssClient opens with its Bearer. It relays each message to its addressee ("dst") with the
 * sender's id, name and avatar, answers with the statuses MessageParser reads (1 taken, 2 delivered
 * when the addressee acknowledges "sender;time"; 3, read, is relayed from the reader), sends
 * SETTINGS on connect and PING now and then, and keeps what a user cannot get now for the next
 * connection.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

import static standin.StandInServer.obj;

final class ChatSockets {

    private final StandInServer server;
    private final Map<String, WebSocket> open = new HashMap<>();
    private final Map<String, List<String>> waiting = new HashMap<>();
    /** "sender;addressee;time" of each message relayed and not yet acknowledged by its addressee. */
    private final Set<String> unacknowledged = new HashSet<>();
    private ScheduledExecutorService pings;

    ChatSockets(StandInServer server) {
        this.server = server;
    }

    /** The upgrade of a confirmed session; anything else is refused with 400 (never 401/403/409, which ban the device). */
    MockResponse upgrade(String token) {
        StandInServer.Session session = server.sessions.get(token);
        if (session == null || !session.confirmed) return StandInServer.error(400, "unknown session", "");
        String userId = session.userId;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (server) {
                    WebSocket before = open.put(userId, webSocket);
                    if (before != null) before.close(1000, "replaced by a new connection");
                    webSocket.send(obj("type", "SETTINGS", "src", userId, "time", System.currentTimeMillis(),
                            "data", obj("androidVer", System.getProperty("standin.androidVer", "0"))).toString());
                    List<String> kept = waiting.remove(userId);
                    if (kept != null) for (String text : kept) webSocket.send(text);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                synchronized (server) {
                    try {
                        received(userId, webSocket, text);
                    } catch (RuntimeException e) {
                        System.err.println("stand-in socket: dropped " + text + ": " + e);
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                onClosed(webSocket, code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                synchronized (server) {
                    open.remove(userId, webSocket);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                onClosed(webSocket, 1006, String.valueOf(t));
            }
        });
    }

    private void received(String userId, WebSocket webSocket, String text) {
        if (!text.trim().startsWith("{")) {
            // "sender;time": the addressee got the message (or, with its own id, the SETTINGS ack)
            String[] ack = text.trim().split(";", 2);
            if (ack.length == 2 && unacknowledged.remove(ack[0] + ";" + userId + ";" + ack[1]))
                deliver(ack[0], status(userId, ack[0], ack[1], "2"));
            return;
        }
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : null;
        if ("PING".equals(StandInServer.string(json, "type")) || (data != null && "PING".equals(StandInServer.string(data, "type")))) {
            webSocket.send(obj("data", obj("type", "PONG")).toString());
            return;
        }
        String dst = StandInServer.string(json, "dst");
        StandInServer.Account sender = server.accounts.get(userId);
        StandInServer.Account addressee = server.accounts.get(dst);
        if (addressee == null || addressee.bans.contains("2:" + userId)) return;
        String time = json.has("time") ? json.get("time").getAsString() : String.valueOf(System.currentTimeMillis());
        json.addProperty("src", userId);
        json.addProperty("name", sender.name);
        json.addProperty("time", Long.parseLong(time));
        if (sender.avatar != null) json.add("avatar", StandInServer.image(sender.avatar));
        deliver(dst, json.toString());
        if ("MESSAGE".equals(StandInServer.string(json, "type")) && !"STATUS_MESSAGE".equals(StandInServer.string(json, "content"))) {
            unacknowledged.add(userId + ";" + dst + ";" + time);
            deliver(userId, status(dst, userId, time, "1"));
        }
    }

    /** A STATUS_MESSAGE about the message of the given time, from its other side. */
    private static String status(String from, String to, String time, String status) {
        return obj("type", "MESSAGE", "content", "STATUS_MESSAGE", "src", from, "dst", to, "time", Long.parseLong(time), "body", status).toString();
    }

    /** Sends now if the user's socket is open, else keeps it for the next connection. */
    void deliver(String userId, String text) {
        synchronized (server) {
            WebSocket socket = open.get(userId);
            if (socket == null || !socket.send(text)) waiting.computeIfAbsent(userId, k -> new ArrayList<>()).add(text);
        }
    }

    void startPings(int seconds) {
        pings = Executors.newSingleThreadScheduledExecutor();
        pings.scheduleAtFixedRate(() -> {
            synchronized (server) {
                for (WebSocket socket : open.values()) socket.send(obj("type", "PING").toString());
            }
        }, seconds, seconds, TimeUnit.SECONDS);
    }

    void stop() {
        if (pings != null) pings.shutdownNow();
        synchronized (server) {
            for (WebSocket socket : open.values()) socket.close(1001, "server stopping");
            open.clear();
        }
    }
}
