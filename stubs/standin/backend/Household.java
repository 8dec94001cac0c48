/*
 * Stand-in for the account portal's REST service (SalesforceApiService,
 * services/apexrest/sambaapp/...): the primary user's consents and household members, and account
 * deletion. Kept in memory per user; new users start with the consents of data/backend.json.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Household {

    private final JsonObject defaultConsents;
    private final Map<String, JsonObject> consents = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> members = new ConcurrentHashMap<>();

    Household(JsonObject defaultConsents) {
        this.defaultConsents = defaultConsents;
    }

    JsonObject info(SignIn.User user) {
        JsonObject payload = new JsonObject();
        payload.add("consents", consents.computeIfAbsent(user.id, k -> defaultConsents.deepCopy()));
        return wrap(payload);
    }

    JsonObject list(SignIn.User user) {
        JsonArray list = new JsonArray();
        Map<String, JsonObject> all = membersOf(user);
        synchronized (all) {
            all.values().forEach(list::add);
        }
        JsonObject payload = new JsonObject();
        payload.add("householdMembers", list);
        return wrap(payload);
    }

    /** A member gets the primary user's country and the analytics answer given at creation. */
    JsonObject create(SignIn.User user, JsonObject request) {
        JsonObject member = new JsonObject();
        String id = UUID.randomUUID().toString();
        member.addProperty("id", id);
        member.add("name", request.get("name"));
        member.addProperty("country", user.country);
        JsonObject analytics = request.getAsJsonObject("analytics");
        JsonObject consent = new JsonObject();
        consent.addProperty("isConsentGiven", analytics != null && analytics.has("accepted")
                && analytics.get("accepted").getAsBoolean());
        member.add("analytics", consent);
        membersOf(user).put(id, member);
        JsonObject payload = new JsonObject();
        payload.addProperty("id", id);
        return envelope(payload);
    }

    boolean rename(SignIn.User user, String id, JsonObject request) {
        JsonObject member = membersOf(user).get(id);
        if (member == null || !request.has("name")) {
            return false;
        }
        member.add("name", request.get("name"));
        return true;
    }

    boolean remove(SignIn.User user, String id) {
        return membersOf(user).remove(id) != null;
    }

    void deleteAccount(SignIn.User user) {
        members.remove(user.id);
        consents.remove(user.id);
    }

    private Map<String, JsonObject> membersOf(SignIn.User user) {
        return members.computeIfAbsent(user.id, k -> java.util.Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    private static JsonObject wrap(JsonObject payload) {
        JsonObject out = new JsonObject();
        out.add("payload", payload);
        return out;
    }

    private static JsonObject envelope(JsonObject payload) {
        JsonObject out = wrap(payload);
        out.addProperty("success", true);
        out.add("message", com.google.gson.JsonNull.INSTANCE);
        return out;
    }
}
