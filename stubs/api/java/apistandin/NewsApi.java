// Stand-in for the app's HTTP API: news (groups, articles with their content blocks, banners and
// ads, films by release date, praise per account, comments and replies), the message categories
// and messages with their read state per account, and the notices of five kinds.
//
// Data (news.json): an article keeps its body in "blocks" (the detail's content blocks); the list
// rows carry only its pictures and videos, flat, as the list reads them. Media paths are joined to
// MEDIA in the detail, which loads them as given. A film's release date is "show_in_days" from
// today, so the release calendar always has films to show. A message lists its receivers and the
// accounts that have not read it ("unread_by"); read_status is 1 unread, 2 read.
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

class NewsApi {
    static final String MEDIA = "https://media.example";
    private static final String[] NOTICE_KINDS = {"message", "comment", "news", "report", "account"};

    private final ApiStandIn api;

    NewsApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
        api.route("api/news/groups", request -> Reply.ok("data", counted(api.db.table("news_groups"))));
        api.route("api/common/banner", request -> commonBanners("banner"));
        api.route("api/common/ad", request -> commonBanners("ad"));
        api.route("news/get_banners", this::banners);
        api.route("news/get_news_list", this::newsList);
        api.route("news/get_my_praise", this::myPraise);
        api.route("news/get_news_detail", this::newsDetail);
        api.route("news/set_news_praise", this::setPraise);
        api.route("news/get_movies", this::movies);
        api.route("api/comment/list", this::comments);
        api.route("api/comment/create", this::createComment);
        api.route("msg/my_category_list", this::categories);
        api.route("msg/my_category_detail_list", this::categoryMessages);
        api.route("msg/all_msg_read", this::allRead);
        api.route("msg/change_msg_read", this::changeRead);
        api.route("msg/my_msg_info", this::messageInfo);
        for (String kind : NOTICE_KINDS) {
            api.route("api/notice/" + kind + "/list", request -> notices(request, kind));
            api.route("api/notice/" + kind + "/read", request -> readNotice(request, kind));
        }
    }

    private static List<JsonObject> rows(JsonArray table) {
        return StreamSupport.stream(table.spliterator(), false).map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** {count, list} */
    private static JsonObject counted(JsonArray list) {
        JsonObject data = new JsonObject();
        data.addProperty("count", list.size());
        data.add("list", list);
        return data;
    }

    /** {data: page of rows, pageinfo} */
    private static JsonObject paged(JsonArray rows, Request request) {
        int page = request.intParam("page", 1);
        int pagesize = request.intParam("pagesize", 20);
        JsonObject result = new JsonObject();
        result.add("data", Reply.page(rows, page, pagesize));
        result.add("pageinfo", Reply.pageInfo(rows.size(), page, pagesize));
        return result;
    }

    private static String uid(Request request) {
        return Reply.str(request.user, "uid");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JsonObject article(String id) {
        JsonObject news = api.db.find("news", "id", id);
        if (news == null) {
            throw new ApiError(404, 404, "资讯不存在");
        }
        return news;
    }

    /** The banners or the ads of the news page, in their play order. */
    private JsonObject commonBanners(String slot) {
        List<JsonObject> list = rows(api.db.table("common_banners")).stream().filter(row -> Reply.str(row, "slot").equals(slot))
                .sorted(Comparator.comparingInt(row -> row.get("index").getAsInt())).collect(Collectors.toList());
        JsonObject data = new JsonObject();
        data.add("list", array(list));
        return Reply.ok("data", data);
    }

    /** The visible banners of a site, by position. */
    private JsonObject banners(Request request) {
        List<JsonObject> list = rows(api.db.table("news_banners")).stream()
                .filter(row -> Reply.str(row, "site").equals(request.param("site")) && row.get("is_visible").getAsInt() == 1)
                .sorted(Comparator.comparingInt(row -> row.get("position").getAsInt())).collect(Collectors.toList());
        return Reply.ok("result", array(list));
    }

    /** A list row: the article without its body, with its pictures and videos as "content". */
    private static JsonObject listRow(JsonObject news) {
        JsonObject row = news.deepCopy();
        row.remove("blocks");
        JsonArray content = new JsonArray();
        for (JsonElement element : news.getAsJsonArray("blocks")) {
            JsonObject block = element.getAsJsonObject();
            JsonObject body = block.getAsJsonObject("content");
            JsonObject item = new JsonObject();
            item.addProperty("type", Reply.str(block, "type"));
            if (Reply.str(block, "type").equals("image")) {
                item.addProperty("url", Reply.str(body, "url"));
            } else if (Reply.str(block, "type").equals("video")) {
                item.addProperty("cover_url", Reply.str(body, "poster_url"));
                item.addProperty("video_url", Reply.str(body, "url"));
            } else {
                continue;
            }
            content.add(item);
        }
        row.add("content", content);
        return row;
    }

    private static final Comparator<JsonObject> NEWEST_FIRST = Comparator.comparing((JsonObject row) -> row.get("is_top").getAsInt())
            .thenComparing(row -> Reply.str(row, "created_at")).reversed();

    /** The visible articles of a site whose title holds `title`, pinned then newest first. */
    private JsonObject newsList(Request request) {
        List<JsonObject> list = rows(api.db.table("news")).stream()
                .filter(row -> Reply.str(row, "site").equals(request.param("site")) && row.get("is_visible").getAsInt() == 1
                        && Reply.str(row, "title").contains(request.param("title")))
                .sorted(NEWEST_FIRST).map(NewsApi::listRow).collect(Collectors.toList());
        return Reply.ok("result", paged(array(list), request));
    }

    /** The articles the caller praised, last praised first. */
    private JsonObject myPraise(Request request) {
        List<JsonObject> praised = rows(api.db.table("praises")).stream().filter(row -> Reply.str(row, "uid").equals(uid(request)))
                .collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (int i = praised.size() - 1; i >= 0; i--) {
            list.add(listRow(article(Reply.str(praised.get(i), "news_id"))));
        }
        return Reply.ok("result", paged(list, request));
    }

    private JsonObject praise(String newsId, String uid) {
        for (JsonObject row : rows(api.db.table("praises"))) {
            if (Reply.str(row, "news_id").equals(newsId) && Reply.str(row, "uid").equals(uid)) {
                return row;
            }
        }
        return null;
    }

    private JsonObject userInfo(String uid) {
        JsonObject user = api.db.find("users", "uid", uid);
        JsonObject info = new JsonObject();
        if (user != null) {
            info.add("id", user.get("id"));
            info.addProperty("name", Reply.str(user, "name"));
            info.addProperty("photo", Reply.str(user, "photo"));
        }
        return info;
    }

    /** The article with its body, group, writer, counts and whether the caller praised it. */
    private JsonObject newsDetail(Request request) {
        JsonObject news = article(request.param("news_id"));
        JsonObject detail = news.deepCopy();
        detail.remove("blocks");
        JsonArray content = new JsonArray();
        for (JsonElement element : news.getAsJsonArray("blocks")) {
            JsonObject block = element.getAsJsonObject().deepCopy();
            JsonObject body = block.getAsJsonObject("content");
            for (String key : new String[]{"url", "poster_url"}) {
                if (body.has(key) && Reply.str(body, key).startsWith("/")) {
                    body.addProperty(key, MEDIA + Reply.str(body, key));
                }
            }
            content.add(block);
        }
        detail.add("content", content);
        String id = Reply.str(news, "id");
        detail.addProperty("praise_count", Reply.filter(api.db.table("praises"), row -> Reply.str(row, "news_id").equals(id)).size());
        detail.addProperty("has_praised", praise(id, uid(request)) == null ? 0 : 1);
        detail.addProperty("comment_count", Reply.filter(api.db.table("comments"), row -> Reply.str(row, "news_id").equals(id)).size());
        detail.add("group", api.db.find("news_groups", "id", Reply.str(news, "group_id")));
        JsonObject writer = api.db.find("users", "id", Reply.str(news, "user_id"));
        detail.add("user", writer == null ? null : userInfo(Reply.str(writer, "uid")));
        return Reply.ok("result", detail);
    }

    /** Praises the article for the caller, or takes a praise back: result tells if it now is praised. */
    private JsonObject setPraise(Request request) {
        String id = Reply.str(article(request.param("news_id")), "id");
        JsonObject praise = praise(id, uid(request));
        if (praise != null) {
            api.db.table("praises").remove(praise);
        } else {
            praise = new JsonObject();
            praise.addProperty("news_id", Long.parseLong(id));
            praise.addProperty("uid", uid(request));
            api.db.table("praises").add(praise);
        }
        return Reply.ok("result", new JsonPrimitive(praise(id, uid(request)) != null));
    }

    /** A date the app writes as y-M-d, with a day past the month's end rolling over; a month outside 1-12 is refused. */
    private static LocalDate date(String text) {
        String[] parts = text.trim().split("[- ]");
        return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), 1).plusDays(Integer.parseInt(parts[2]) - 1L);
    }

    /** Films released from `start` (to `end` when sent) whose title holds `title`, by date. */
    private JsonObject movies(Request request) {
        LocalDate today = LocalDate.now();
        LocalDate start = request.has("start") ? date(request.param("start")) : LocalDate.MIN;
        LocalDate end = request.has("end") ? date(request.param("end")) : LocalDate.MAX;
        Function<JsonObject, LocalDate> shown = row -> today.plusDays(row.get("show_in_days").getAsLong());
        List<JsonObject> list = rows(api.db.table("movies")).stream()
                .filter(row -> !shown.apply(row).isBefore(start) && !shown.apply(row).isAfter(end)
                        && Reply.str(row, "title").contains(request.param("title")))
                .sorted(Comparator.comparing(shown)).map(row -> {
                    JsonObject movie = row.deepCopy();
                    movie.remove("show_in_days");
                    movie.addProperty("show_date", shown.apply(row).toString());
                    movie.addProperty("last_modify", shown.apply(row).toString());
                    return movie;
                }).collect(Collectors.toList());
        return Reply.ok("result", paged(array(list), request));
    }

    /** A comment as the app reads it: with its writer and the writer it answers. */
    private JsonObject commentItem(JsonObject row) {
        JsonObject item = row.deepCopy();
        item.remove("uid");
        item.add("user", userInfo(Reply.str(row, "uid")));
        item.add("user_id", item.getAsJsonObject("user").get("id"));
        JsonObject replied = api.db.find("comments", "id", Reply.str(row, "reply_to_id"));
        if (replied != null) {
            item.add("reply_to_user", userInfo(Reply.str(replied, "uid")));
            item.add("reply_to_user_id", item.getAsJsonObject("reply_to_user").get("id"));
        }
        return item;
    }

    /**
     * The comments of an article (news_id: its top comments with their replies) or the replies of
     * one comment (parent_id), oldest first, `count` from `cursor`.
     */
    private JsonObject comments(Request request) {
        String parent = request.has("parent_id") ? request.param("parent_id") : "0";
        List<JsonObject> list = rows(api.db.table("comments")).stream()
                .filter(row -> Reply.str(row, "parent_id").equals(parent)
                        && (!request.has("news_id") || Reply.str(row, "news_id").equals(request.param("news_id"))))
                .sorted(Comparator.comparing(row -> Reply.str(row, "created_at"))).map(row -> {
                    JsonObject item = commentItem(row);
                    JsonArray children = new JsonArray();
                    rows(api.db.table("comments")).stream().filter(child -> Reply.str(child, "parent_id").equals(Reply.str(row, "id")))
                            .map(this::commentItem).forEach(children::add);
                    item.addProperty("children_count", children.size());
                    item.add("children", children);
                    return item;
                }).collect(Collectors.toList());
        JsonObject data = new JsonObject();
        data.addProperty("count", list.size());
        data.add("list", Reply.slice(array(list), request.intParam("cursor", 0), request.intParam("count", 20)));
        return Reply.ok("data", data);
    }

    /**
     * A comment on an article, or (reply_to) a reply under the thread of the comment it answers;
     * the one answered gets a comment notice.
     */
    private JsonObject createComment(Request request) {
        String content = request.param("content").trim();
        if (content.isEmpty()) {
            throw new ApiError(422, 422, "评论内容不能为空");
        }
        JsonObject news = article(request.param("news_id"));
        JsonObject comment = new JsonObject();
        comment.addProperty("id", api.db.nextId("comments"));
        comment.add("news_id", news.get("id"));
        comment.addProperty("parent_id", 0);
        comment.addProperty("uid", uid(request));
        comment.addProperty("content", content);
        comment.addProperty("reply_to_id", 0);
        comment.addProperty("created_at", now());
        if (request.has("reply_to")) {
            JsonObject replied = api.db.find("comments", "id", request.param("reply_to"));
            if (replied == null || !Reply.str(replied, "news_id").equals(Reply.str(news, "id"))) {
                throw new ApiError(404, 404, "评论不存在");
            }
            long parent = replied.get("parent_id").getAsLong();
            comment.addProperty("parent_id", parent == 0 ? replied.get("id").getAsLong() : parent);
            comment.add("reply_to_id", replied.get("id"));
            if (!Reply.str(replied, "uid").equals(uid(request))) {
                JsonObject notice = new JsonObject();
                notice.addProperty("id", api.db.nextId("notices"));
                notice.addProperty("kind", "comment");
                notice.addProperty("uid", Reply.str(replied, "uid"));
                notice.addProperty("read", false);
                notice.add("target_id", news.get("id"));
                notice.add("comment_id", comment.get("id"));
                notice.addProperty("created_at", comment.get("created_at").getAsString());
                api.db.table("notices").add(notice);
            }
        }
        api.db.table("comments").add(comment);
        return Reply.ok("result", commentItem(comment));
    }

    /** The caller's messages, newest first, of one category when given. */
    private List<JsonObject> myMessages(Request request, String category) {
        return rows(api.db.table("messages")).stream()
                .filter(row -> row.getAsJsonArray("receivers").contains(request.user.get("uid"))
                        && (category == null || Reply.str(row, "category").equals(category)))
                .sorted(Comparator.comparing((JsonObject row) -> Reply.str(row, "send_time")).reversed()).collect(Collectors.toList());
    }

    private static boolean unread(JsonObject message, Request request) {
        return message.getAsJsonArray("unread_by").contains(request.user.get("uid"));
    }

    /** A message row: its read state for the caller instead of the list of who has not read it. */
    private static JsonObject messageRow(JsonObject message, Request request) {
        JsonObject row = message.deepCopy();
        row.remove("unread_by");
        row.remove("content");
        row.addProperty("read_status", unread(message, request) ? 1 : 2);
        return row;
    }

    /** The categories the caller has messages in: the last one's title and time, and how many are unread. */
    private JsonObject categories(Request request) {
        JsonArray result = new JsonArray();
        for (JsonObject category : rows(api.db.table("message_categories"))) {
            List<JsonObject> messages = myMessages(request, Reply.str(category, "id"));
            if (messages.isEmpty()) {
                continue;
            }
            JsonObject item = category.deepCopy();
            item.addProperty("title", Reply.str(messages.get(0), "title"));
            item.addProperty("send_time", Reply.str(messages.get(0), "send_time"));
            item.addProperty("sum", messages.stream().filter(message -> unread(message, request)).count());
            result.add(item);
        }
        return Reply.ok("result", result);
    }

    private JsonObject categoryMessages(Request request) {
        List<JsonObject> list = myMessages(request, request.param("category")).stream().map(row -> messageRow(row, request))
                .collect(Collectors.toList());
        return Reply.ok("result", paged(array(list), request));
    }

    private static void markRead(JsonObject message, Request request) {
        message.getAsJsonArray("unread_by").remove(request.user.get("uid"));
    }

    private JsonObject allRead(Request request) {
        myMessages(request, request.param("category")).forEach(message -> markRead(message, request));
        return Reply.ok("result", new JsonObject());
    }

    /** msg_ids: "[id,...]", the messages the caller has read. */
    private JsonObject changeRead(Request request) {
        for (String id : request.param("msg_ids").replaceAll("[\\[\\]\" ]", "").split(",")) {
            myMessages(request, null).stream().filter(row -> Reply.str(row, "msg_id").equals(id)).forEach(row -> markRead(row, request));
        }
        return Reply.ok("result", new JsonObject());
    }

    /** One of the caller's messages with its content blocks. */
    private JsonObject messageInfo(Request request) {
        JsonObject message = myMessages(request, null).stream().filter(row -> Reply.str(row, "msg_id").equals(request.param("msg_id")))
                .findFirst().orElseThrow(() -> new ApiError(404, 404, "消息不存在"));
        JsonObject result = messageRow(message, request);
        result.add("content", message.get("content"));
        result.addProperty("create_time", Reply.str(message, "send_time"));
        return Reply.ok("result", result);
    }

    /** A notice as the app reads it: read flag, the article it points at and the comment of a reply. */
    private JsonObject noticeItem(JsonObject notice, Request request) {
        JsonObject item = new JsonObject();
        item.add("id", notice.get("id"));
        item.addProperty("is_read", notice.get("read").getAsBoolean() ? 1 : 0);
        item.add("created_at", notice.get("created_at"));
        item.add("updated_at", notice.get("created_at"));
        item.add("user_id", request.user.get("id"));
        item.add("target_id", notice.get("target_id"));
        JsonObject news = api.db.find("news", "id", Reply.str(notice, "target_id"));
        if (news != null) {
            JsonObject newsItem = new JsonObject();
            for (String key : new String[]{"id", "title", "user_id", "group_id", "created_at", "updated_at"}) {
                newsItem.add(key, news.get(key));
            }
            newsItem.add("group", api.db.find("news_groups", "id", Reply.str(news, "group_id")));
            item.add("news", newsItem);
        }
        JsonObject comment = api.db.find("comments", "id", Reply.str(notice, "comment_id"));
        if (comment != null) {
            item.add("comment", commentItem(comment));
        }
        return item;
    }

    private List<JsonObject> myNotices(Request request, String kind) {
        return rows(api.db.table("notices")).stream()
                .filter(row -> Reply.str(row, "kind").equals(kind) && Reply.str(row, "uid").equals(uid(request)))
                .collect(Collectors.toList());
    }

    /** The caller's notices of one kind, newest first, `count` from `cursor`. */
    private JsonObject notices(Request request, String kind) {
        List<JsonObject> list = myNotices(request, kind).stream()
                .sorted(Comparator.comparing((JsonObject row) -> Reply.str(row, "created_at")).reversed())
                .map(row -> noticeItem(row, request)).collect(Collectors.toList());
        JsonObject data = new JsonObject();
        data.addProperty("count", list.size());
        data.add("list", Reply.slice(array(list), request.intParam("cursor", 0), request.intParam("count", 20)));
        return Reply.ok("data", data);
    }

    private JsonObject readNotice(Request request, String kind) {
        JsonObject notice = myNotices(request, kind).stream().filter(row -> Reply.str(row, "id").equals(request.param("id")))
                .findFirst().orElseThrow(() -> new ApiError(404, 404, "通知不存在"));
        notice.addProperty("read", true);
        return Reply.ok("result", new JsonObject());
    }
}
