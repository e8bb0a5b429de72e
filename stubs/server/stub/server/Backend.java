// Part of an in-memory stand-in for the Valtero app's REST backend, for tests only.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

/**
 * All server state and endpoint logic. Every request runs under this object's lock, one at a time.
 * Paths are relative to /api/ with numeric segments written as {id} when routing.
 */
final class Backend {

    /** One HTTP request as the backend needs it. path is the decoded request path, e.g. /api/rocks/. */
    record Request(String method, String path, Map<String, List<String>> query, String authorization,
                   String contentType, byte[] body) {
    }

    /** A response: JSON (body set), raw bytes (contentType set), or no body (both null). */
    record Reply(int status, String contentType, byte[] body) {
        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply noContent() {
            return new Reply(204, null, null);
        }
    }

    /** Thrown to answer with an error status and a DRF-style JSON body. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        ApiError(int status, JsonObject body) {
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }

        static ApiError detail(int status, String detail) {
            return new ApiError(status, Json.obj("detail", detail));
        }

        static ApiError field(String field, String message) {
            return new ApiError(400, Json.obj(field, List.of(message)));
        }
    }

    // ---- state ----

    private static final class User {
        final int id;
        final String username, password, token;
        String fullName = "", location = "", avatar; // avatar: the media name, or null
        final List<Wish> wishes = new ArrayList<>();
        final List<Entry> collection = new ArrayList<>();
        final List<Classification> history = new ArrayList<>();
        final List<Chat> chats = new ArrayList<>();
        final Map<String, JsonObject> devices = new HashMap<>(); // FCM devices by token

        User(int id, String username, String password, String token) {
            this.id = id;
            this.username = username;
            this.password = password;
            this.token = token;
        }
    }

    private record Wish(int id, int stoneId) {
    }

    private record Photo(int id, String image) {
    }

    private static final class Entry { // one collection entry: a stone and the user's photos of it
        final int id, stoneId;
        final String createdAt;
        final List<Photo> photos = new ArrayList<>();

        Entry(int id, int stoneId, String createdAt) {
            this.id = id;
            this.stoneId = stoneId;
            this.createdAt = createdAt;
        }
    }

    private record Result(int id, int stoneId, String chance) {
    }

    private record Classification(int id, String createdAt, String image, List<Result> results) {
    }

    private record Message(int id, Integer sender, String text, String createdAt) {
    }

    private static final class Chat {
        final int id;
        final String createdAt;
        final List<Message> messages = new ArrayList<>();
        final List<String> unanswered = new ArrayList<>(); // user questions the jeweller has not answered yet

        Chat(int id, String createdAt) {
            this.id = id;
            this.createdAt = createdAt;
        }
    }

    private record Media(String contentType, byte[] data, int ownerId) {
    }

    private static final String CHAT_TITLE = "Jeweller";
    private static final List<String> SUGGESTIONS = List.of(
            "How can I tell if my stone is real?",
            "How should I clean my stones?",
            "What is my stone worth?");
    private static final String GREETING = "Hello! I'm the Valtero jeweller. Ask me anything about your stones: "
            + "whether one is real, how to care for it or what it might be worth.";

    /** Every route, with its allowed methods; a known path with another method gets 405. */
    private static final Map<String, Set<String>> ROUTES = Map.ofEntries(
            Map.entry("auth/sign-up", Set.of("POST")),
            Map.entry("auth/login", Set.of("POST")),
            Map.entry("auth/terminate", Set.of("DELETE")),
            Map.entry("profile", Set.of("GET", "PATCH")),
            Map.entry("profile/avatar", Set.of("PUT")),
            Map.entry("zodiac", Set.of("GET")),
            Map.entry("zodiac/{id}", Set.of("GET")),
            Map.entry("articles", Set.of("GET")),
            Map.entry("articles/{id}", Set.of("GET")),
            Map.entry("rocks", Set.of("GET")),
            Map.entry("rocks/{id}", Set.of("GET")),
            Map.entry("rocks/tags", Set.of("GET")),
            Map.entry("rocks/wishlist", Set.of("GET", "POST")),
            Map.entry("rocks/{id}/remove-from-wishlist", Set.of("DELETE")),
            Map.entry("collection", Set.of("GET", "POST")),
            Map.entry("collection/{id}", Set.of("DELETE")),
            Map.entry("collection/photo/{id}", Set.of("DELETE")),
            Map.entry("classification", Set.of("POST")),
            Map.entry("classification/history", Set.of("GET")),
            Map.entry("chats", Set.of("GET", "POST")),
            Map.entry("chats/{id}", Set.of("GET", "POST")),
            Map.entry("push/fcm_devices", Set.of("POST")));

