/*
 * Stand-in for the app's payment and referral services (part of StandInServer, not the real
 * server): coins move between the in-memory accounts. Coin packs bought on the web get a checkout
 * page that is never paid, and store purchases are not credited (there is no store key to check
 * them with): nothing here is ever paid for with money.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static standin.StandInServer.body;
import static standin.StandInServer.error;
import static standin.StandInServer.json;
import static standin.StandInServer.obj;
import static standin.StandInServer.ok;
import static standin.StandInServer.string;

final class Coins {

    /** Constants.ERROR_LOW_BALANCE, sent with HTTP 400 (ERROR_LOW_BALANCE_2): the app then offers to buy coins. */
    private static final int LOW_BALANCE = 4200;

    private Coins() {
    }

    /** One purchase the app sends as entity.purchases.ServerBody. */
    static MockResponse pay(StandInServer server, StandInServer.Account me, JsonObject body, String base) {
        String operation = string(body, "operation");
        String recipient = string(body, "recipient");
        String transaction = "tx" + server.nextId();
        if (operation.matches("coins\\d+")) {
            server.checkouts.put(transaction, operation);
            return ok(obj("data", obj("transactionID", transaction,
                    "checkout_url", base + "checkout/" + transaction)));
        }
        if (operation.equals("validate"))
            return json(402, obj("status", "error", "message", "purchase not verified", "error", "no store key to verify " + string(body, "product")));
        int cost;
        StandInServer.Account to = null;
        if (operation.equals("transfer")) {
            to = server.accounts.get(recipient);
            cost = body.get("amount").getAsInt();
            if (to == null || to == me || cost <= 0) return error(400, "bad transfer", recipient);
        } else if (server.prices.containsKey(operation)) {
            cost = server.prices.get(operation);
        } else {
            return error(400, "unknown operation", operation);
        }
        StandInServer.Group group = operation.equals("upGroup") ? server.groups.get(Integer.parseInt(recipient)) : null;
        if (operation.equals("upGroup") && group == null) return error(404, "no such group", recipient);
        if ((operation.equals("upInSearch") || operation.equals("photoToTop")) && !server.accounts.containsKey(recipient)) return error(404, "no such user", recipient);
        if (me.balance < cost) return lowBalance(me.balance, cost);
        me.balance -= cost;
        if (to != null) {
            to.balance += cost;
            if (body.has("invite") && body.get("invite").getAsBoolean()) to.invitedBy = me.id;
        }
        if (operation.equals("upInSearch")) server.accounts.get(recipient).raisedAt = System.currentTimeMillis();
        if (group != null) group.raisedAt = System.currentTimeMillis();
        return ok(obj("data", obj("transactionID", transaction)));
    }

    static MockResponse withdraw(StandInServer server, StandInServer.Account me, int amount) {
        if (amount <= 0) return error(400, "bad amount", String.valueOf(amount));
        if (me.balance < amount) return lowBalance(me.balance, amount);
        me.balance -= amount;
        return ok(null);
    }

    private static MockResponse lowBalance(int balance, int cost) {
        return json(400, obj("status", "error", "code", LOW_BALANCE, "message", "low balance",
                "error", "balance " + balance + " is less than " + cost));
    }

    static MockResponse referrals(StandInServer server, String method, List<String> path, StandInServer.Account me, RecordedRequest request) {
        if (method.equals("POST")) {
            JsonObject body = body(request);
            StandInServer.Account who = server.accounts.get(string(body, "profileId"));
            if (who != me) return error(400, "only your own invitation can be accepted", string(body, "profileId"));
            String referrer = string(body, "referrerId").isEmpty() ? me.invitedBy : string(body, "referrerId");
            if (referrer != null && server.accounts.containsKey(referrer) && !referrer.equals(me.id)) me.referrer = referrer;
            me.offerAccepted = true;
            return ok(null);
        }
        StandInServer.Account of = path.size() > 1 ? server.accounts.get(path.get(1)) : me;
        if (of == null) return error(404, "no such user", path.get(1));
        JsonArray list = new JsonArray();
        for (StandInServer.Account account : server.accounts.values()) {
            if (!of.id.equals(account.referrer)) continue;
            long invited = server.accounts.values().stream().filter(a -> account.id.equals(a.referrer)).count();
            String avatar = account.avatar == null ? "" : account.avatar.host + account.avatar.dirname + account.avatar.filename + "." + account.avatar.extension;
            list.add(obj("name", account.name, "avatar", avatar, "referrals", invited));
        }
        return ok(obj("contragents", list, "offer", of.offerAccepted));
    }
}
