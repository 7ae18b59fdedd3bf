/*
 * Stand-in for the app's servers (login, data, image, payment, referral, file and phone-book
 * services and the message socket) and for Instagram's sign-in (Instagram), which cannot be had
 * here. It keeps everything in memory and computes each answer from what the app sent; one port
 * serves the REST paths of README.md and the socket (ChatSockets). Not the real servers: a small
 * working replacement for running and testing.
 */
package standin;

import by.zenvelia.uaround.BuildConfig;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StandInServer extends Dispatcher {

    /** The code the SMS would bring; by default the one RegistrationStepOne's simulated SMS fills in. */
    final String smsCode = System.getProperty("standin.smsCode", "991133");
    /** Coins a new account starts with. */
    final int startCoins = Integer.getInteger("standin.startCoins", 0);
    /** Coins each paid operation costs (a transfer costs the amount it sends). */
    final Map<String, Integer> prices = new HashMap<>();

    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<Integer, Image> images = new HashMap<>();
    /** Uploaded bytes under their path below the host ("media/..."). */
    final Map<String, byte[]> files = new HashMap<>();
    /** Cities the users named, with the place they gave: the place lookup's only source. */
    final Map<String, double[]> cities = new LinkedHashMap<>();
    final Map<String, String> checkouts = new HashMap<>();
    final ChatSockets sockets = new ChatSockets(this);
    private final Instagram instagram = new Instagram(this);
    private final MockWebServer http = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    static class Session {
        String token, phone, requestToken, cert, userId;
        boolean confirmed;
    }

    static class Account {
        String id, phone, name = "", email = "", city = "", aboutMe = "", referrer, invitedBy;
        double latitude, longitude;
        boolean located, searchable = true, offerAccepted;
        int isMale, balance;
        long birthday, raisedAt;
        Image avatar;
        final List<Image> gallery = new ArrayList<>();
        final Set<String> bans = new LinkedHashSet<>();
    }

    static class Image {
        int id;
        String owner, host, dirname, filename, extension, description = "";
    }

    static class Group {
        int id;
        String owner, name = "", description = "", website = "", phone = "";
        JsonArray tags = new JsonArray();
        boolean temp;
        long created, modified, raisedAt;
        Image avatar, background;
        final List<Image> gallery = new ArrayList<>();
        final Set<String> followers = new LinkedHashSet<>();
        final List<JsonObject> comments = new ArrayList<>();
    }

    public StandInServer() {
        String[][] defaults = {{"call", "10"}, {"upInSearch", "100"}, {"upGroup", "100"}, {"photoToTop", "100"}};
        for (String[] price : defaults)
            prices.put(price[0], Integer.getInteger("standin.price." + price[0], Integer.parseInt(price[1])));
    }

    /** Listens on 127.0.0.1 at the port of the server setting (BuildConfig.SERVER_URL). */
    public StandInServer start() throws IOException {
        http.setDispatcher(this);
        http.start(InetAddress.getByName("127.0.0.1"), URI.create(BuildConfig.SERVER_URL).getPort());
        sockets.startPings(Integer.getInteger("standin.pingSeconds", 30));
        return this;
    }

    public void stop() throws IOException {
        sockets.stop();
        http.shutdown();
    }

    public static void main(String[] args) throws Exception {
        new StandInServer().start();
        System.out.println("Stand-in server listening at " + BuildConfig.SERVER_URL + " (SMS code " + System.getProperty("standin.smsCode", "991133") + ")");
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String method = request.getMethod();
        List<String> path = url.pathSegments().stream().filter(s -> !s.isEmpty()).collect(Collectors.toList());
        String p = "/" + String.join("/", path);
        synchronized (this) {
            try {
                // calls that need no session
                if (method.equals("GET") && "json".equals(url.queryParameter("format"))) return ok(obj("ip", callerAddress(url)));
                // Any GET that carries an input, place_id or format=json parameter is answered
                // here whatever its path, and no API key is asked for. Google's place services
                // answer only on their own paths, and they refuse calls without a valid key.
                if (method.equals("GET") && url.queryParameter("input") != null) return citySearch(url.queryParameter("input"));
                if (method.equals("GET") && url.queryParameter("place_id") != null) return place(url.queryParameter("place_id"));
                if (method.equals("GET") && p.startsWith("/media/")) return download(p.substring(1));
                if (method.equals("GET") && p.startsWith("/checkout/"))
                    return new MockResponse().setBody("Transaction " + path.get(1) + " for " + checkouts.get(path.get(1)) + ": not paid.\n");
                if (p.equals("/api/v1.2/ws/messages")) return sockets.upgrade(bearer(request));
                if (method.equals("POST") && p.equals("/login")) return login(request);
                if (method.equals("GET") && p.equals("/oauth/authorize")) return instagram.authorize(url);
                if (method.equals("GET") && p.equals("/v1/users/self")) return instagram.self(request, url);

                Session session = sessions.get(bearer(request));
                if (session == null || !session.confirmed) return json(200, obj("status", "noauth", "mess", "unknown session"));
                if (method.equals("POST") && p.equals("/logout")) {
                    sessions.remove(session.token);
                    return ok(null);
                }
                Account me = accounts.get(session.userId);
                return route(request, method, p, path, url, session, me);
            } catch (RuntimeException | IOException e) {
                return error(400, "bad request", String.valueOf(e));
            }
        }
    }

    private MockResponse route(RecordedRequest request, String method, String p, List<String> path, HttpUrl url,
                               Session session, Account me) throws IOException {
        String get = method + " " + p;
        if (method.equals("GET") && p.startsWith("/account/"))
            return ok(account(me, "true".equals(url.queryParameter("gallery")), "true".equals(url.queryParameter("groups"))));
        if (get.equals("POST /account")) return ok(editAccount(me, body(request)));
        if (get.equals("POST /account/searchable")) {
            me.searchable = body(request).get("viewInSearch").getAsInt() == 1;
            return ok(null);
        }
        if (get.equals("POST /account/location")) {
            JsonObject body = body(request);
            me.latitude = body.get("latitude").getAsDouble();
            me.longitude = body.get("longitude").getAsDouble();
            me.located = true;
            return ok(null);
        }
        if (get.equals("POST /account/avatar")) {
            me.avatar = upload(request, url, me.id, "avatar");
            return ok(image(me.avatar));
        }
        if (get.equals("GET /near")) return users(me, nearMe(me), 0, intParam(url, "limit", 50));
        if (get.equals("GET /users")) return users(me, search(me, url), intParam(url, "offset", 0), intParam(url, "limit", 40));
        if (method.equals("GET") && path.size() == 2 && path.get(0).equals("users")) {
            Account user = accounts.get(path.get(1));
            return user == null ? error(404, "no such user", path.get(1)) : users(me, Collections.singletonList(user), 0, 1);
        }
        if (get.equals("GET /banlist")) {
            JsonArray list = new JsonArray();
            for (String ban : me.bans) list.add(obj("category", Integer.parseInt(ban.split(":")[0]), "id", ban.split(":", 2)[1]));
            return ok(obj("banlist", list));
        }
        if (get.equals("POST /banlist")) {
            JsonObject body = body(request);
            me.bans.add(body.get("category").getAsInt() + ":" + body.get("id").getAsString());
            return ok(null);
        }
        if (method.equals("DELETE") && path.size() == 3 && path.get(0).equals("banlist")) {
            me.bans.remove(path.get(1) + ":" + path.get(2));
            return ok(null);
        }
        if (p.startsWith("/groups")) return GroupWall.route(this, request, method, path, url, me);
        if (p.startsWith("/images")) return images(request, method, path, url, me);
        if (get.equals("POST /files")) {
            Image file = upload(request, url, me.id, "files");
            JsonObject data = obj("code", 200, "url", file.host + file.dirname + file.filename + "." + file.extension,
                    "filename", file.filename, "extension", file.extension);
            JsonArray list = new JsonArray();
            list.add(data);
            return ok(obj("statusCode", 200, "files", list));
        }
        if (get.equals("POST /contacts") || get.equals("POST /phonebook")) return contacts(me, session, request.getBody().readUtf8());
        if (get.equals("POST /payments")) return Coins.pay(this, me, body(request), base(request, url));
        if (get.equals("POST /payments/withdrawal")) return Coins.withdraw(this, me, body(request).get("amount").getAsInt());
        if (p.startsWith("/referrals")) return Coins.referrals(this, method, path, me, request);
        return error(404, "no such call", get);
    }

    // ---- login ----

    private MockResponse login(RecordedRequest request) throws IOException {
        JsonObject body = body(request);
        if (body.has("phone")) {
            Session session = new Session();
            session.token = newToken();
            session.phone = body.get("phone").getAsString().replaceAll("[^0-9+]", "");
            session.requestToken = newToken();
            byte[] key = new byte[16];
            random.nextBytes(key);
            session.cert = Base64.getEncoder().encodeToString(key);
            sessions.put(session.token, session);
            boolean registering = accounts.values().stream().noneMatch(a -> a.phone.equals(session.phone));
            return ok(obj("requestToken", session.requestToken, "cert", session.cert, "register", registering ? "1" : ""))
                    .setHeader("Authorization", "Bearer " + session.token);
        }
        Session session = sessions.get(bearer(request));
        String requestToken = body.has("requestToken") ? body.get("requestToken").getAsString() : string(body, "token");
        if (session == null || !session.requestToken.equals(requestToken)) return json(200, obj("status", "noauth", "mess", "unknown session"));
        if (!smsCode.equals(string(body, "code"))) return json(200, obj("status", "wrongcode", "code", 400, "mess", "wrong code"));
        Account account = accounts.values().stream().filter(a -> a.phone.equals(session.phone)).findFirst().orElse(null);
        if (account == null) {
            account = new Account();
            account.id = UUID.randomUUID().toString().replace("-", "");
            account.phone = session.phone;
            account.balance = startCoins;
            accounts.put(account.id, account);
        }
        session.userId = account.id;
        session.confirmed = true;
        return ok(obj("token", session.token, "objectID", account.id));
    }

    String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** Where the caller reached this server, as its Host header names it: "http://127.0.0.1:8089/". */
    static String base(RecordedRequest request, HttpUrl url) {
        String host = request.getHeader("Host");
        return "http://" + (host == null ? url.host() + ":" + url.port() : host) + "/";
    }

    static String bearer(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        return header == null ? "" : header.replace("Bearer ", "").trim();
    }

    /** The caller's address: MockWebServer serves each connection on a thread named after it. */
    private static String callerAddress(HttpUrl url) {
        Matcher matcher = Pattern.compile("/([0-9a-fA-F.:]+):\\d+$").matcher(Thread.currentThread().getName());
        return matcher.find() ? matcher.group(1) : url.host();
    }

    // ---- accounts and people ----

    JsonObject account(Account account, boolean gallery, boolean withGroups) {
        JsonObject json = obj("objectID", account.id, "name", account.name, "email", account.email, "city", account.city,
                "aboutMe", account.aboutMe, "latitude", account.latitude, "longitude", account.longitude, "isMale", account.isMale,
                "balance", account.balance, "birthday", account.birthday);
        JsonArray items = new JsonArray();
        if (gallery) {
            if (account.avatar != null) items.add(image(account.avatar, "webImage"));
            for (Image item : account.gallery) items.add(image(item, "gallery"));
        }
        json.add("gallery", items);
        if (withGroups) {
            JsonArray list = new JsonArray();
            for (Group group : groups.values())
                if (group.owner.equals(account.id) || group.followers.contains(account.id)) list.add(GroupWall.group(this, group));
            json.add("groups", list);
        }
        return json;
    }

    private JsonObject editAccount(Account me, JsonObject body) {
        me.name = string(body, "name");
        me.email = string(body, "email");
        me.aboutMe = string(body, "aboutMe");
        me.city = string(body, "city");
        me.isMale = body.get("isMale").getAsInt();
        me.birthday = body.get("birthday").getAsLong();
        if (body.has("lat") && body.has("lng") && !me.city.isEmpty())
            cities.put(me.city, new double[]{Double.parseDouble(string(body, "lat")), Double.parseDouble(string(body, "lng"))});
        if (body.has("latitude") && body.has("longitude")) {
            me.latitude = Double.parseDouble(string(body, "latitude"));
            me.longitude = Double.parseDouble(string(body, "longitude"));
            me.located = true;
        }
        return null;
    }

    /** What a user shows to others: the fields of db.beans.User, with the rest of the profile beside them. */
    JsonObject user(Account account, Account viewer) {
        JsonObject json = obj("objectID", account.id, "name", account.name, "city", account.city, "aboutMe", account.aboutMe,
                "isMale", account.isMale, "birthday", account.birthday);
        if (account.avatar != null) json.add("avatar", image(account.avatar));
        if (account.located && viewer.located) json.addProperty("distance", Math.round(distance(account, viewer.latitude, viewer.longitude)));
        return json;
    }

    private MockResponse users(Account me, List<Account> found, int offset, int limit) {
        JsonArray data = new JsonArray();
        found.stream().skip(offset).limit(limit).forEach(a -> {
            JsonObject user = user(a, me);
            JsonArray gallery = new JsonArray();
            for (Image item : a.gallery) gallery.add(image(item, "gallery"));
            user.add("gallery", gallery);
            data.add(user);
        });
        return ok(obj("users", obj("data", data)));
    }

    /** Others who can be seen: searchable, neither side banning the other. */
    private List<Account> visible(Account me) {
        return accounts.values().stream().filter(a -> a != me && a.searchable
                && !a.bans.contains("2:" + me.id) && !me.bans.contains("2:" + a.id)).collect(Collectors.toList());
    }

    private List<Account> nearMe(Account me) {
        if (!me.located) return new ArrayList<>();
        return visible(me).stream().filter(a -> a.located)
                .sorted(Comparator.comparingDouble(a -> distance(a, me.latitude, me.longitude))).collect(Collectors.toList());
    }

    /** SearchSetupActivity's parameters: sex, age_from, age_to, city_latitude and city_longitude; raised profiles first. */
    private List<Account> search(Account me, HttpUrl url) {
        String sex = url.queryParameter("sex");
        // SearchSetupActivity sends the ages as floats ("25.0")
        double from = Double.parseDouble(url.queryParameter("age_from") == null ? "0" : url.queryParameter("age_from"));
        double to = Double.parseDouble(url.queryParameter("age_to") == null ? "200" : url.queryParameter("age_to"));
        String lat = url.queryParameter("city_latitude"), lng = url.queryParameter("city_longitude");
        Comparator<Account> order = Comparator.comparingLong(a -> -a.raisedAt);
        if (lat != null && lng != null)
            order = order.thenComparingDouble(a -> a.located ? distance(a, Double.parseDouble(lat), Double.parseDouble(lng)) : Double.MAX_VALUE);
        return visible(me).stream()
                .filter(a -> sex == null || a.isMale == Integer.parseInt(sex))
                .filter(a -> age(a) >= from && age(a) <= to)
                .sorted(order).collect(Collectors.toList());
    }

    private static int age(Account account) {
        return (int) ((System.currentTimeMillis() / 1000 - account.birthday) / (365.25 * 24 * 3600));
    }

    /** Metres on the sphere. */
    static double distance(Account account, double latitude, double longitude) {
        double dLat = Math.toRadians(latitude - account.latitude), dLng = Math.toRadians(longitude - account.longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(account.latitude)) * Math.cos(Math.toRadians(latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    // ---- files ----

    /** Stores the multipart part "file" and names where it is served: host + dirname + filename + "." + extension. */
    Image upload(RecordedRequest request, HttpUrl url, String owner, String kind) throws IOException {
        String contentType = request.getHeader("Content-Type");
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                Matcher name = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?").matcher(part.headers().get("Content-Disposition"));
                if (!name.find() || !"file".equals(name.group(1))) continue;
                String original = name.group(2) == null ? "file" : name.group(2);
                int dot = original.lastIndexOf('.');
                Image image = new Image();
                image.id = nextId++;
                image.owner = owner;
                image.host = base(request, url);
                image.dirname = "media/" + kind + "/" + owner + "/";
                image.filename = (dot > 0 ? original.substring(0, dot) : original) + "-" + image.id;
                image.extension = dot > 0 ? original.substring(dot + 1) : "bin";
                files.put(image.dirname + image.filename + "." + image.extension, part.body().readByteArray());
                images.put(image.id, image);
                return image;
            }
        }
        throw new IllegalArgumentException("no part named file");
    }

    /** A scaled copy's name ("a_200.jpg") is served the original's bytes. */
    private MockResponse download(String name) {
        byte[] bytes = files.get(name);
        if (bytes == null) bytes = files.get(name.replaceFirst("_\\d+(\\.[^./]+)$", "$1"));
        return bytes == null ? error(404, "no such file", name) : new MockResponse().setBody(new Buffer().write(bytes));
    }

    private MockResponse images(RecordedRequest request, String method, List<String> path, HttpUrl url, Account me) throws IOException {
        String rest = String.join("/", path.subList(1, path.size()));
        if (method.equals("POST") && path.size() == 3 && path.get(2).equals("description")) {
            Image image = images.get(Integer.parseInt(path.get(1)));
            if (image == null || !image.owner.equals(me.id)) return error(404, "no such image", path.get(1));
            image.description = string(body(request), "description");
            return ok(null);
        }
        if (method.equals("POST")) {
            Group group = GroupWall.mine(this, me);
            if (rest.startsWith("group") && group == null) return error(404, "no group", me.id);
            Image image = upload(request, url, me.id, rest.replace('/', '-'));
            if (rest.equals("gallery")) me.gallery.add(image);
            if (rest.equals("group/gallery")) group.gallery.add(image);
            return ok(image(image));
        }
        Image image = images.get(Integer.parseInt(path.get(path.size() - 1)));
        if (image == null || !image.owner.equals(me.id)) return error(404, "no such image", rest);
        images.remove(image.id);
        files.remove(image.dirname + image.filename + "." + image.extension);
        me.gallery.remove(image);
        if (me.avatar == image) me.avatar = null;
        for (Group group : groups.values()) group.gallery.remove(image);
        return ok(null);
    }

    static JsonObject image(Image image) {
        return image(image, null);
    }

    static JsonObject image(Image image, String format) {
        JsonObject json = obj("id", image.id, "host", image.host, "dirname", image.dirname, "filename", image.filename,
                "extension", image.extension, "description", image.description);
        if (format != null) json.addProperty("format", format);
        return json;
    }

    // ---- contacts, cities ----

    /** The phone book, encrypted with the session's cert as utils.EncryptionUtils does, matched against registered phones. */
    private MockResponse contacts(Account me, Session session, String encrypted) {
        JsonObject phones;
        try {
            byte[] raw = Base64.getDecoder().decode(encrypted.trim());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(session.cert), "AES"),
                    new IvParameterSpec(raw, 0, 16));
            String text = new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
            phones = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("phones");
        } catch (Exception e) {
            return error(400, "cannot decrypt the phone book", String.valueOf(e));
        }
        JsonObject found = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : phones.entrySet()) {
            String digits = entry.getKey().replaceAll("[^0-9]", "");
            for (Account account : accounts.values()) {
                String registered = account.phone.replaceAll("[^0-9]", "");
                boolean same = registered.equals(digits) || (digits.length() >= 7 && registered.endsWith(digits));
                if (same && account != me)
                    found.add(account.id, obj("name", string(entry.getValue().getAsJsonObject(), "name"), "user", user(account, me)));
            }
        }
        return ok(obj("contacts", found));
    }

    /** Google's place autocomplete form, over the cities the users named. */
    private MockResponse citySearch(String input) {
        // Unlike Google's autocomplete, which searches its own place data, this matches the input
        // as a case-insensitive substring of the city names users saved through editAccount. Each
        // prediction carries only description and place_id, so while no city has been saved every
        // search gives ZERO_RESULTS.
        JsonArray predictions = new JsonArray();
        List<String> names = new ArrayList<>(cities.keySet());
        for (int i = 0; i < names.size(); i++)
            if (names.get(i).toLowerCase().contains(input.toLowerCase())) predictions.add(obj("description", names.get(i), "place_id", "city" + i));
        return json(200, obj("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS", "predictions", predictions));
    }

    /** Google's geocoding form for one of those cities. */
    private MockResponse place(String placeId) {
        List<String> names = new ArrayList<>(cities.keySet());
        // The only ids known here are "city" plus a position in the cities map, and that position
        // follows insertion order, so "city0" is the first city ever saved. Any other id, a real
        // Google place ID included, gets ZERO_RESULTS here. The one result holds only a locality
        // component and a location, far fewer fields than Google's geocoding result.
        int index = placeId.matches("city\\d+") ? Integer.parseInt(placeId.substring(4)) : -1;
        JsonArray results = new JsonArray();
        if (index >= 0 && index < names.size()) {
            double[] at = cities.get(names.get(index));
            JsonArray components = new JsonArray();
            JsonArray types = new JsonArray();
            types.add("locality");
            components.add(obj("long_name", names.get(index), "short_name", names.get(index), "types", types));
            results.add(obj("place_id", placeId, "formatted_address", names.get(index), "address_components", components,
                    "geometry", obj("location", obj("lat", at[0], "lng", at[1]))));
        }
        return json(200, obj("status", results.size() > 0 ? "OK" : "ZERO_RESULTS", "results", results));
    }

    // ---- JSON ----

    static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    static String string(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
    }

    static int intParam(HttpUrl url, String name, int fallback) {
        String value = url.queryParameter(name);
        return value == null ? fallback : Integer.parseInt(value);
    }

    /** A JSON object of name, value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof JsonElement) json.add((String) pairs[i], (JsonElement) value);
            else if (value instanceof Number) json.addProperty((String) pairs[i], (Number) value);
            else if (value instanceof Boolean) json.addProperty((String) pairs[i], (Boolean) value);
            else if (value != null) json.addProperty((String) pairs[i], value.toString());
        }
        return json;
    }

    /** status "OK" and code 200 (BaseViewModel takes only code 200 as success) beside the fields given. */
    static MockResponse ok(JsonObject fields) {
        JsonObject json = obj("status", "OK", "code", 200);
        if (fields != null) for (Map.Entry<String, JsonElement> entry : fields.entrySet()) json.add(entry.getKey(), entry.getValue());
        return json(200, json);
    }

    /** Never 401, 403, 409 or 801: the app bans the device for good on those. */
    static MockResponse error(int httpCode, String message, String error) {
        return json(httpCode, obj("status", "error", "message", message, "error", error));
    }

    static MockResponse json(int httpCode, JsonObject json) {
        return new MockResponse().setResponseCode(httpCode).setHeader("Content-Type", "application/json").setBody(json.toString());
    }

    synchronized int nextId() {
        return nextId++;
    }
}
