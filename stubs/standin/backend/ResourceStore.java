/*
 * Stand-in for the appliance-cloud HAL resources (HalApiService, HalUnauthorizedApiService) and the
 * device SDK's cloud REST resources: an in-memory tree of JSON documents keyed by path. It starts
 * from the catalogue in data/backend.json; what a POST, PUT or PATCH stores, the next GET returns.
 * A path with no document of its own but with documents below it reads as a HAL collection of them.
 * Templates may name {id} (the new document's last path segment) and {path} (its whole path).
 * read() also answers clients that do not follow HAL links themselves: each link (in _links, or a
 * top-level {"href": ...} field) and each _embedded entry is put beside the other fields under its
 * name, a link to a stored document as that document plus its href, up to embedDepth links deep.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class ResourceStore {

    private final Map<String, JsonObject> docs = new LinkedHashMap<>();
    /** Collections whose members are stored under the path they are posted to (a favourite per capsule). */
    private final List<String> keyed = new ArrayList<>();
    /** Collections that read as empty, not as missing, before anything is stored in them. */
    private final List<String> collections = new ArrayList<>();
    /** Links and fields that every document created under a pattern starts with. */
    private final Map<String, JsonObject> templates = new LinkedHashMap<>();
    /** Field that carries a created document's id, if the API names one (the IoT REST does). */
    private final String idField;
    /** Collections read as a plain JSON array instead of a HAL document. */
    private final boolean plainCollections;
    /** How many links deep read() puts linked documents in place, and the paths it never puts in. */
    private final int embedDepth;
    private final List<String> noEmbed = new ArrayList<>();
    /** Collections whose query for one document's key (clientConfigKey ...) reads as that document, not as a list. */
    private final List<String> single = new ArrayList<>();

    ResourceStore(JsonObject data) {
        idField = data.has("idField") ? data.get("idField").getAsString() : null;
        plainCollections = data.has("plainCollections") && data.get("plainCollections").getAsBoolean();
        embedDepth = data.has("embedDepth") ? data.get("embedDepth").getAsInt() : 0;
        if (data.has("noEmbed")) {
            data.getAsJsonArray("noEmbed").forEach(p -> noEmbed.add(p.getAsString()));
        }
        if (data.has("resources")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("resources").entrySet()) {
                docs.put(normalize(e.getKey()), e.getValue().getAsJsonObject());
            }
        }
        if (data.has("single")) {
            data.getAsJsonArray("single").forEach(p -> single.add(p.getAsString()));
        }
        if (data.has("keyed")) {
            data.getAsJsonArray("keyed").forEach(p -> keyed.add(p.getAsString()));
        }
        if (data.has("collections")) {
            data.getAsJsonArray("collections").forEach(p -> collections.add(p.getAsString()));
        }
        if (data.has("templates")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("templates").entrySet()) {
                templates.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
    }

    /** The document at path, or the collection of the documents below it filtered by the query; null if neither. */
    synchronized JsonElement get(String path, Map<String, String> query) {
        path = normalize(path);
        JsonObject doc = docs.get(path);
        if (doc != null) {
            return doc.deepCopy();
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonObject> e : docs.entrySet()) {
            String key = e.getKey();
            if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0) {
                items.add(e.getValue().deepCopy());
            }
        }
        if (items.isEmpty() && !isCollection(path)) {
            return null;
        }
        String collectionPath = path;
        if (single.stream().anyMatch(p -> matches(p, collectionPath)) && filter(items, query).size() == 1) {
            return filter(items, query).get(0);
        }
        if (plainCollections) {
            return filter(items, query);
        }
        JsonObject collection = new JsonObject();
        collection.add("_links", selfLinks(path));
        JsonObject embedded = new JsonObject();
        embedded.add("item", filter(items, query));
        collection.add("_embedded", embedded);
        return collection;
    }

    /** The path of the first document under a path holding segment whose field has the given value; null if none. */
    synchronized String find(String segment, String field, JsonElement value) {
        for (Map.Entry<String, JsonObject> e : docs.entrySet()) {
            if (e.getKey().contains(segment) && value != null && value.equals(e.getValue().get(field))) {
                return e.getKey();
            }
        }
        return null;
    }

    /**
     * get() with placeholders filled in ({base}, and {profile} when the caller has one) and, for a
     * document, its links and embedded entries put in place (linked documents only for a signed-in caller).
     */
    synchronized JsonElement read(String path, Map<String, String> query, String base, String profile, boolean embed) {
        JsonElement doc = get(path, query);
        if (doc == null) {
            return null;
        }
        if (doc.isJsonObject()) {
            Reading reading = new Reading(base, profile, query);
            reading.chain.add(normalize(path));
            doc = resolve(doc.getAsJsonObject(), reading, embed ? embedDepth : 0);
        }
        return fill(doc, base, profile);
    }

    /** One read: the caller's base URL and profile, the request's query and the documents being put in place. */
    private static final class Reading {
        final String base;
        final String profile;
        final Map<String, String> query;
        final Set<String> chain = new HashSet<>();

        Reading(String base, String profile, Map<String, String> query) {
            this.base = base;
            this.profile = profile;
            this.query = query;
        }
    }

    private JsonObject resolve(JsonObject doc, Reading reading, int depth) {
        JsonObject out = doc.deepCopy();
        JsonElement embedded = out.remove("_embedded");
        if (embedded != null) {
            for (Map.Entry<String, JsonElement> e : embedded.getAsJsonObject().entrySet()) {
                if (!out.has(e.getKey())) {
                    out.add(e.getKey(), resolveAll(e.getValue(), reading, depth));
                }
            }
        }
        Map<String, JsonObject> links = new LinkedHashMap<>();
        if (doc.has("_links")) {
            doc.getAsJsonObject("_links").entrySet().stream().filter(e -> e.getValue().isJsonObject())
                    .forEach(e -> links.put(e.getKey(), e.getValue().getAsJsonObject()));
        }
        doc.entrySet().stream().filter(e -> e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("href"))
                .forEach(e -> links.put(e.getKey(), e.getValue().getAsJsonObject()));
        for (Map.Entry<String, JsonObject> link : links.entrySet()) {
            JsonElement field = out.get(link.getKey());
            if (field != null && !(field.isJsonObject() && field.getAsJsonObject().has("href"))) {
                continue;
            }
            JsonObject target = link.getKey().equals("self") || depth == 0 ? null : follow(link.getValue(), link.getKey(), reading, depth);
            out.add(link.getKey(), target != null ? target : link.getValue());
        }
        // A stored list of links (see merge) reads as its linked documents, each put in place like a single link.
        for (Map.Entry<String, JsonElement> e : out.entrySet()) {
            if (depth > 0 && e.getValue().isJsonObject() && isLinkList(e.getValue().getAsJsonObject().get("item"))) {
                JsonArray items = new JsonArray();
                for (JsonElement item : e.getValue().getAsJsonObject().getAsJsonArray("item")) {
                    JsonObject target = follow(item.getAsJsonObject().deepCopy(), e.getKey(), reading, depth);
                    items.add(target != null ? target : item);
                }
                e.getValue().getAsJsonObject().add("item", items);
            }
        }
        // A list of bare references ({"_links": {"self": ...}} alone, as the default capsules of each country) reads as
        // the documents they name.
        if (depth > 0) {
            out.entrySet().forEach(e -> expandReferences(e.getValue(), reading, depth));
        }
        return out;
    }

    private void expandReferences(JsonElement e, Reading reading, int depth) {
        if (e.isJsonArray()) {
            JsonArray items = e.getAsJsonArray();
            for (int i = 0; i < items.size(); i++) {
                JsonObject self = bareReference(items.get(i));
                JsonObject target = self == null ? null : follow(self.deepCopy(), "self", reading, depth);
                if (target != null) {
                    items.set(i, target);
                } else {
                    expandReferences(items.get(i), reading, depth);
                }
            }
        } else if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().stream().filter(f -> !f.getKey().equals("_links"))
                    .forEach(f -> expandReferences(f.getValue(), reading, depth));
        }
    }

    private static JsonObject bareReference(JsonElement item) {
        // (A collection's embedded reference reads with its self link beside _links.)
        int fields = item.isJsonObject() && item.getAsJsonObject().has("self") ? 2 : 1;
        if (!item.isJsonObject() || item.getAsJsonObject().size() != fields || !item.getAsJsonObject().has("_links")) {
            return null;
        }
        JsonObject links = item.getAsJsonObject().getAsJsonObject("_links");
        return links.size() == 1 && links.has("self") && links.get("self").isJsonObject() ? links.getAsJsonObject("self") : null;
    }

    private JsonElement resolveAll(JsonElement e, Reading reading, int depth) {
        if (e.isJsonObject()) {
            return resolve(e.getAsJsonObject(), reading, depth);
        }
        JsonArray out = new JsonArray();
        e.getAsJsonArray().forEach(item -> out.add(item.isJsonObject() ? resolve(item.getAsJsonObject(), reading, depth) : item));
        return out;
    }

    /**
     * The stored document a link names, resolved one link deeper, with the link's own fields; null if
     * none. A templated link's query parameters ({?a,b}) take the request's values of those names, and a link
     * named rel takes the request's "rel.name" parameters as its own (the arguments the app registers per link).
     */
    private JsonObject follow(JsonObject link, String rel, Reading reading, int depth) {
        String href = link.get("href").getAsString().replace("{base}", "").replace(reading.base, "");
        if (reading.profile != null) {
            href = href.replace("{profile}", reading.profile);
        }
        Map<String, String> params = new LinkedHashMap<>();
        java.util.regex.Matcher template = java.util.regex.Pattern.compile("\\{\\?([^}]*)}").matcher(href);
        if (template.find()) {
            for (String name : template.group(1).split(",")) {
                if (reading.query.containsKey(name)) {
                    params.put(name, reading.query.get(name));
                }
            }
            href = href.substring(0, template.start()) + href.substring(template.end());
        }
        int q = href.indexOf('?');
        String path = normalize(q < 0 ? href : href.substring(0, q));
        if (!path.startsWith("/") || path.contains("{") || reading.chain.contains(path) || noEmbed.stream().anyMatch(p -> matches(p, path))) {
            return null;
        }
        if (q >= 0) {
            params.putAll(BackendServer.form(href.substring(q + 1)));
        }
        reading.query.forEach((name, value) -> {
            if (name.startsWith(rel + ".")) {
                params.put(name.substring(rel.length() + 1), value);
            }
        });
        JsonElement target = get(path, params);
        if (target == null || !target.isJsonObject()) {
            return null;
        }
        reading.chain.add(path);
        JsonObject out = resolve(target.getAsJsonObject(), reading, depth - 1);
        reading.chain.remove(path);
        link.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    private static JsonElement fill(JsonElement doc, String base, String profile) {
        String text = doc.toString().replace("{base}", base);
        return JsonParser.parseString(profile == null ? text : text.replace("{profile}", profile));
    }

    /** Adds a document under path (at path itself in a keyed collection); returns the new document's path. */
    synchronized String post(String rawPath, JsonObject body) {
        String path = normalize(rawPath);
        String created = keyed.stream().anyMatch(p -> matches(p, parent(path))) ? path : path + "/" + UUID.randomUUID();
        JsonObject doc = docs.get(created);
        docs.put(created, doc != null ? merge(doc, body) : create(created, body));
        return created;
    }

    /** Stores body at path, keeping the links and the id it had; true if the document is new. */
    synchronized boolean put(String path, JsonObject body) {
        path = normalize(path);
        JsonObject old = docs.get(path);
        if (old == null) {
            docs.put(path, create(path, body));
            return true;
        }
        JsonObject doc = body.deepCopy();
        if (idField != null && old.has(idField)) {
            doc.add(idField, old.get(idField));
        }
        JsonObject links = old.has("_links") ? old.getAsJsonObject("_links").deepCopy() : new JsonObject();
        if (body.has("_links")) {
            body.getAsJsonObject("_links").entrySet().forEach(e -> links.add(e.getKey(), e.getValue()));
        }
        doc.add("_links", links);
        docs.put(path, doc);
        return false;
    }

    /** Stores doc at path as it is, with no template's fields (a bare reference to another document). */
    synchronized void putAsIs(String path, JsonObject doc) {
        docs.put(normalize(path), doc.deepCopy());
    }

    /** Merges the body's fields into the document at path; false if there is none. */
    synchronized boolean patch(String path, JsonObject body) {
        path = normalize(path);
        JsonObject doc = docs.get(path);
        if (doc == null) {
            return false;
        }
        docs.put(path, merge(doc, body));
        return true;
    }

    /** Removes the document at path and everything below it; false if there was nothing. */
    synchronized boolean delete(String path) {
        String p = normalize(path);
        boolean had = docs.remove(p) != null;
        return docs.keySet().removeIf(k -> k.startsWith(p + "/")) || had;
    }

    private JsonObject create(String path, JsonObject body) {
        JsonObject doc = new JsonObject();
        String id = path.substring(path.lastIndexOf('/') + 1);
        for (Map.Entry<String, JsonObject> t : templates.entrySet()) {
            if (matches(t.getKey(), path)) {
                doc = JsonParser.parseString(t.getValue().toString().replace("{id}", id).replace("{path}", path)).getAsJsonObject();
            }
        }
        doc = merge(doc, body);
        if (idField != null) {
            doc.addProperty(idField, id);
        }
        JsonObject links = doc.has("_links") ? doc.getAsJsonObject("_links") : new JsonObject();
        links.add("self", selfLinks(path).get("self"));
        doc.add("_links", links);
        return doc;
    }

    private static JsonObject merge(JsonObject doc, JsonObject body) {
        JsonObject out = doc.deepCopy();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equals("_links") && out.has("_links") && e.getValue().isJsonObject()) {
                JsonObject links = out.getAsJsonObject("_links");
                e.getValue().getAsJsonObject().entrySet().forEach(l -> links.add(l.getKey(), l.getValue()));
            } else if (isLinkList(e.getValue())) {
                // A posted list of links (a drink's categories) is kept as the collection the app reads back.
                JsonObject list = new JsonObject();
                list.add("item", e.getValue().deepCopy());
                out.add(e.getKey(), list);
            } else {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return out;
    }

    private static boolean isLinkList(JsonElement e) {
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().isEmpty()) {
            return false;
        }
        for (JsonElement item : e.getAsJsonArray()) {
            if (!item.isJsonObject() || !item.getAsJsonObject().has("href")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the items whose property of a query parameter's name holds one of its comma-separated
     * values (a value joined with "&" is held when all its parts are). A "search" parameter is read as the RSQL terms the app sends (a==b;c=in=(d,e)).
     */
    private static JsonArray filter(JsonArray items, Map<String, String> query) {
        Map<String, String> terms = new LinkedHashMap<>(query);
        String search = terms.get("search");
        if (search != null && search.contains("==") || search != null && search.contains("=in=")) {
            terms.remove("search");
            for (String term : search.split(";")) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("([^=]+)(==|=in=)\\(?([^)]*)\\)?").matcher(term);
                if (m.matches()) {
                    terms.put(m.group(1), m.group(3));
                }
            }
        }
        JsonArray kept = items;
        for (Map.Entry<String, String> q : terms.entrySet()) {
            boolean known = false;
            for (JsonElement item : kept) {
                known |= item.getAsJsonObject().has(q.getKey());
            }
            if (!known) {
                continue;
            }
            JsonArray next = new JsonArray();
            for (JsonElement item : kept) {
                JsonElement value = item.getAsJsonObject().get(q.getKey());
                JsonArray values = value == null ? new JsonArray() : value.isJsonArray() ? value.getAsJsonArray() : single(value);
                Set<String> held = new HashSet<>();
                values.forEach(v -> held.add(v.isJsonPrimitive() ? v.getAsString() : ""));
                for (String wanted : q.getValue().split(",")) {
                    if (held.containsAll(List.of(wanted.split("&")))) {
                        next.add(item);
                        break;
                    }
                }
            }
            kept = next;
        }
        return kept;
    }

    private boolean isCollection(String path) {
        return keyed.stream().anyMatch(p -> matches(p, path)) || collections.stream().anyMatch(p -> matches(p, path))
                || templates.keySet().stream().anyMatch(p -> matches(parent(p), path));
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonObject selfLinks(String path) {
        JsonObject self = new JsonObject();
        self.addProperty("href", "{base}" + path);
        JsonObject links = new JsonObject();
        links.add("self", self);
        return links;
    }

    static boolean matches(String pattern, String path) {
        String[] p = pattern.split("/");
        String[] s = path.split("/");
        if (p.length != s.length) {
            return false;
        }
        for (int i = 0; i < p.length; i++) {
            if (!p[i].equals("*") && !p[i].equals(s[i])) {
                return false;
            }
        }
        return true;
    }

    private static String parent(String path) {
        int slash = path.lastIndexOf('/');
        return slash <= 0 ? "" : path.substring(0, slash);
    }

    static String normalize(String path) {
        while (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }
}
