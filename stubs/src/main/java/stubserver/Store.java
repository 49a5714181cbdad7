package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

/**
 * The stand-in server's data: the seed files' collections (members and what each part adds), held
 * and changed in memory. A collection is a JSON array of objects; members carry their password
 * and, once signed in, their valid access and refresh tokens.
 */
public final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    /** Merges the top-level entries of every *.json file of the folder (one file per part). */
    static Store load(Path folder) throws IOException {
        JsonObject data = new JsonObject();
        try (java.util.stream.Stream<Path> files = Files.list(folder)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
                        .forEach(e -> data.add(e.getKey(), e.getValue()));
            }
        }
        return new Store(data);
    }

    /** A collection of the seed, created empty when the seed has none. */
    public synchronized JsonArray collection(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A single object of the seed (settings and the like), created empty when missing. */
    public synchronized JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** The first object of a collection whose field equals the value (compared as text), or null. */
    public synchronized JsonObject find(String collection, String field, String value) {
        for (JsonElement e : collection(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equalsIgnoreCase(value)) {
                return o;
            }
        }
        return null;
    }

    public synchronized JsonObject member(String username) {
        return find("members", "user_name", username);
    }

    public synchronized JsonObject memberByToken(String accessToken) {
        return memberHolding("access_tokens", accessToken);
    }

    public synchronized JsonObject memberByRefreshToken(String refreshToken) {
        return memberHolding("refresh_tokens", refreshToken);
    }

    /** The member one of whose valid tokens of the kind is the given one. */
    private JsonObject memberHolding(String kind, String token) {
        for (JsonElement e : collection("members")) {
            JsonArray tokens = e.getAsJsonObject().getAsJsonArray(kind);
            if (tokens != null && tokens.contains(new JsonPrimitive(token))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Ends the member's session: its tokens no longer sign anything in. */
    public synchronized void endSession(JsonObject member) {
        member.remove("access_tokens");
        member.remove("refresh_tokens");
    }

    /**
     * Gives the member a new pair of tokens (access_token, refresh_token). Earlier pairs stay
     * valid until the session ends, as each sign-in of the app asks for its own.
     */
    public synchronized void issueTokens(JsonObject member) {
        for (String kind : new String[] {"access_token", "refresh_token"}) {
            String token = UUID.randomUUID().toString();
            member.addProperty(kind, token);
            if (!member.has(kind + "s")) {
                member.add(kind + "s", new JsonArray());
            }
            member.getAsJsonArray(kind + "s").add(token);
        }
    }
}
