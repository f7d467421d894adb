// Stand-in for the app's HTTP API: the envelopes its entity classes read (status, msg,
// result or data, page info) and the selection helpers the areas share.
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

public final class Reply {
    /** The status of a successful reply. */
    public static final long OK = 100000;

    private Reply() {
    }

    public static JsonObject status(long status, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** {"status":100000,"msg":"ok",key:value} */
    public static JsonObject ok(String key, JsonElement value) {
        JsonObject reply = status(OK, "ok");
        reply.add(key, value);
        return reply;
    }

    public static JsonArray filter(JsonArray rows, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            if (keep.test(row.getAsJsonObject())) {
                out.add(row);
            }
        }
        return out;
    }

    /** The row's value as a string ("" when absent), for comparing with request parameters. */
    public static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** Page `page` (from 1) of `pagesize` rows. */
    public static JsonArray page(JsonArray rows, int page, int pagesize) {
        return slice(rows, (Math.max(page, 1) - 1) * pagesize, pagesize);
    }

    /** `count` rows from offset `cursor`. */
    public static JsonArray slice(JsonArray rows, int cursor, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(cursor, 0); i < rows.size() && out.size() < count; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** The pageinfo object of PageInfo (total, pagesize, page, first, prev, next, last, offset). */
    public static JsonObject pageInfo(int total, int page, int pagesize) {
        int last = Math.max(1, (total + pagesize - 1) / pagesize);
        JsonObject info = new JsonObject();
        info.addProperty("total", total);
        info.addProperty("pagesize", pagesize);
        info.addProperty("page", page);
        info.addProperty("first", 1);
        info.addProperty("prev", Math.max(1, page - 1));
        info.addProperty("next", Math.min(last, page + 1));
        info.addProperty("last", last);
        info.addProperty("offset", (Math.max(page, 1) - 1) * pagesize);
        return info;
    }
}
