/*
 * Stand-in for the app's backend hosts, one small server on 127.0.0.1 (an ephemeral port) in place of
 * the .example hosts: the appliance-cloud HAL API (HalApiService, HalUnauthorizedApiService), its
 * login (PhilipsAuthApiService), the OAuth2 and account portal (PlainJsonApiService,
 * SalesforceApiService) and the device SDK's cloud REST with its discovery call (DaIoTServiceClient,
 * DaIotConnect.configure). Sign-in is SignIn, the HAL and IoT resources are ResourceStores, the
 * household is Household; the catalogue and every fixed answer come from data/backend.json.
 * Start: BackendServer.start() (or main); it sets the system property standin.backend.url to url().
 * Every base URL of the app is url(): the HAL, login, OAuth2 and portal hosts alike; the IoT
 * discovery URL is url() + "configuration" (which names ::1 as the SDK's REST host, served over
 * HTTPS on port 443 under /api/<tenant>/ by IotHttps) and the approval page
 * url() + "secur/frontdoor.jsp?retURL=".
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.zone.ZoneOffsetTransitionRule;
import java.time.zone.ZoneRules;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** The data file; a relative path resolves from the repository root, where Maven runs. */
    public static final String DATA_PROPERTY = "standin.backend.data";
    /** Set by start(): the server's base URL, for the app's base-URL setting to read. */
    public static final String URL_PROPERTY = "standin.backend.url";
    /** The MQTT stand-in's host that the discovery answer hands on (the SDK reaches it at wss://host:443/mqtt). */
    public static final String MQTT_PROPERTY = "standin.mqtt.host";
    private static final String SF = "/services/apexrest/sambaapp/";

    private final HttpServer http;
    private final JsonObject data;
    private final SignIn signIn;
    private final ResourceStore hal;
    private final ResourceStore iot;
    private final Household household;
    private final String base;
    /** The data file's folder: its media/ files are served as they are (the intro video). */
    private Path dataDir;

    private BackendServer(JsonObject data) throws IOException {
        this.data = data;
        JsonObject settings = data.getAsJsonObject("settings");
        signIn = new SignIn(settings.get("tokenLifetimeSeconds").getAsLong());
        hal = new ResourceStore(data.getAsJsonObject("hal"));
        iot = new ResourceStore(data.getAsJsonObject("iot"));
        household = new Household(data.getAsJsonObject("salesforce").getAsJsonObject("consents"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        }));
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts a server on the data file named by standin.backend.data (default the one in stubs/). */
    public static BackendServer start() throws IOException {
        return start(Paths.get(System.getProperty(DATA_PROPERTY, "stubs/standin/backend/data/backend.json")));
    }

    public static BackendServer start(Path dataFile) throws IOException {
        BackendServer server = new BackendServer(JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
        server.dataDir = dataFile.toAbsolutePath().getParent();
        server.http.start();
        IotHttps.open(server);
        System.setProperty(URL_PROPERTY, server.url());
        return server;
    }

    /** Base URL with a trailing slash, as Retrofit wants it. */
    public String url() {
        return base + "/";
    }

    public void stop() throws IOException {
        http.stop(0);
        IotHttps.close(this);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = args.length > 0 ? start(Paths.get(args[0])) : start();
        System.out.println("backend stand-in listening on " + server.url());
    }

    // ------------------------------------------------------------------ routing

    void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ResourceStore.normalize(ex.getRequestURI().getPath());
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            JsonObject wellKnown = data.getAsJsonObject("wellKnown");
            if (path.equals("/.well-known/jde")) {
                json(ex, 200, expand(wellKnown, null));
            } else if (path.equals(pathOf(wellKnown, "authorizationUrl"))) {
                platformLogin(ex);
            } else if (path.equals(pathOf(wellKnown, "guestAuthorizationUrl"))) {
                guestLogin(ex);
            } else if (path.startsWith("/services/oauth2/")) {
                oauth(ex, path.substring("/services/oauth2/".length()), query);
            } else if (path.equals("/secur/frontdoor.jsp")) {
                frontdoor(ex, query);
            } else if (path.startsWith(SF)) {
                salesforce(ex, method, path.substring(SF.length()));
            } else if (path.equals(data.getAsJsonObject("iot").get("discoveryPath").getAsString())) {
                json(ex, 200, expand(data.getAsJsonObject("iot").getAsJsonObject("configuration"), null));
            } else if (method.equals("POST") && path.matches("/provisioning-templates/[^/]+/provision")) {
                register(ex, body(ex));
            } else if (method.equals("GET") && path.startsWith("/media/") && !path.contains("..")
                    && Files.isRegularFile(dataDir.resolve(path.substring(1)))) {
                file(ex, dataDir.resolve(path.substring(1)));
            } else if (path.startsWith("/api/")) {
                iot(ex, method, path, query);
            } else {
                hal(ex, method, path, query);
            }
        } catch (RuntimeException e) {
            error(ex, 400, e.toString());
        } finally {
            ex.close();
        }
    }

    private void platformLogin(HttpExchange ex) throws IOException {
        JsonObject attributes = body(ex).getAsJsonObject("data").getAsJsonObject("attributes");
        String token = signIn.platformLogin(string(attributes, "token"), string(attributes, "userUUID"),
                string(attributes, "externalProfileId"), guestProfile(string(attributes, "guestProfileId")),
                () -> id(hal.post(profiles(), new JsonObject())));
        if (token == null) {
            error(ex, 401, "A valid access token is required");
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("profileId", signIn.find(token).profileId);
        JsonObject wrapped = new JsonObject();
        wrapped.add("attributes", out);
        JsonObject response = new JsonObject();
        response.add("data", wrapped);
        json(ex, 200, response);
    }

    private void guestLogin(HttpExchange ex) throws IOException {
        String profile = guestProfile(string(body(ex), "profileId"));
        if (profile == null) {
            error(ex, 404, "no such profile");
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("token", signIn.guestLogin(profile));
        json(ex, 200, out);
    }

    private void oauth(HttpExchange ex, String endpoint, Map<String, String> query) throws IOException {
        JsonObject settings = data.getAsJsonObject("settings");
        if (endpoint.equals("authorize")) {
            String email = query.getOrDefault("login_hint", "");
            if (email.isEmpty()) {
                oauthError(ex, "invalid_request", "login_hint names the login to sign in");
                return;
            }
            // Unlike an OAuth2 authorization endpoint, nobody signs in here and only login_hint is
            // checked. response_type and client_id are never read, and any redirect_uri is
            // followed. Without a redirect_uri, the code comes back in a JSON body rather than in
            // a redirect.
            String code = signIn.authorize(email, query.getOrDefault("country", settings.get("country").getAsString()),
                    query.get("code_challenge"));
            String redirect = query.get("redirect_uri");
            if (redirect == null) {
                JsonObject out = new JsonObject();
                out.addProperty("code", code);
                json(ex, 200, out);
                return;
            }
            String state = query.containsKey("state") ? "&state=" + java.net.URLEncoder.encode(query.get("state"), StandardCharsets.UTF_8) : "";
            ex.getResponseHeaders().add("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + state);
            ex.sendResponseHeaders(302, -1);
            return;
        }
        if (endpoint.equals("userinfo")) {
            SignIn.Token token = bearer(ex, SignIn.ACCESS);
            if (token == null) {
                error(ex, 401, "A valid access token is required");
                return;
            }
            JsonObject out = new JsonObject();
            out.addProperty("sub", token.user.id);
            out.addProperty("name", token.user.email.replaceAll("@.*", ""));
            out.addProperty("email", token.user.email);
            json(ex, 200, out);
            return;
        }
        if (!endpoint.equals("token")) {
            error(ex, 404, "no such endpoint");
            return;
        }
        // client_id and any client secret in this form are never read, and nothing passes the
        // client's identity on to SignIn. A code or refresh token is therefore honoured for
        // whichever client sends it, where an OAuth2 token endpoint would check the client.
        Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if ("device_code".equals(form.get("response_type"))) {
            JsonObject out = JsonParser.parseString(new com.google.gson.Gson().toJson(signIn.requestDeviceCode())).getAsJsonObject();
            out.addProperty("verification_uri", settings.get("deviceVerificationUri").getAsString().replace("{base}", base));
            out.add("interval", settings.get("deviceCodeInterval"));
            json(ex, 200, out);
            return;
        }
        String grant = form.getOrDefault("grant_type", "");
        Map<String, String> tokens;
        switch (grant) {
            case "authorization_code":
                tokens = signIn.exchangeCode(form.get("code"), form.get("code_verifier"));
                break;
            case "refresh_token":
                tokens = signIn.refresh(form.get("refresh_token"));
                break;
            case "device":
                tokens = signIn.pollDeviceCode(form.get("code"));
                if (tokens != null && tokens.isEmpty()) {
                    oauthError(ex, "authorization_pending", "The device code has not been approved yet");
                    return;
                }
                break;
            default:
                oauthError(ex, "unsupported_grant_type", "Unknown grant type " + grant);
                return;
        }
        if (tokens == null) {
            oauthError(ex, "invalid_grant", "The code or token is not valid");
            return;
        }
        // The token answer goes out without the Cache-Control: no-store header that OAuth2 asks of
        // a token response.
        json(ex, 200, JsonParser.parseString(new com.google.gson.Gson().toJson(tokens)).getAsJsonObject());
    }

    /** The web page the primary user opens from the member's QR code: approves that device code. */
    private void frontdoor(HttpExchange ex, Map<String, String> query) throws IOException {
        String ret = query.getOrDefault("retURL", "");
        String userCode = form(URI.create(ret).getRawQuery()).get("user_code");
        if (signIn.find(query.get("sid"), SignIn.ACCESS) == null) {
            error(ex, 401, "invalid session");
        } else if (userCode == null || !signIn.approveDeviceCode(userCode, query.get("sid"))) {
            error(ex, 404, "no such code");
        } else {
            send(ex, 200, "text/html", "<html><body>Device approved</body></html>");
        }
    }

    private void salesforce(HttpExchange ex, String method, String path) throws IOException {
        SignIn.Token token = bearer(ex, SignIn.ACCESS);
        if (token == null) {
            error(ex, 401, "A valid access token is required");
            return;
        }
        SignIn.User user = token.user;
        String member = path.startsWith("household/members/") ? path.substring("household/members/".length()) : null;
        if (method.equals("GET") && path.equals("primary-user/info")) {
            json(ex, 200, household.info(user));
        } else if (method.equals("GET") && path.equals("household/members")) {
            json(ex, 200, household.list(user));
        } else if (method.equals("POST") && path.equals("household/members")) {
            json(ex, 201, household.create(user, body(ex)));
        } else if (method.equals("PATCH") && member != null) {
            status(ex, household.rename(user, member, body(ex)) ? 200 : 404);
        } else if (method.equals("DELETE") && member != null) {
            status(ex, household.remove(user, member) ? 200 : 404);
        } else if (method.equals("DELETE") && path.equals("primary-user/delete")) {
            household.deleteAccount(user);
            signIn.delete(user);
            status(ex, 200);
        } else {
            error(ex, 404, "no such endpoint");
        }
    }

    /**
     * The device SDK's cloud REST: "user/self" is the caller's own user, a device is kept with the
     * user who paired it and a home with the user who created it, its owner. A temporary provision
     * claim gets a generated key pair; a pairing claim stays PENDING until the machine reports in with
     * the claim's certificate, which adds the machine to the claiming user's devices and makes the
     * claim ACTIVE.
     */
    private void iot(HttpExchange ex, String method, String path, Map<String, String> query) throws IOException {
        String[] parts = path.split("/");
        if (parts.length < 4) {
            error(ex, 404, "no such endpoint");
            return;
        }
        String api = "/api/" + parts[2];
        String rest = path.substring(api.length());
        if (rest.equals("/user/self/get-id")) {
            SignIn.Token id = signIn.find(string(body(ex), "idToken"), SignIn.ID);
            if (id == null) {
                error(ex, 401, "invalid id token");
                return;
            }
            if (iot.get(api + "/user/" + id.user.id, Map.of()) == null) {
                JsonObject user = new JsonObject();
                user.addProperty("name", id.user.email);
                iot.put(api + "/user/" + id.user.id, user);
            }
            JsonObject out = new JsonObject();
            out.addProperty("userId", id.user.id);
            json(ex, 200, out);
            return;
        }
        String[] tail = rest.split("/");
        if (method.equals("POST") && tail.length == 4 && tail[1].equals("pairing-claim") && tail[3].equals("activate")) {
            activate(ex, api, api + "/pairing-claim/" + tail[2], body(ex));
            return;
        }
        SignIn.Token token = bearer(ex, SignIn.ACCESS);
        if (token == null) {
            error(ex, 401, "A valid access token is required");
            return;
        }
        String user = api + "/user/" + token.user.id;
        path = rest.startsWith("/user/self") ? user + rest.substring("/user/self".length()) : path;
        if (path.equals(user + "/signature")) {
            JsonObject out = new JsonObject();
            // A fresh random UUID on each call, computed from nothing in the request or the user,
            // so no one can check it against anything.
            out.addProperty("signature", UUID.randomUUID().toString());
            json(ex, 200, out);
            return;
        }
        if (rest.equals("/timezone/convert") && "IANA".equals(query.get("from")) && "POSIX".equals(query.get("to"))) {
            JsonObject out = new JsonObject();
            out.addProperty("value", posixTimeZone(ZoneId.of(query.get("value"))));
            json(ex, 200, out);
            return;
        }
        if (tail.length == 3 && (tail[1].equals("device") && !tail[2].equals("migration") || tail[1].equals("home"))) {
            if (method.equals("DELETE")) {
                iot.delete(path);
            }
            path = user + "/" + tail[1] + "/" + tail[2];
        } else if (method.equals("POST") && rest.equals("/home")) {
            JsonObject home = body(ex);
            home.addProperty("isOwner", true);
            home.addProperty("role", "OWNER");
            created(ex, iot, iot.post(user + "/home", home), null);
            return;
        } else if (method.equals("POST") && (rest.equals("/provision-claim") || rest.equals("/pairing-claim"))) {
            JsonObject claim = body(ex);
            if (rest.equals("/provision-claim")) {
                provisionKeys(claim);
            } else {
                claim.addProperty("ownerId", token.user.id);
            }
            created(ex, iot, iot.post(path, claim), null);
            return;
        }
        store(ex, iot, method, path, query, token);
    }

    /**
     * The machine registers itself (fleet provisioning) with the temporary claim's certificate and
     * the thing name that the pairing claim gave it; the claim with that thing name is activated
     * when it was made on that certificate.
     */
    private void register(HttpExchange ex, JsonObject device) throws IOException {
        String claimPath = iot.find("/pairing-claim/", "thingName", device.remove("thingName"));
        String certificatePath = iot.find("/provision-claim/", "certificatePem", device.remove("certificatePem"));
        if (claimPath == null || certificatePath == null) {
            error(ex, 404, "no pending claim for this certificate");
            return;
        }
        device.add("certificateId", iot.get(certificatePath, Map.of()).getAsJsonObject().get("certificateId"));
        activate(ex, claimPath.substring(0, claimPath.indexOf("/pairing-claim/")), claimPath, device);
    }

    private void activate(HttpExchange ex, String api, String claimPath, JsonObject device) throws IOException {
        JsonElement found = iot.get(claimPath, Map.of());
        JsonObject claim = found == null ? null : found.getAsJsonObject();
        if (claim == null || !claim.has("certificateId") || !claim.get("certificateId").equals(device.get("certificateId"))) {
            error(ex, 404, "no pending claim for this certificate");
            return;
        }
        device.remove("certificateId");
        device.add("thingName", claim.get("thingName"));
        String owner = claim.get("ownerId").getAsString();
        String devicePath = iot.post(api + "/user/" + owner + "/device", device);
        JsonObject active = new JsonObject();
        active.addProperty("status", "ACTIVE");
        active.addProperty("deviceId", devicePath.substring(devicePath.lastIndexOf('/') + 1));
        iot.patch(claimPath, active);
        created(ex, iot, devicePath, null);
    }

    /**
     * The POSIX TZ string of an IANA zone (the form a machine's clock takes): its standard offset, and where
     * it keeps summer time, that offset and the yearly switches as "Mm.w.d/time" (w 5 is the last week).
     */
    static String posixTimeZone(ZoneId zone) {
        ZoneRules rules = zone.getRules();
        ZoneOffset standard = rules.getStandardOffset(Instant.now());
        List<ZoneOffsetTransitionRule> yearly = rules.getTransitionRules();
        String out = posixName(standard) + posixOffset(standard);
        if (yearly.size() != 2) {
            return out;
        }
        ZoneOffsetTransitionRule start = yearly.get(0).getOffsetAfter().equals(standard) ? yearly.get(1) : yearly.get(0);
        ZoneOffsetTransitionRule end = start == yearly.get(0) ? yearly.get(1) : yearly.get(0);
        out += posixName(start.getOffsetAfter());
        if (start.getOffsetAfter().getTotalSeconds() - standard.getTotalSeconds() != 3600) {
            out += posixOffset(start.getOffsetAfter());
        }
        return out + posixSwitch(start) + posixSwitch(end);
    }

    private static String posixName(ZoneOffset offset) {
        String id = offset.getId().equals("Z") ? "+00:00" : offset.getId();
        return "<" + (id.endsWith(":00") ? id.substring(0, 3) : id.replace(":", "")) + ">";
    }

    private static String posixOffset(ZoneOffset offset) {
        int seconds = -offset.getTotalSeconds();
        String out = (seconds < 0 ? "-" : "") + Math.abs(seconds) / 3600;
        return Math.abs(seconds) % 3600 == 0 ? out : out + String.format(":%02d", Math.abs(seconds) % 3600 / 60);
    }

    private static String posixSwitch(ZoneOffsetTransitionRule rule) {
        int day = rule.getDayOfMonthIndicator();
        int week = day < 0 || day + 6 >= rule.getMonth().maxLength() ? 5 : (day - 1) / 7 + 1;
        LocalDateTime wall = rule.getTimeDefinition().createDateTime(
            LocalDateTime.of(LocalDate.of(2001, 1, 1), rule.getLocalTime()), rule.getStandardOffset(), rule.getOffsetBefore());
        int hour = wall.getHour() + (rule.isMidnightEndOfDay() ? 24 : 0);
        return ",M" + rule.getMonth().getValue() + "." + week + "." + rule.getDayOfWeek().getValue() % 7
            + (hour == 2 && wall.getMinute() == 0 ? "" : "/" + hour + (wall.getMinute() == 0 ? "" : String.format(":%02d", wall.getMinute())));
    }

    /** A temporary provision claim's key pair and certificate, and when it expires (seconds). */
    private static void provisionKeys(JsonObject claim) {
        try {
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            java.security.KeyPair pair = generator.generateKeyPair();
            JsonObject keys = new JsonObject();
            keys.addProperty("PrivateKey", pem("PRIVATE KEY", pair.getPrivate().getEncoded()));
            keys.addProperty("PublicKey", pem("PUBLIC KEY", pair.getPublic().getEncoded()));
            claim.add("keyPair", keys);
            // certificatePem repeats the public key under a PUBLIC KEY header instead of holding a
            // signed X.509 certificate. register only compares this text with the text the machine
            // sends back.
            claim.addProperty("certificatePem", pem("PUBLIC KEY", pair.getPublic().getEncoded()));
            claim.addProperty("expiration", System.currentTimeMillis() / 1000 + 3600);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String pem(String type, byte[] der) {
        return "-----BEGIN " + type + "-----\n" + java.util.Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII))
                .encodeToString(der) + "\n-----END " + type + "-----\n";
    }

    private void hal(HttpExchange ex, String method, String path, Map<String, String> query) throws IOException {
        SignIn.Token token = bearer(ex, SignIn.ACCESS, SignIn.PLATFORM, SignIn.GUEST);
        boolean open = false;
        for (com.google.gson.JsonElement p : data.getAsJsonObject("hal").getAsJsonArray("public")) {
            String[] rule = p.getAsString().split(" ", 2);
            open |= rule[0].equals(method) && ResourceStore.matches(rule[1], path);
        }
        if (token == null && !open) {
            error(ex, 401, "A valid access token is required");
            return;
        }
        if (method.equals("POST") && ResourceStore.normalize(path).equals(profiles())) {
            created(ex, hal, hal.post(path, inSpace(body(ex))), token == null ? null : token.profileId);
        } else {
            store(ex, hal, method, path, query, token);
        }
        ownRecipes(ex, method, path, token);
        if ((method.equals("PUT") || method.equals("PATCH")) && ResourceStore.matches("/hal/profiles/*/survey-responses/*/statements", path)) {
            quizResult(path);
        }
    }

    /**
     * A recipe the user creates in the recipes collection is their own: a custom drink (its drink-type category, posted
     * as the classic one, reads as the custom one), and their profile's recipes list it (a reference that reads as the
     * recipe), until it is deleted.
     */
    private void ownRecipes(HttpExchange ex, String method, String path, SignIn.Token token) {
        if (token == null || token.profileId == null) {
            return;
        }
        String own = profiles() + "/" + token.profileId + "/recipes/";
        String created = ex.getResponseHeaders().getFirst("Location");
        if (method.equals("POST") && path.equals("/hal/recipes") && created != null) {
            String recipe = URI.create(created).getPath();
            JsonObject self = new JsonObject();
            self.addProperty("href", "{base}" + recipe);
            JsonObject links = new JsonObject();
            links.add("self", self);
            JsonObject reference = new JsonObject();
            reference.add("_links", links);
            hal.putAsIs(own + id(recipe), reference);
            JsonElement categories = hal.get(recipe, Map.of()).getAsJsonObject().get("categories");
            if (categories != null && categories.isJsonObject() && categories.getAsJsonObject().has("item")) {
                com.google.gson.JsonArray custom = new com.google.gson.JsonArray();
                for (JsonElement link : categories.getAsJsonObject().getAsJsonArray("item")) {
                    JsonObject type = new JsonObject();
                    type.addProperty("href", link.getAsJsonObject().get("href").getAsString()
                            .replace("drink-type-classic", "drink-type-custom").replace("JDE_DRINK_TYPE_CLASSIC", "JDE_DRINK_TYPE_CUSTOM"));
                    custom.add(type);
                }
                JsonObject patch = new JsonObject();
                patch.add("categories", custom);
                hal.patch(recipe, patch);
            }
        } else if (method.equals("DELETE") && ResourceStore.matches("/hal/recipes/*", path)) {
            hal.delete(own + id(path));
        }
    }

    /**
     * A profile's answers to a quiz survey decide its quiz results: the messages that the selected survey items
     * name (data/backend.json, each item's "messages") replace the ones that the survey's earlier answers gave.
     */
    private void quizResult(String statements) {
        String response = statements.substring(0, statements.lastIndexOf('/'));
        String survey = id(response);
        String messages = response.substring(0, response.indexOf("/survey-responses")) + "/messages/" + survey + "-";
        for (int n = 0; hal.delete(messages + n); n++) {
        }
        JsonElement answers = hal.get(statements, Map.of());
        int n = 0;
        for (JsonElement answer : answers.getAsJsonObject().getAsJsonArray("item")) {
            JsonObject statement = answer.getAsJsonObject();
            if (!statement.has("selected") || !statement.get("selected").getAsBoolean()) {
                continue;
            }
            String href = statement.getAsJsonObject("_links").getAsJsonObject("surveyItem").get("href").getAsString();
            JsonElement item = hal.get(URI.create(href).getPath(), Map.of());
            if (item != null && item.getAsJsonObject().has("messages")) {
                for (JsonElement message : item.getAsJsonObject().getAsJsonArray("messages")) {
                    hal.put(messages + n++, message.getAsJsonObject());
                }
            }
        }
    }

    private void store(HttpExchange ex, ResourceStore store, String method, String path, Map<String, String> query,
                       SignIn.Token token) throws IOException {
        String profile = token == null ? null : token.profileId;
        switch (method) {
            case "GET": {
                JsonElement doc = store.read(path, query, base, profile, token != null);
                if (doc == null) {
                    error(ex, 404, "not found");
                } else {
                    send(ex, 200, "application/json", doc.toString());
                }
                break;
            }
            case "POST":
                created(ex, store, store.post(path, body(ex)), profile);
                break;
            case "PUT":
                status(ex, store.put(path, body(ex)) ? 201 : 200);
                break;
            case "PATCH":
                status(ex, store.patch(path, body(ex)) ? 200 : 404);
                break;
            case "DELETE":
                status(ex, store.delete(path) ? 204 : 404);
                break;
            default:
                error(ex, 405, "method not allowed");
        }
    }

    // ------------------------------------------------------------------ helpers

    /** 201 with the new document's address and the document itself. */
    private void created(HttpExchange ex, ResourceStore store, String path, String profile) throws IOException {
        ex.getResponseHeaders().add("Location", base + path);
        send(ex, 201, "application/json", store.read(path, Map.of(), base, profile, false).toString());
    }

    /** A new profile is in the space of its locale's country (a guest's "language": "fr-FR"), as wellKnown lists the spaces. */
    private JsonObject inSpace(JsonObject profile) {
        String language = string(profile, "language");
        String country = language == null ? "" : language.substring(language.indexOf('-') + 1);
        for (JsonElement space : data.getAsJsonObject("wellKnown").getAsJsonArray("spaces")) {
            if (space.getAsJsonObject().getAsJsonArray("countries").contains(new com.google.gson.JsonPrimitive(country))) {
                profile.add("spaceId", space.getAsJsonObject().get("spaceId"));
            }
        }
        return profile;
    }

    /** The profile a guest login names, if one was created under the profiles collection. */
    private String guestProfile(String id) {
        return id != null && !id.isEmpty() && !id.contains("/") && hal.get(profiles() + "/" + id, Map.of()) != null ? id : null;
    }

    private String profiles() {
        return data.getAsJsonObject("hal").get("profilesPath").getAsString();
    }

    private static String id(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private String pathOf(JsonObject obj, String key) {
        return URI.create(obj.get(key).getAsString().replace("{base}", base)).getPath();
    }

    private JsonObject expand(JsonObject doc, String profile) {
        String text = doc.toString().replace("{base}", base)
                .replace("{api}", IotHttps.HOST)
                .replace("{mqtt}", System.getProperty(MQTT_PROPERTY, data.getAsJsonObject("settings").get("mqttHost").getAsString()));
        if (profile != null) {
            text = text.replace("{profile}", profile);
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private SignIn.Token bearer(HttpExchange ex, String... kinds) {
        List<String> values = ex.getRequestHeaders().get("Authorization");
        if (values == null) {
            return null;
        }
        // Some clients add a second Authorization header instead of replacing the first: any valid one counts.
        for (String value : values) {
            SignIn.Token token = value.startsWith("Bearer ") ? signIn.find(value.substring(7).trim(), kinds) : null;
            if (token != null) {
                return token;
            }
        }
        return null;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement parsed = JsonParser.parseString(text);
        if (parsed.isJsonObject()) {
            return parsed.getAsJsonObject();
        }
        JsonObject wrapped = new JsonObject();
        wrapped.add("item", parsed);
        return wrapped;
    }

    private static String string(JsonObject obj, String key) {
        JsonElement e = obj.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void json(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json", body.toString());
    }

    /** An error in the shapes the app's error converter and the device SDK read: title/detail, message/code. */
    private static void error(HttpExchange ex, int code, String detail) throws IOException {
        JsonObject out = new JsonObject();
        // A 401 from here carries no WWW-Authenticate header, which HTTP requires on a 401
        // response. Clients get only this JSON body.
        out.addProperty("title", code == 401 ? "Unauthorized" : code == 404 ? "Not found" : "Request failed");
        out.addProperty("detail", detail);
        out.addProperty("message", detail);
        out.addProperty("code", code);
        json(ex, code, out);
    }

    /** An OAuth2 error: its code and a description. */
    private static void oauthError(HttpExchange ex, String error, String description) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("error", error);
        out.addProperty("error_description", description);
        json(ex, 400, out);
    }

    private static void status(HttpExchange ex, int code) throws IOException {
        ex.sendResponseHeaders(code, -1);
    }

    /** A media file as it is stored (video/mp4 for .mp4). */
    private static void file(HttpExchange ex, Path file) throws IOException {
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", file.toString().endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
