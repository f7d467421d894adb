// Stand-in for the app's HTTP API: its data, tables of JSON rows loaded from stubs/api/data and
// changed by the requests that write, and the sessions that tokens name.
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

public class Db {
    private final JsonObject tables = new JsonObject();
    private final Map<String, String> sessions = new HashMap<>();

    void clear() {
        for (String name : new java.util.ArrayList<>(tables.keySet())) {
            tables.remove(name);
        }
        sessions.clear();
    }

    void load(JsonObject file) {
        for (Entry<String, JsonElement> entry : file.entrySet()) {
            tables.add(entry.getKey(), entry.getValue());
        }
    }

    /** A table of rows; an unknown name is a new empty table. */
    public JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    /** A table that is one object (settings, counters). */
    public JsonObject object(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonObject());
        }
        return tables.getAsJsonObject(name);
    }

    /** The first row whose key equals the value, or null. */
    public JsonObject find(String table, String key, String value) {
        for (JsonElement row : table(table)) {
            if (Reply.str(row.getAsJsonObject(), key).equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the highest numeric "id" of the table. */
    public long nextId(String table) {
        long max = 0;
        for (JsonElement row : table(table)) {
            JsonElement id = row.getAsJsonObject().get("id");
            if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                max = Math.max(max, id.getAsLong());
            }
        }
        return max + 1;
    }

    /** A new token for the user row (its "uid"). */
    public String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, Reply.str(user, "uid"));
        return token;
    }

    public void endSession(String token) {
        sessions.remove(token);
    }

    JsonObject userOfToken(String token) {
        String uid = token == null ? null : sessions.get(token);
        return uid == null ? null : find("users", "uid", uid);
    }
}