    private final Catalogue catalogue;
    private final String origin; // http://127.0.0.1:<port>
    private final Map<String, User> usersByName = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Media> media = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastId = 10000; // one id sequence for everything created at run time, clear of catalogue ids

    Backend(Catalogue catalogue, String origin) {
        this.catalogue = catalogue;
        this.origin = origin;
    }

    private int nextId() {
        return ++lastId;
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MILLIS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    // ---- dispatch ----

    synchronized Reply handle(Request r) {
        if (r.path().startsWith("/media/")) return getMedia(r);
        if (!r.path().startsWith("/api/") || !r.path().endsWith("/")) throw ApiError.detail(404, "Not found.");
        String[] segments = r.path().substring("/api/".length()).split("/");
        List<Integer> ids = new ArrayList<>();
        StringBuilder route = new StringBuilder();
        for (String s : segments) {
            if (s.isEmpty()) throw ApiError.detail(404, "Not found.");
            if (route.length() > 0) route.append('/');
            if (s.matches("\\d{1,9}")) {
                ids.add(Integer.parseInt(s));
                route.append("{id}");
            } else {
                route.append(s);
            }
        }
        Set<String> methods = ROUTES.get(route.toString());
        if (methods == null) throw ApiError.detail(404, "Not found.");
        if (!methods.contains(r.method())) throw ApiError.detail(405, "Method \"" + r.method() + "\" not allowed.");
        int id = ids.isEmpty() ? 0 : ids.get(0);

        switch (r.method() + " " + route) {
            case "POST auth/sign-up": return signUp(r);
            case "POST auth/login": return login(r);
            case "DELETE auth/terminate": return terminate(r);
            case "GET profile": return Reply.json(200, profile(user(r)));
            case "PATCH profile": return patchProfile(r);
            case "PUT profile/avatar": return putAvatar(r);
            case "GET zodiac": return page(r, map(catalogue.zodiacs.values(), catalogue::zodiac));
            case "GET zodiac/{id}": return Reply.json(200, catalogue.zodiacDetails(found(catalogue.zodiacs.get(id))));
            case "GET articles": return page(r, map(catalogue.articlesNewestFirst(), catalogue::article));
            case "GET articles/{id}": return Reply.json(200, catalogue.articleDetails(found(catalogue.articles.get(id))));
            case "GET rocks": return rocks(r);
            case "GET rocks/{id}": return rock(r, id);
            case "GET rocks/tags": return page(r, map(catalogue.tags.values(), catalogue::tag));
            case "GET rocks/wishlist": return wishlist(r);
            case "POST rocks/wishlist": return addWish(r);
            case "DELETE rocks/{id}/remove-from-wishlist": return removeWish(r, id);
            case "GET collection": return collection(r);
            case "POST collection": return addToCollection(r);
            case "DELETE collection/{id}": return deleteEntry(r, id);
            case "DELETE collection/photo/{id}": return deletePhoto(r, id);
            case "POST classification": return classify(r);
            case "GET classification/history": return history(r);
            case "GET chats": return chats(r);
            case "POST chats": return startChat(r);
            case "GET chats/{id}": return chatDetails(r, id);
            case "POST chats/{id}": return sendMessage(r, id);
            case "POST push/fcm_devices": return addDevice(r);
            default: throw new IllegalStateException("unhandled route " + route);
        }
    }

    // ---- request helpers ----

    private User user(Request r) {
        String auth = r.authorization();
        if (auth == null || auth.isBlank()) throw ApiError.detail(401, "Authentication credentials were not provided.");
        User u = optionalUser(r);
        if (u == null) throw ApiError.detail(401, "Invalid token.");
        return u;
    }

    /** The caller, or null without a header or with an unknown token (catalogue endpoints are open). */
    private User optionalUser(Request r) {
        String auth = r.authorization();
        if (auth == null) return null;
        String[] p = auth.trim().split("\\s+");
        return p.length == 2 && p[0].equalsIgnoreCase("Token") ? usersByToken.get(p[1]) : null;
    }

    private static <T> T found(T item) {
        if (item == null) throw ApiError.detail(404, "Not found.");
        return item;
    }

    private static <T> List<T> newestFirst(List<T> items) {
        List<T> copy = new ArrayList<>(items);
        java.util.Collections.reverse(copy);
        return copy;
    }

    private static <T> List<JsonElement> map(Iterable<T> items, java.util.function.Function<T, JsonElement> view) {
        List<JsonElement> out = new ArrayList<>();
        for (T t : items) out.add(view.apply(t));
        return out;
    }

    private static JsonObject body(Request r) {
        String text = new String(r.body(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) throw ApiError.detail(400, "JSON parse error - expected an object.");
            return e.getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw ApiError.detail(400, "JSON parse error - " + e.getMessage());
        }
    }

    private static String requiredString(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) throw ApiError.field(key, "This field is required.");
        if (!e.isJsonPrimitive()) throw ApiError.field(key, "Not a valid string.");
        String s = e.getAsString();
        if (s.isBlank()) throw ApiError.field(key, "This field may not be blank.");
        return s;
    }

