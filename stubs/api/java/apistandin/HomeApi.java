// Stand-in for the app's HTTP API: what the home shell loads (roles, approval types with the
// number waiting for the caller, options, unread notices).
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeApi {
    private final ApiStandIn api;

    HomeApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
        api.route("user/list_my_role", this::roles);
        api.route("check/get_my_check_type", this::checkTypes);
        api.route("sys/list_options", this::options);
        api.route("api/notice/unread/count", this::unreadCount);
    }

    /** The caller's roles: an object whose keys name what the workbench offers. */
    private JsonObject roles(Request request) {
        JsonObject roles = new JsonObject();
        for (JsonElement role : request.user.getAsJsonArray("roles")) {
            roles.add(role.getAsString(), new JsonObject());
        }
        return Reply.ok("result", roles);
    }

    /**
     * The approval types the caller reviews, each with check_num: the caller's pending requests
     * of that type in the table checks.
     */
    private JsonObject checkTypes(Request request) {
        JsonArray result = new JsonArray();
        String uid = Reply.str(request.user, "uid");
        for (JsonElement type : api.db.table("check_types")) {
            JsonObject row = type.getAsJsonObject().deepCopy();
            String checkType = Reply.str(row, "check_type");
            if (!request.user.getAsJsonArray("check_types").contains(row.get("check_type"))) {
                continue;
            }
            int pending = Reply.filter(api.db.table("checks"), check -> Reply.str(check, "check_type").equals(checkType)
                    && Reply.str(check, "check_status").equals("1") && Reply.str(check, "reviewer").equals(uid)).size();
            row.addProperty("check_num", pending);
            result.add(row);
        }
        return Reply.ok("result", result);
    }

    /** Display names of option values, of one scope when asked. */
    private JsonObject options(Request request) {
        JsonArray rows = api.db.table("options");
        if (request.has("scope")) {
            rows = Reply.filter(rows, row -> Reply.str(row, "scope").equals(request.param("scope")));
        }
        return Reply.ok("result", rows);
    }

    /** Unread notices of the caller by kind, from the table notices. */
    private JsonObject unreadCount(Request request) {
        JsonObject data = new JsonObject();
        for (String kind : new String[]{"message", "account", "report", "comment", "news"}) {
            data.addProperty(kind, Reply.filter(api.db.table("notices"), row -> Reply.str(row, "kind").equals(kind)
                    && Reply.str(row, "uid").equals(Reply.str(request.user, "uid")) && !row.get("read").getAsBoolean()).size());
        }
        return Reply.ok("data", data);
    }
}
