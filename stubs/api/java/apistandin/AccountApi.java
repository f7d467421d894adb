// Stand-in for the app's HTTP API: sign-in (password and SMS), the app's release and clock, push
// registration, the caller's account (profile, password, feedback, praised news), registration and
// the company lists, public user pages, picture upload, logout and password reset by SMS code.
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

class AccountApi {
    private final ApiStandIn api;
    private final Random random = new Random();

    AccountApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
        api.openRoute("session/login", this::login);
        api.openRoute("app/info", this::appInfo);
        api.openRoute("app/synctime", request -> Reply.ok("result", new JsonObject()));
        api.route("msg/get_registration_id", this::registrationId);
        api.route("api/user/profile", request -> Reply.ok("data", profile(request.user)));
        api.openRoute("session/send_code", this::sendCode);
        api.openRoute("session/login_by_sms", this::loginBySms);
        api.route("session/twostep_init_my_password", this::initPassword);
        api.route("user/info_my_account", this::myAccount);
        api.route("user/change_my_profile", this::changeProfile);
        api.route("user/set_my_password", this::setPassword);
        api.route("common/add_feedback", this::addFeedback);
        api.route("api/user/info", this::userInfo);
        api.route("api/news/list/new", this::newsOfUser);
        api.openRoute("api/user/company/type", request -> Reply.ok("data", list(api.db.table("company_types"))));
        api.openRoute("api/user/company/search", this::searchCompanies);
        api.openRoute("api/register/code", request -> textCode(request, "register", false));
        api.openRoute("api/register", this::registerUser);
        api.route("api/file/upload/image", this::uploadImage);
        api.route("api/user/info/update", this::updateInfo);
        api.route("api/logout", this::logout);
        api.openRoute("api/password/reset/code", request -> textCode(request, "reset", true));
        api.openRoute("api/password/reset", this::resetPassword);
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