    /** An int member; null if absent and optional. Numeric strings are accepted, as DRF does. */
    private static Integer intField(JsonObject b, String key, boolean required) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) {
            if (required) throw ApiError.field(key, "This field is required.");
            return null;
        }
        try {
            return Integer.parseInt(e.getAsString().trim());
        } catch (RuntimeException ex) {
            throw ApiError.field(key, "A valid integer is required.");
        }
    }

    private static int queryInt(Request r, String key, int fallback) {
        List<String> v = r.query().get(key);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Integer.parseInt(v.get(0).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** {count, next, previous, results} over all items, using limit (default 100) and offset. */
    private Reply page(Request r, List<JsonElement> all) {
        int limit = queryInt(r, "limit", 100);
        if (limit <= 0) limit = 100;
        int offset = Math.max(0, queryInt(r, "offset", 0));
        int from = Math.min(offset, all.size()), to = Math.min(all.size(), from + limit);
        String next = to < all.size() ? pageUrl(r, limit, to) : null;
        // When the step back reaches 0, this writes offset=0, whereas DRF's limit-offset
        // pagination drops offset from the link. This also clamps offset to the count first, which
        // DRF does not.
        String previous = offset > 0 ? pageUrl(r, limit, Math.max(0, Math.min(offset, all.size()) - limit)) : null;
        return Reply.json(200, Json.obj("count", all.size(), "next", next, "previous", previous,
                "results", all.subList(from, to)));
    }

    /** The same path and query (search, tags, ...) with a new limit and offset, as an absolute URL. */
    private String pageUrl(Request r, int limit, int offset) {
        StringBuilder q = new StringBuilder();
        r.query().forEach((k, values) -> {
            if (k.equals("limit") || k.equals("offset")) return;
            for (String v : values) {
                q.append(URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(v, StandardCharsets.UTF_8).replace("+", "%20")).append('&');
            }
        });
        q.append("limit=").append(limit).append("&offset=").append(offset);
        return origin + r.path() + "?" + q;
    }

    /** Stores an uploaded file and returns its absolute URL under /media/. */
    private String store(Multipart.Part part, String prefix, int ownerId) {
        String original = part.filename() == null ? "" : part.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        String name = prefix + "/" + nextId() + (original.isEmpty() ? "" : "-" + original);
        String type = part.contentType();
        if (type == null || type.contains("*")) { // OkHttp callers in the app send "image/*"
            type = java.net.URLConnection.guessContentTypeFromName(original);
            if (type == null) type = "application/octet-stream";
        }
        media.put(name, new Media(type, part.data(), ownerId));
        return mediaUrl(name);
    }

    private String mediaUrl(String name) {
        return origin + "/media/" + name;
    }

    private static Multipart.Part filePart(Request r, String field) {
        Map<String, Multipart.Part> parts = Multipart.parse(r.contentType(), r.body());
        if (parts == null) throw ApiError.detail(415, "Unsupported media type; send multipart/form-data.");
        Multipart.Part p = parts.get(field);
        if (p == null) throw ApiError.field(field, "No file was submitted.");
        if (p.data().length == 0) throw ApiError.field(field, "The submitted file is empty.");
        return p;
    }

    private Reply getMedia(Request r) {
        if (!r.method().equals("GET")) throw ApiError.detail(405, "Method \"" + r.method() + "\" not allowed.");
        Media m = found(media.get(r.path().substring("/media/".length())));
        return new Reply(200, m.contentType(), m.data());
    }

    // ---- auth and profile ----

    private JsonObject loginResponse(User u) {
        return Json.obj("token", u.token, "user", Json.obj("id", u.id, "username", u.username), "non_field_errors", null);
    }

    private Reply signUp(Request r) {
        JsonObject b = body(r);
        String username = requiredString(b, "username"), password = requiredString(b, "password");
        if (usersByName.containsKey(username)) {
            throw new ApiError(400, Json.obj("non_field_errors", List.of("A user with that username already exists.")));
        }
        byte[] t = new byte[20];
        random.nextBytes(t);
        User u = new User(nextId(), username, password, HexFormat.of().formatHex(t));
        usersByName.put(username, u);
        usersByToken.put(u.token, u);
        return Reply.json(201, loginResponse(u));
    }

    private Reply login(Request r) {
        JsonObject b = body(r);
        String username = requiredString(b, "username"), password = requiredString(b, "password");
        User u = usersByName.get(username);
        if (u == null || !u.password.equals(password)) {
            throw new ApiError(400, Json.obj("non_field_errors", List.of("Unable to log in with provided credentials.")));
        }
        return Reply.json(200, loginResponse(u));
    }

    private Reply terminate(Request r) {
        User u = user(r);
        usersByName.remove(u.username);
        usersByToken.remove(u.token);
        media.values().removeIf(m -> m.ownerId() == u.id);
        return Reply.noContent();
    }

    /** Level names follow the client's tiers: up to 10 stones, 11-20, 21-30, more than 30. */
    private static String level(int collectionSize) {
        if (collectionSize <= 10) return "Beginner";
        if (collectionSize <= 20) return "Professional";
        if (collectionSize <= 30) return "Expert";
        return "Guru";
    }

    private JsonObject profile(User u) {
        return Json.obj("id", u.id, "full_name", u.fullName, "collection_size", u.collection.size(), "location", u.location,
                "avatar", u.avatar == null ? null : mediaUrl(u.avatar), "level", level(u.collection.size()),
                "history_size", u.history.size(), "wishlist_size", u.wishes.size());
    }

    private Reply patchProfile(Request r) {
        User u = user(r);
        JsonObject b = body(r);
        for (String key : List.of("full_name", "location")) {
            JsonElement e = b.get(key);
            if (e == null) continue;
            if (e.isJsonNull() || !e.isJsonPrimitive()) throw ApiError.field(key, "Not a valid string.");
        }
        if (b.has("full_name")) u.fullName = b.get("full_name").getAsString();
        if (b.has("location")) u.location = b.get("location").getAsString();
        return Reply.json(200, profile(u));
    }

    private Reply putAvatar(Request r) {
        User u = user(r);
        Multipart.Part p = filePart(r, "avatar");
        if (u.avatar != null) media.remove(u.avatar);
        String url = store(p, "avatars", u.id);
        u.avatar = url.substring((origin + "/media/").length());
        return Reply.json(200, Json.obj("avatar", url));
    }

    // ---- rocks and wishlist ----

    private static boolean isFavorite(User u, int stoneId) {
        if (u == null) return false;
        for (Wish w : u.wishes) if (w.stoneId() == stoneId) return true;
        return false;
    }

    private JsonObject stoneShort(User u, int stoneId) {
        return catalogue.stoneShort(catalogue.stones.get(stoneId), isFavorite(u, stoneId));
    }

    private Reply rocks(Request r) {
        User u = optionalUser(r);
        List<String> search = r.query().get("search");
        String needle = search == null || search.isEmpty() ? "" : search.get(0).trim().toLowerCase(Locale.ROOT);
        Integer tag = null;
        List<String> tags = r.query().get("tags");
        if (tags != null && !tags.isEmpty() && !tags.get(0).isBlank()) {
            try {
                tag = Integer.parseInt(tags.get(0).trim());
            } catch (NumberFormatException e) {
                throw ApiError.field("tags", "Select a valid choice. " + tags.get(0) + " is not one of the available choices.");
            }
        }
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject s : catalogue.stones.values()) {
            if (!Json.str(s, "name").toLowerCase(Locale.ROOT).contains(needle)) continue;
            if (tag != null && !Catalogue.hasTag(s, tag)) continue;
            out.add(catalogue.stoneShort(s, isFavorite(u, Catalogue.id(s))));
        }
        return page(r, out);
    }

    private Reply rock(Request r, int id) {
        JsonObject s = found(catalogue.stones.get(id));
        User u = optionalUser(r);
        JsonObject userCollection = null;
        if (u != null) {
            for (Entry e : u.collection) {
                if (e.stoneId == id) userCollection = Json.obj("id", e.id, "user_photos", photos(e), "created_at", e.createdAt);
            }
        }
        return Reply.json(200, catalogue.stoneDetails(s, isFavorite(u, id), userCollection));
    }

    private Reply wishlist(Request r) {
        User u = user(r);
        List<JsonElement> out = new ArrayList<>();
        for (Wish w : newestFirst(u.wishes)) out.add(Json.obj("id", w.id(), "stone", stoneShort(u, w.stoneId())));
        return page(r, out);
    }

    private Reply addWish(Request r) {
        User u = user(r);
        int stoneId = intField(body(r), "stone", true);
        if (!catalogue.stones.containsKey(stoneId)) {
            throw ApiError.field("stone", "Invalid pk \"" + stoneId + "\" - object does not exist.");
        }
        for (Wish w : u.wishes) { // adding twice is harmless: the existing entry comes back
            if (w.stoneId() == stoneId) return Reply.json(200, Json.obj("id", w.id(), "stone", stoneId));
        }
        Wish w = new Wish(nextId(), stoneId);
        u.wishes.add(w);
        return Reply.json(201, Json.obj("id", w.id(), "stone", stoneId));
    }

    private Reply removeWish(Request r, int stoneId) {
        User u = user(r);
        if (!u.wishes.removeIf(w -> w.stoneId() == stoneId)) throw ApiError.detail(404, "Not found.");
        return Reply.noContent();
    }

    // ---- collection ----

    private static JsonArray photos(Entry e) {
        JsonArray a = new JsonArray();
        for (Photo p : e.photos) a.add(Json.obj("id", p.id(), "image", p.image()));
        return a;
    }

    private Reply collection(Request r) {
        User u = user(r);
        List<JsonElement> out = new ArrayList<>();
        for (Entry e : newestFirst(u.collection)) {
            out.add(Json.obj("created_at", e.createdAt, "id", e.id, "stone", stoneShort(u, e.stoneId), "user_photos", photos(e)));
        }
        return page(r, out);
    }

    /** One entry per stone; the classification's image becomes a new photo of it (request is optional). */
    private Reply addToCollection(Request r) {
        User u = user(r);
        JsonObject b = body(r);
        int stoneId = intField(b, "stone", true);
        Integer requestId = intField(b, "request", false);
        if (!catalogue.stones.containsKey(stoneId)) {
            throw ApiError.field("stone", "Invalid pk \"" + stoneId + "\" - object does not exist.");
        }
        Classification c = null;
        if (requestId != null) {
            for (Classification h : u.history) if (h.id() == requestId) c = h;
            if (c == null) throw ApiError.field("request", "Invalid pk \"" + requestId + "\" - object does not exist.");
        }
        Entry entry = null;
        for (Entry e : u.collection) if (e.stoneId == stoneId) entry = e;
        boolean created = entry == null;
        if (created) {
            entry = new Entry(nextId(), stoneId, now());
            u.collection.add(entry);
        }
        if (c != null) entry.photos.add(new Photo(nextId(), c.image()));
        return Reply.json(created ? 201 : 200,
                Json.obj("created_at", entry.createdAt, "id", entry.id, "stone", stoneId, "user_photos", photos(entry)));
    }

    private Reply deleteEntry(Request r, int id) {
        if (!user(r).collection.removeIf(e -> e.id == id)) throw ApiError.detail(404, "Not found.");
        return Reply.noContent();
    }

    /** Removes one photo; the entry stays even when it was the last one. */
    private Reply deletePhoto(Request r, int id) {
        for (Entry e : user(r).collection) {
            if (e.photos.removeIf(p -> p.id() == id)) return Reply.noContent();
        }
        throw ApiError.detail(404, "Not found.");
    }

    // ---- classification ----

    /**
     * Stand-in recognition: the CRC32 of the uploaded bytes picks a starting point in the catalogue
     * (id order) and the next three stones are the results, with chances derived from the same sum.
     */
    private Reply classify(Request r) {
        User u = user(r);
        Multipart.Part p = filePart(r, "image");
        CRC32 crc = new CRC32();
        crc.update(p.data());
        long sum = crc.getValue();
        List<Integer> ids = new ArrayList<>(catalogue.stones.keySet());
        int first = 60 + (int) (sum % 36); // 60..95
        int second = (100 - first) * 2 / 3;
        int[] chances = {first, second, 100 - first - second};
        List<Result> results = new ArrayList<>();
        for (int i = 0; i < Math.min(3, ids.size()); i++) {
            int stoneId = ids.get((int) ((sum + i) % ids.size()));
            results.add(new Result(nextId(), stoneId, chances[i] + "%"));
        }
        Classification c = new Classification(nextId(), now(), store(p, "classification", u.id), results);
        u.history.add(c);
        return Reply.json(201, classification(u, c));
    }

    private JsonObject classification(User u, Classification c) {
        JsonArray results = new JsonArray();
        for (Result res : c.results()) {
            results.add(Json.obj("chance", res.chance(), "id", res.id(),
                    "name", Json.str(catalogue.stones.get(res.stoneId()), "name"), "stone", stoneShort(u, res.stoneId())));
        }
        return Json.obj("completed", true, "created_at", c.createdAt(), "id", c.id(), "image", c.image(), "results", results);
    }

    private Reply history(Request r) {
        User u = user(r);
        List<JsonElement> out = new ArrayList<>();
        for (Classification c : newestFirst(u.history)) out.add(classification(u, c));
        return page(r, out);
    }

    // ---- chats ----

    private static JsonObject message(Message m) {
        return Json.obj("id", m.id(), "sender", m.sender(), "text", m.text(), "created_at", m.createdAt());
    }

    private static JsonObject chatDto(User u, Chat c) {
        String last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1).text();
        return Json.obj("id", c.id, "title", CHAT_TITLE, "last_message", last, "created_at", c.createdAt,
                "suggestions", SUGGESTIONS, "user", u.id);
    }

    private static Chat chatOf(User u, int id) {
        for (Chat c : u.chats) if (c.id == id) return c;
        throw ApiError.detail(404, "Not found.");
    }

    private Reply chats(Request r) {
        User u = user(r);
        List<JsonElement> out = new ArrayList<>();
        for (Chat c : u.chats) out.add(chatDto(u, c));
        return page(r, out);
    }

    /** Each user has one chat: the first call creates it with the jeweller's greeting, later calls return it. */
    private Reply startChat(Request r) {
        User u = user(r);
        body(r); // {"greet": true}; checked for valid JSON only
        if (!u.chats.isEmpty()) return Reply.json(200, chatDto(u, u.chats.get(0)));
        Chat c = new Chat(nextId(), now());
        c.messages.add(new Message(nextId(), null, GREETING, c.createdAt));
        u.chats.add(c);
        return Reply.json(201, chatDto(u, c));
    }

    /** Fetching the chat first lets the jeweller answer every question asked since the last fetch. */
    private Reply chatDetails(Request r, int id) {
        User u = user(r);
        Chat c = chatOf(u, id);
        for (String question : c.unanswered) c.messages.add(new Message(nextId(), null, answer(question), now()));
        c.unanswered.clear();
        JsonObject o = chatDto(u, c);
        JsonArray messages = new JsonArray();
        for (Message m : c.messages) messages.add(message(m));
        o.add("messages", messages);
        return Reply.json(200, o);
    }

    private Reply sendMessage(Request r, int id) {
        User u = user(r);
        Chat c = chatOf(u, id);
        String text = requiredString(body(r), "text");
        Message m = new Message(nextId(), u.id, text, now());
        c.messages.add(m);
        c.unanswered.add(text);
        return Reply.json(201, message(m));
    }

    /** A canned reply that quotes the question and, if it names a catalogue stone, says a little about it. */
    private String answer(String question) {
        String q = question.length() > 80 ? question.substring(0, 77) + "..." : question;
        String lower = question.toLowerCase(Locale.ROOT);
        for (JsonObject s : catalogue.stones.values()) {
            String name = Json.str(s, "name");
            if (lower.contains(name.toLowerCase(Locale.ROOT))) {
                String hardness = Json.str(s, "hardness");
                return "Thanks for asking about " + name + " (\"" + q + "\"). " + Json.str(s, "description").split("(?<=\\.)\\s")[0]
                        + " Its Mohs hardness is " + hardness + ", which helps tell it from look-alikes. "
                        + "Send me a photo in daylight and I'll take a closer look.";
            }
        }
        return "Thanks for your question: \"" + q + "\". Could you tell me which stone it is about, "
                + "or send a clear photo of it in daylight? Then I can give you a proper answer.";
    }

    // ---- push ----

    private Reply addDevice(Request r) {
        User u = user(r);
        JsonObject b = body(r);
        String token = requiredString(b, "token");
        JsonObject device = u.devices.get(token);
        int id = device == null ? nextId() : device.get("id").getAsInt();
        device = Json.obj("id", id, "token", token, "application_id", Json.str(b, "application_id"));
        u.devices.put(token, device);
        return Reply.json(201, device);
    }
}
