// Part of an in-memory stand-in for the Valtero app's REST backend, for tests only.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The read-only data set from catalogue.json: stones, tags, zodiac signs and articles, plus their
 * JSON views in the shapes of the app's DTOs. Image fields in the file are names under /media/;
 * the views turn them into absolute URLs (nothing is served at those catalogue URLs).
 */
final class Catalogue {
    static final String FILE = "stubs/server/catalogue.json";
    static final String RESOURCE = "catalogue.json";

    final Map<Integer, JsonObject> stones = new LinkedHashMap<>();
    final Map<Integer, JsonObject> tags = new LinkedHashMap<>();
    final Map<Integer, JsonObject> zodiacs = new LinkedHashMap<>();
    final Map<Integer, JsonObject> articles = new LinkedHashMap<>();
    private final String mediaBase;

    private Catalogue(JsonObject root, String mediaBase) {
        this.mediaBase = mediaBase;
        index(root, "stones", stones);
        index(root, "tags", tags);
        index(root, "zodiacs", zodiacs);
        index(root, "articles", articles);
        // Each zodiac/stone pairing gets an id of its own (zodiacId * 100 + position).
        for (JsonObject z : zodiacs.values()) {
            JsonArray pairs = z.getAsJsonArray("stones");
            for (int i = 0; i < pairs.size(); i++) {
                pairs.get(i).getAsJsonObject().addProperty("id", z.get("id").getAsInt() * 100 + i + 1);
            }
        }
    }

