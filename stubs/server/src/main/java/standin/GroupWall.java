/*
 * Stand-in for the app's group service (part of StandInServer, not the real server): each user's
 * one group, its subscribers and its wall. Wall posts are kept in MessageUAround's socket form,
 * known by their time, and go to the subscribers' sockets as MessageParser's SUBSCRIBE branch reads
 * them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static standin.StandInServer.body;
import static standin.StandInServer.error;
import static standin.StandInServer.image;
import static standin.StandInServer.obj;
import static standin.StandInServer.ok;
import static standin.StandInServer.string;

final class GroupWall {

    private GroupWall() {
    }

    static StandInServer.Group mine(StandInServer server, StandInServer.Account me) {
        return server.groups.values().stream().filter(g -> g.owner.equals(me.id)).findFirst().orElse(null);
    }

    static MockResponse route(StandInServer server, RecordedRequest request, String method, List<String> path, HttpUrl url,
                              StandInServer.Account me) throws IOException {
        StandInServer.Group mine = mine(server, me);
        String at = method + " /" + String.join("/", path);
        if (at.equals("GET /groups")) return ok(obj("groups", list(server, me, url)));
        if (at.equals("POST /groups") || at.equals("POST /groups/temp")) {
            if (mine == null) {
                mine = new StandInServer.Group();
                mine.id = server.nextId();
                mine.owner = me.id;
                mine.created = System.currentTimeMillis();
                mine.temp = true;
                server.groups.put(mine.id, mine);
            }
            if (at.equals("POST /groups")) {
                JsonObject group = body(request).getAsJsonObject("group");
                mine.name = string(group, "name");
                mine.description = string(group, "description");
                mine.website = string(group, "website");
                mine.phone = string(group, "phone");
                mine.tags = group.has("tags") && group.get("tags").isJsonArray() ? group.getAsJsonArray("tags") : new JsonArray();
                mine.temp = false;
            }
            mine.modified = System.currentTimeMillis();
            return ok(obj("idGroup", mine.id));
        }
        if (path.size() >= 2 && path.get(1).equals("mine")) {
            if (mine == null) return error(404, "no group", me.id);
            if (at.equals("DELETE /groups/mine")) {
                server.groups.remove(mine.id);
                return ok(null);
            }
            StandInServer.Image image = server.upload(request, url, me.id, "group-" + path.get(2));
            if (path.get(2).equals("avatar")) mine.avatar = image;
            else mine.background = image;
            JsonObject fields = image(image);
            if (mine.avatar != null) fields.add("avatar", image(mine.avatar));
            if (mine.background != null) fields.add("background", image(mine.background));
            return ok(fields);
        }
        StandInServer.Group group = server.groups.get(Integer.parseInt(path.get(1)));
        if (group == null) return error(404, "no such group", path.get(1));
        String action = path.size() > 2 ? path.get(2) : "";
        if (method.equals("GET") && action.isEmpty()) return ok(obj("group", group(server, group)));
        if (action.equals("subscribe")) group.followers.add(me.id);
        else if (action.equals("unsubscribe")) group.followers.remove(me.id);
        else if (method.equals("GET")) return ok(obj("comments", page(group, url)));
        else if (method.equals("POST")) post(server, group, me, string(body(request), "message"));
        else if (!group.comments.removeIf(c -> c.get("time").getAsString().equals(path.get(3))
                && (c.get("src").getAsString().equals(me.id) || group.owner.equals(me.id))))
            return error(404, "no such message of yours", path.get(3));
        return ok(null);
    }

    /**
     * The groups made (not temp), raised ones first, then the oldest first; search keeps those whose name, description
     * or tags hold it. Each is marked subscribed when the caller follows it; offset and limit take one page.
     */
    private static JsonArray list(StandInServer server, StandInServer.Account me, HttpUrl url) {
        String search = url.queryParameter("search") == null ? "" : url.queryParameter("search").toLowerCase();
        JsonArray page = new JsonArray();
        server.groups.values().stream().filter(g -> !g.temp)
                .filter(g -> (g.name + " " + g.description + " " + g.tags).toLowerCase().contains(search))
                .sorted(Comparator.comparingLong((StandInServer.Group g) -> -g.raisedAt).thenComparingInt(g -> g.id))
                .skip(StandInServer.intParam(url, "offset", 0)).limit(StandInServer.intParam(url, "limit", 20))
                .forEach(g -> {
                    JsonObject json = group(server, g);
                    json.addProperty("subscribed", g.followers.contains(me.id));
                    page.add(json);
                });
        return page;
    }

    /** Newest first: the limit comments older than the one named by message (all when it is absent). */
    private static JsonArray page(StandInServer.Group group, HttpUrl url) {
        String before = url.queryParameter("message");
        int limit = StandInServer.intParam(url, "limit", 25);
        JsonArray page = new JsonArray();
        for (int i = group.comments.size() - 1; i >= 0 && page.size() < limit; i--) {
            JsonObject comment = group.comments.get(i);
            if (before == null || before.isEmpty() || comment.get("time").getAsLong() < Long.parseLong(before)) page.add(comment);
        }
        return page;
    }

    private static void post(StandInServer server, StandInServer.Group group, StandInServer.Account me, String text) {
        long time = System.currentTimeMillis();
        if (!group.comments.isEmpty()) time = Math.max(time, group.comments.get(group.comments.size() - 1).get("time").getAsLong() + 1);
        JsonObject message = obj("type", "MESSAGE", "content", "MESSAGE", "src", me.id, "dst", "groups/" + group.id,
                "name", me.name, "time", time, "body", text);
        if (me.avatar != null) message.add("avatar", image(me.avatar));
        group.comments.add(message);
        group.modified = time;
        JsonArray data = new JsonArray();
        data.add(message);
        JsonObject frame = obj("type", "SUBSCRIBE", "subscribe", "groups/" + group.id, "data", data);
        for (String follower : group.followers) if (!follower.equals(me.id)) server.sockets.deliver(follower, frame.toString());
    }

    /** The group under GroupEntity's field names: gallery items as GalleryItemEntity, the admin's avatar as Profile's webImage. */
    static JsonObject group(StandInServer server, StandInServer.Group group) {
        StandInServer.Account owner = server.accounts.get(group.owner);
        JsonObject profile = server.user(owner, owner);
        if (owner.avatar != null) profile.add("webImage", image(owner.avatar));
        JsonObject json = obj("ID", group.id, "name", group.name, "description", group.description, "website", group.website,
                "phone", group.phone, "tags", group.tags, "created", group.created, "modifyed", group.modified,
                "raised", group.raisedAt, "followers", group.followers.size(), "temp", group.temp,
                "profile", profile);
        if (group.avatar != null) json.add("groupImage", image(group.avatar));
        if (group.background != null) json.add("backgroundImage", image(group.background));
        JsonArray gallery = new JsonArray();
        for (StandInServer.Image image : group.gallery) gallery.add(obj("webImage", image(image), "miniDescription", image.description));
        json.add("gallery", gallery);
        return json;
    }
}