    /** A new code "sent" to the phone, kept in the table sms_codes (the last one of a purpose counts). */
    private String newCode(String phone, String purpose) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("purpose", purpose);
        row.addProperty("code", code);
        row.addProperty("sent_at", now());
        api.db.table("sms_codes").add(row);
        return code;
    }

    /** Whether the code is the last one sent to the phone for the purpose; a matching code is used up. */
    private boolean useCode(String phone, String purpose, String code) {
        JsonObject last = null;
        for (JsonElement row : api.db.table("sms_codes")) {
            JsonObject sent = row.getAsJsonObject();
            if (Reply.str(sent, "phone").equals(phone) && Reply.str(sent, "purpose").equals(purpose)) {
                last = sent;
            }
        }
        if (last == null || code.isEmpty() || !Reply.str(last, "code").equals(code)) {
            return false;
        }
        api.db.table("sms_codes").remove(last);
        return true;
    }

    /** The code for an SMS sign-in, once the captcha page has handed its token; the phone must be a user's. */
    private JsonObject sendCode(Request request) {
        if (!request.has("token")) {
            throw new ApiError(422, 200005, "请先完成人机验证");
        }
        if (api.db.find("users", "mobile", request.param("phone")) == null) {
            throw new ApiError(422, 200004, "该手机号未注册");
        }
        newCode(request.param("phone"), "login");
        return Reply.ok("result", new JsonObject());
    }

    /**
     * phone and the code sent to it: a new session. two-step-init is 1 when the user is to set a
     * password next: a reset (reset_password true) or a user who has none.
     */
    private JsonObject loginBySms(Request request) {
        JsonObject user = api.db.find("users", "mobile", request.param("phone"));
        if (user == null || !useCode(request.param("phone"), "login", request.param("code"))) {
            throw new ApiError(422, 200006, "验证码错误");
        }
        JsonObject result = session(user);
        boolean setPassword = "true".equals(request.param("reset_password")) || Reply.str(user, "password").isEmpty();
        result.addProperty("two-step-init", setPassword ? 1 : 0);
        return Reply.ok("result", result);
    }

    private static void checkNewPassword(String password) {
        if (password.trim().length() < 6) {
            throw new ApiError(422, 200007, "密码至少6位");
        }
    }

    private JsonObject initPassword(Request request) {
        checkNewPassword(request.param("password"));
        request.user.addProperty("password", request.param("password"));
        return Reply.ok("result", new JsonObject());
    }

    /** The caller's name, phone (null when none) and account. */
    private JsonObject myAccount(Request request) {
        JsonObject result = new JsonObject();
        result.addProperty("uid", Reply.str(request.user, "uid"));
        result.addProperty("account", Reply.str(request.user, "account"));
        result.addProperty("name", Reply.str(request.user, "name"));
        String mobile = Reply.str(request.user, "mobile");
        result.add("phone", mobile.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(mobile));
        result.addProperty("email", Reply.str(request.user, "email"));
        result.addProperty("company", Reply.str(request.user, "company"));
        return Reply.ok("result", result);
    }

    /** name and phone of the caller; a phone is one user's only, since it signs in. */
    private JsonObject changeProfile(Request request) {
        if (!request.has("name") || !request.has("phone")) {
            throw new ApiError(422, 200008, "昵称和手机号不能为空");
        }
        JsonObject owner = api.db.find("users", "mobile", request.param("phone"));
        if (owner != null && owner != request.user) {
            throw new ApiError(422, 200009, "该手机号已被使用");
        }
        request.user.addProperty("name", request.param("name"));
        request.user.addProperty("mobile", request.param("phone"));
        return Reply.ok("result", new JsonObject());
    }

    private JsonObject setPassword(Request request) {
        if (!Reply.str(request.user, "password").equals(request.param("old_password"))) {
            throw new ApiError(422, 200010, "原密码错误");
        }
        checkNewPassword(request.param("password"));
        request.user.addProperty("password", request.param("password"));
        return Reply.ok("result", new JsonObject());
    }

    private JsonObject addFeedback(Request request) {
        if (request.param("content").trim().isEmpty()) {
            throw new ApiError(422, 200011, "反馈内容不能为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", api.db.nextId("feedback"));
        row.addProperty("uid", Reply.str(request.user, "uid"));
        row.addProperty("content", request.param("content"));
        row.addProperty("created_at", now());
        api.db.table("feedback").add(row);
        return Reply.ok("result", new JsonObject());
    }

    private JsonObject userById(String id) {
        JsonObject user = api.db.find("users", "id", id);
        if (user == null) {
            throw new ApiError(404, 404, "用户不存在");
        }
        return user;
    }

    /** The public page of a user (numeric id). */
    private JsonObject userInfo(Request request) {
        return Reply.ok("data", profile(userById(request.param("id"))));
    }

    /**
     * News posts (table user_news) of one user or group, the newest first, count of them from
     * cursor; each with its author's id, name and photo as they are now.
     */
    private JsonObject newsOfUser(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : api.db.table("user_news")) {
            JsonObject post = row.getAsJsonObject();
            if ((!request.has("user_id") || Reply.str(post, "user_id").equals(request.param("user_id")))
                    && (!request.has("group_id") || Reply.str(post, "group_id").equals(request.param("group_id")))) {
                rows.add(post);
            }
        }
        rows.sort((a, b) -> Reply.str(b, "created_at").compareTo(Reply.str(a, "created_at")));
        JsonArray all = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject post = row.deepCopy();
            JsonObject author = api.db.find("users", "id", Reply.str(row, "user_id"));
            JsonObject user = new JsonObject();
            user.addProperty("id", row.get("user_id").getAsLong());
            user.addProperty("name", author == null ? "" : Reply.str(author, "name"));
            user.addProperty("photo", author == null ? "" : Reply.str(author, "photo"));
            post.add("user", user);
            all.add(post);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", all.size());
        data.add("list", Reply.slice(all, request.intParam("cursor", 0), request.intParam("count", 20)));
        return Reply.ok("data", data);
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("list", rows);
        return data;
    }

    /** Companies of a type whose name holds the word. */
    private JsonObject searchCompanies(Request request) {
        return Reply.ok("data", list(Reply.filter(api.db.table("companies"),
                row -> Reply.str(row, "company_type").equals(request.param("company_type"))
                        && Reply.str(row, "company").contains(request.param("word")))));
    }

    /**
     * A code by SMS for registering (the mobile must be new) or a password reset (the mobile must
     * be a user's). These screens read the status of a 200 reply.
     */
    private JsonObject textCode(Request request, String purpose, boolean mustBeUser) {
        String mobile = request.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.status(200012, "手机号格式错误");
        }
        if ((api.db.find("users", "mobile", mobile) != null) != mustBeUser) {
            return Reply.status(200003, mustBeUser ? "该手机号未注册" : "该手机号已注册");
        }
        newCode(mobile, purpose);
        return Reply.status(Reply.OK, "ok");
    }

    /** A new user, not yet checked (is_checked 0); a nickname is one user's only (200002). */
    private JsonObject registerUser(Request request) {
        if (api.db.find("users", "mobile", request.param("mobile")) != null) {
            return Reply.status(200003, "该手机号已注册");
        }
        if (api.db.find("users", "name", request.param("name")) != null) {
            return Reply.status(200002, "昵称已被使用");
        }
        if (!useCode(request.param("mobile"), "register", request.param("code"))) {
            return Reply.status(200006, "验证码错误");
        }
        long id = api.db.nextId("users");
        JsonObject user = new JsonObject();
        user.addProperty("uid", "u" + id);
        user.addProperty("id", id);
        for (String key : new String[]{"mobile", "password", "name", "real_name", "company", "company_type", "job_position"}) {
            user.addProperty(key, request.param(key));
        }
        user.addProperty("account", request.param("mobile"));
        user.addProperty("username", request.param("mobile"));
        user.addProperty("is_checked", 0);
        user.addProperty("created_at", now());
        user.add("roles", new JsonArray());
        user.add("check_types", new JsonArray());
        api.db.table("users").add(user);
        return Reply.status(Reply.OK, "ok");
    }

    /** The picture of the part "file", kept in the table uploads under a new name. */
    private JsonObject uploadImage(Request request) {
        byte[] file = request.files.get("file");
        if (file == null || file.length == 0) {
            throw new ApiError(422, 200013, "没有上传文件");
        }
        long id = api.db.nextId("uploads");
        String filename = "img" + id + ".jpg";
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("uid", Reply.str(request.user, "uid"));
        row.addProperty("filename", filename);
        row.addProperty("url", api.baseUrl() + "uploads/" + filename);
        row.addProperty("size", file.length);
        api.db.table("uploads").add(row);
        JsonObject data = new JsonObject();
        data.addProperty("filename", filename);
        data.addProperty("url", Reply.str(row, "url"));
        return Reply.ok("data", data);
    }

    /** The fields sent change the caller's profile; photo names an upload; company_id 0 is none. */
    private JsonObject updateInfo(Request request) {
        for (String key : new String[]{"name", "real_name", "company", "company_type", "job_position"}) {
            if (request.has(key)) {
                request.user.addProperty(key, request.param(key));
            }
        }
        if (request.has("company_id") && !request.param("company_id").equals("0")) {
            request.user.addProperty("company_id", request.param("company_id"));
        }
        if (request.has("photo")) {
            JsonObject upload = api.db.find("uploads", "filename", request.param("photo"));
            if (upload == null) {
                return Reply.status(200014, "图片不存在");
            }
            request.user.addProperty("photo", Reply.str(upload, "url"));
        }
        return Reply.status(Reply.OK, "ok");
    }

    private JsonObject logout(Request request) {
        api.db.endSession(request.header("Authorization"));
        return Reply.status(Reply.OK, "ok");
    }

    /** A new password for the mobile, with the code sent for a reset and the current password. */
    private JsonObject resetPassword(Request request) {
        JsonObject user = api.db.find("users", "mobile", request.param("mobile"));
        if (user != null && !Reply.str(user, "password").equals(request.param("password"))) {
            return Reply.status(200010, "原密码错误");
        }
        if (request.param("new_password").trim().length() < 6) {
            return Reply.status(200007, "密码至少6位");
        }
        if (user == null || !useCode(request.param("mobile"), "reset", request.param("code"))) {
            return Reply.status(200006, "验证码错误");
        }
        user.addProperty("password", request.param("new_password"));
        return Reply.status(Reply.OK, "ok");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