    /** Reads stubs/server/catalogue.json from the working directory, else the classpath resource. */
    static Catalogue load(String mediaBase) {
        try {
            Path file = Path.of(FILE);
            String text;
            if (Files.isRegularFile(file)) {
                text = Files.readString(file, StandardCharsets.UTF_8);
            } else {
                try (InputStream in = Catalogue.class.getClassLoader().getResourceAsStream(RESOURCE)) {
                    if (in == null) {
                        throw new IllegalStateException("No " + FILE + " under " + Path.of("").toAbsolutePath()
                                + " and no classpath resource " + RESOURCE);
                    }
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            return new Catalogue(JsonParser.parseString(text).getAsJsonObject(), mediaBase);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void index(JsonObject root, String key, Map<Integer, JsonObject> into) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(key)) items.add(e.getAsJsonObject());
        items.sort(Comparator.comparingInt(o -> o.get("id").getAsInt()));
        for (JsonObject o : items) into.put(o.get("id").getAsInt(), o);
    }

    private String url(String name) {
        return name == null ? null : mediaBase + name;
    }

    private String url(JsonObject o, String key) {
        return url(Json.str(o, key));
    }

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    static boolean hasTag(JsonObject stone, int tagId) {
        for (JsonElement t : stone.getAsJsonArray("tags")) if (t.getAsInt() == tagId) return true;
        return false;
    }

    // ---- stones ----

    /** StoneShortDto (a superset of RockDto, so it also serves rocks/). */
    JsonObject stoneShort(JsonObject s, boolean favorite) {
        JsonObject o = Json.obj("id", id(s), "image", url(s, "image"), "is_favorite", favorite, "name", Json.str(s, "name"));
        Json.copy(s, o, "price_per_carat", "price_per_carat_from", "price_per_carat_to",
                "price_per_pound", "price_per_pound_from", "price_per_pound_to");
        return o;
    }

    /** [{id, image}]; catalogue photo ids are stoneId * 100 + position. */
    JsonArray photos(JsonObject s) {
        JsonArray a = new JsonArray();
        JsonArray names = s.getAsJsonArray("photos");
        for (int i = 0; i < names.size(); i++) {
            a.add(Json.obj("id", id(s) * 100 + i + 1, "image", url(names.get(i).getAsString())));
        }
        return a;
    }

    /** StoneDetailsDto; userCollection is the caller's UserCollectionDto for this stone, or null. */
    JsonObject stoneDetails(JsonObject s, boolean favorite, JsonObject userCollection) {
        JsonObject o = Json.obj("id", id(s), "name", Json.str(s, "name"), "image", url(s, "image"),
                "photos", photos(s), "is_favorite", favorite);
        Json.copy(s, o, "price_per_carat", "price_per_carat_from", "price_per_carat_to",
                "price_per_pound", "price_per_pound_from", "price_per_pound_to",
                "chemical_formula", "hardness", "colors", "description", "health_risks");
        JsonArray tagList = new JsonArray();
        for (JsonElement t : s.getAsJsonArray("tags")) {
            JsonObject tag = tags.get(t.getAsInt());
            if (tag != null) tagList.add(tag(tag));
        }
        o.add("tags", tagList);
        JsonArray refs = new JsonArray(); // StoneZodiacReferenceDto
        for (JsonObject z : zodiacs.values()) {
            for (JsonElement p : z.getAsJsonArray("stones")) {
                JsonObject pair = p.getAsJsonObject();
                if (pair.get("stone").getAsInt() == id(s)) {
                    refs.add(Json.obj("id", id(pair), "zodiac", zodiac(z), "description", Json.str(pair, "description")));
                }
            }
        }
        o.add("zodiacs", refs);
        o.add("locations", s.getAsJsonArray("locations").deepCopy()); // RockLocationDto
        o.add("user_collection", Json.el(userCollection));
        JsonArray related = new JsonArray();
        for (JsonObject a : articlesNewestFirst()) {
            for (JsonElement r : a.getAsJsonArray("related_stones")) {
                if (r.getAsInt() == id(s)) {
                    related.add(article(a));
                    break;
                }
            }
        }
        o.add("articles", related);
        return o;
    }

    // ---- tags, zodiac, articles ----

    JsonObject tag(JsonObject t) {
        return Json.obj("id", id(t), "name", Json.str(t, "name"));
    }

    /** ZodiacDto. */
    JsonObject zodiac(JsonObject z) {
        JsonObject o = Json.obj("id", id(z), "name", Json.str(z, "name"), "image", url(z, "image"));
        Json.copy(z, o, "date_range", "element", "planet", "chakra");
        return o;
    }

    /** ZodiacDetailsResponse: ZodiacDto plus stones [{id, description, stone: {id, name, photos}}]. */
    JsonObject zodiacDetails(JsonObject z) {
        JsonObject o = zodiac(z);
        JsonArray list = new JsonArray();
        for (JsonElement p : z.getAsJsonArray("stones")) {
            JsonObject pair = p.getAsJsonObject();
            JsonObject s = stones.get(pair.get("stone").getAsInt());
            if (s == null) continue;
            list.add(Json.obj("id", id(pair), "description", Json.str(pair, "description"),
                    "stone", Json.obj("id", id(s), "name", Json.str(s, "name"), "photos", photos(s))));
        }
        o.add("stones", list);
        return o;
    }

    List<JsonObject> articlesNewestFirst() {
        List<JsonObject> list = new ArrayList<>(articles.values());
        list.sort(Comparator.comparing((JsonObject a) -> Json.str(a, "published_at")).reversed());
        return list;
    }

    /** ArticleDto. */
    JsonObject article(JsonObject a) {
        return Json.obj("id", id(a), "pinned", a.get("pinned").getAsBoolean(), "published_at", Json.str(a, "published_at"),
                "thumbnail", url(a, "thumbnail"), "title", Json.str(a, "title"));
    }

    /** ArticleDetailResponse. */
    JsonObject articleDetails(JsonObject a) {
        JsonObject o = article(a);
        JsonArray parts = new JsonArray();
        for (JsonElement p : a.getAsJsonArray("parts")) {
            JsonObject part = p.getAsJsonObject();
            JsonElement highlight = part.get("highlight");
            parts.add(Json.obj("highlight", highlight != null && highlight.getAsBoolean(), "image", url(part, "image"),
                    "text", Json.str(part, "text"), "title", Json.str(part, "title")));
        }
        o.add("parts", parts);
        JsonArray related = new JsonArray(); // ArticleStoneDto
        for (JsonElement r : a.getAsJsonArray("related_stones")) {
            JsonObject s = stones.get(r.getAsInt());
            if (s != null) related.add(Json.obj("id", id(s), "image", url(s, "image"), "name", Json.str(s, "name")));
        }
        o.add("related_stones", related);
        return o;
    }
}
