// Stand-in for the app's HTTP API: sign-in, the app's release and clock, push registration.
package apistandin;

import com.google.gson.JsonObject;

class AccountApi {
    private final ApiStandIn api;

    AccountApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
        api.openRoute("session/login", this::login);
        api.openRoute("app/info", this::appInfo);
        api.openRoute("app/synctime", request -> Reply.ok("result", new JsonObject()));
        api.route("msg/get_registration_id", this::registrationId);
        api.route("api/user/profile", request -> Reply.ok("data", profile(request.user)));
    }

    /** The user as UserInfo reads it: the row without its password and rights. */
    static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("roles");
        profile.remove("check_types");
        return profile;
    }

    /** account (login name or mobile) and password of a users row: a new token. */
    private JsonObject login(Request request) {
        JsonObject user = api.db.find("users", "account", request.param("account"));
        if (user == null) {
            user = api.db.find("users", "mobile", request.param("account"));
        }
        if (user == null || request.param("password").isEmpty()
                || !Reply.str(user, "password").equals(request.param("password"))) {
            throw new ApiError(422, 200001, "账号或密码错误");
        }
        return Reply.ok("result", session(user));
    }

    /** The login result (uid, username, Authorization) of a new session of the user. */
    JsonObject session(JsonObject user) {
        JsonObject result = new JsonObject();
        result.addProperty("uid", Reply.str(user, "uid"));
        result.addProperty("username", Reply.str(user, "username"));
        result.addProperty("Authorization", api.db.newSession(user));
        return result;
    }

    /** The current release: its version and where its package lies. */
    private JsonObject appInfo(Request request) {
        JsonObject release = api.db.object("app");
        JsonObject result = new JsonObject();
        result.addProperty("version", Reply.str(release, "version"));
        result.addProperty("apk_path", api.baseUrl() + Reply.str(release, "apk_path"));
        return Reply.ok("result", result);
    }

    private JsonObject registrationId(Request request) {
        request.user.addProperty("registration_id", request.param("registration_id"));
        return Reply.ok("result", new JsonObject());
    }
}
