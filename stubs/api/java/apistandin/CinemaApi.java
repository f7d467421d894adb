// Stand-in for the app's HTTP API: the cinema paths (the filtered cinema list, chains, trusts,
// regions, a cinema's record with its halls, block list and ranks, contacts, nearby cinemas and
// ticket data). Show rows carry "day" as days before today (Beijing time), so the ticket screens,
// which ask for ranges that end today, find data on any date.
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

class CinemaApi {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** How far (km) collection/nearby_cinema looks. */
    private static final double NEARBY_KM = 10;

    private final ApiStandIn api;

    CinemaApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
        api.route("cinema/get_fdm_cinemas", this::cinemas);
        api.route("chain/get_chains_list", request -> Reply.ok("result", api.db.table("chains")));
        api.route("cinema_trust/get_trusts_list", request -> Reply.ok("result", api.db.table("trusts")));
        api.route("collection/city_options", request -> Reply.ok("result",
                Reply.filter(api.db.table("regions"), row -> Reply.str(row, "ssxz").equals("1"))));
        api.route("collection/diqu_options", this::diqu);
        api.route("cinema/info", this::info);
        api.route("cinema/contact_list", this::contacts);
        api.route("cinema/edit_contact", this::editContact);
        api.route("cinema/del_contact", this::deleteContact);
        api.route("collection/nearby_cinema", this::nearby);
        api.route("boxoffice/cinema_trend", this::trend);
        api.route("boxoffice/cinema_trend_detail", this::trendDetail);
    }

    /**
     * The cinemas that match every filter of the JSON body (code or name contained; each array
     * filter, when not empty, holds the cinema's value; hall filters need one hall with a listed
     * value; block_types need a block_list entry of a listed type), one page of them as
     * {data, pageinfo}.
     */
    private JsonObject cinemas(Request request) {
        JsonObject body = request.json == null ? new JsonObject() : request.json;
        String code = text(body, "code");
        String name = text(body, "name");
        JsonArray rows = Reply.filter(api.db.table("cinemas"), cinema -> Reply.str(cinema, "code").contains(code)
                && Reply.str(cinema, "name").contains(name)
                && allows(body, "chains", Reply.str(cinema, "chain"))
                && allows(body, "companies", Reply.str(cinema, "cinema_trust"))
                && allows(body, "status", Reply.str(cinema, "status"))
                && allows(body, "shengs", Reply.str(cinema, "sheng"))
                && allows(body, "shis", Reply.str(cinema, "shi"))
                && allows(body, "xians", Reply.str(cinema, "xian"))
                && allows(body, "cities", Reply.str(cinema, "city"))
                && addressAllows(body, cinema)
                && anyAllows(body, "sound_types", cinema.getAsJsonArray("hall_list"), "sound_type")
                && anyAllows(body, "effect_4ds", cinema.getAsJsonArray("hall_list"), "effect_4d")
                && anyAllows(body, "effect_screents", cinema.getAsJsonArray("hall_list"), "effect_screent")
                && anyAllows(body, "frame_type", cinema.getAsJsonArray("hall_list"), "frame_type")
                && anyAllows(body, "block_types", cinema.getAsJsonArray("block_list"), "type"));
        int page = body.has("page") ? body.get("page").getAsInt() : 1;
        int pagesize = body.has("pagesize") ? body.get("pagesize").getAsInt() : 20;
        JsonArray data = new JsonArray();
        for (JsonElement row : Reply.page(rows, page, pagesize)) {
            JsonObject cinema = row.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("code", Reply.str(cinema, "code"));
            item.addProperty("name", Reply.str(cinema, "name"));
            item.add("chain", cinema.get("chain"));
            item.addProperty("chain_name", nameOf("chains", cinema.get("chain")));
            item.add("cinema_trust", cinema.get("cinema_trust"));
            item.addProperty("trust_name", nameOf("trusts", cinema.get("cinema_trust")));
            item.add("status", cinema.get("status"));
            data.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.add("pageinfo", Reply.pageInfo(rows.size(), page, pagesize));
        return Reply.ok("result", result);
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** An absent or empty filter allows all; otherwise the value must be one of it. */
    private static boolean allows(JsonObject body, String key, String value) {
        JsonElement filter = body.get(key);
        if (filter == null || !filter.isJsonArray() || filter.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement wanted : filter.getAsJsonArray()) {
            if (wanted.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean anyAllows(JsonObject body, String key, JsonArray rows, String field) {
        JsonElement filter = body.get(key);
        if (filter == null || !filter.isJsonArray() || filter.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement row : rows) {
            String value = Reply.str(row.getAsJsonObject(), field);
            if (!value.isEmpty() && allows(body, key, value)) {
                return true;
            }
        }
        return false;
    }

    /** address: words any of which the street or district holds. */
    private static boolean addressAllows(JsonObject body, JsonObject cinema) {
        JsonElement filter = body.get("address");
        if (filter == null || !filter.isJsonArray() || filter.getAsJsonArray().size() == 0) {
            return true;
        }
        String address = Reply.str(cinema, "xian_name") + Reply.str(cinema, "street");
        for (JsonElement word : filter.getAsJsonArray()) {
            if (address.contains(word.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private String nameOf(String table, JsonElement id) {
        JsonObject row = id == null || id.isJsonNull() ? null : api.db.find(table, "id", id.getAsString());
        return row == null ? null : Reply.str(row, "name");
    }

    private String regionName(String code) {
        JsonObject row = api.db.find("regions", "code", code);
        return row == null ? null : Reply.str(row, "name");
    }

    /** Provinces (parent "0") without a parent; with one, its regions (of level ssxz when sent). */
    private JsonObject diqu(Request request) {
        String parent = request.has("parent") ? request.param("parent") : "0";
        return Reply.ok("result", Reply.filter(api.db.table("regions"), row -> Reply.str(row, "parent").equals(parent)
                && (!request.has("ssxz") || Reply.str(row, "ssxz").equals(request.param("ssxz")))));
    }

    private JsonObject cinema(String code) {
        JsonObject cinema = api.db.find("cinemas", "code", code);
        if (cinema == null) {
            throw new ApiError(404, 404, "没有该影院");
        }
        return cinema;
    }

    /** A cinema's record: names of its chain, trust and regions, halls, blocks and ranks. */
    private JsonObject info(Request request) {
        JsonObject cinema = cinema(request.param("cinema_code"));
        JsonObject result = new JsonObject();
        for (String key : new String[]{"code", "name", "status", "longitude", "latitude", "phone", "email", "fax",
                "chain_block", "block_list", "hall_list"}) {
            result.add(key, cinema.get(key));
        }
        result.addProperty("chain_name", nameOf("chains", cinema.get("chain")));
        result.addProperty("cinema_trust_name", nameOf("trusts", cinema.get("cinema_trust")));
        result.addProperty("sheng_name", regionName(Reply.str(cinema, "sheng")));
        result.addProperty("shi_name", regionName(Reply.str(cinema, "shi")));
        result.addProperty("address", Reply.str(cinema, "xian_name") + Reply.str(cinema, "street"));
        result.add("rank", ranks(cinema));
        return Reply.ok("result", result);
    }

    /**
     * For each month (yyyyMM), then each year (yyyy), the cinema showed in, latest first: its
     * place by box office in its city, province, chain and the country in that period.
     */
    private JsonArray ranks(JsonObject cinema) {
        String code = Reply.str(cinema, "code");
        JsonArray ranks = new JsonArray();
        for (int length : new int[]{6, 4}) {
            List<String> periods = new ArrayList<>();
            for (JsonElement show : shows(code)) {
                String period = Reply.str(show.getAsJsonObject(), "show_day").substring(0, length);
                if (!periods.contains(period)) {
                    periods.add(period);
                }
            }
            periods.sort(Comparator.reverseOrder());
            for (String period : periods) {
                JsonObject rank = new JsonObject();
                rank.addProperty("time", period);
                rank.addProperty("shi", place(cinema, period, "shi"));
                rank.addProperty("sheng", place(cinema, period, "sheng"));
                rank.addProperty("chain", place(cinema, period, "chain"));
                rank.addProperty("country", place(cinema, period, null));
                ranks.add(rank);
            }
        }
        return ranks;
    }

    /** 1 + the cinemas of the same group (same value of key; all when null) that took more. */
    private int place(JsonObject cinema, String period, String key) {
        long own = revenue(Reply.str(cinema, "code"), period);
        int place = 1;
        for (JsonElement other : api.db.table("cinemas")) {
            JsonObject row = other.getAsJsonObject();
            if ((key == null || Reply.str(row, key).equals(Reply.str(cinema, key)))
                    && revenue(Reply.str(row, "code"), period) > own) {
                place++;
            }
        }
        return place;
    }

    private long revenue(String code, String period) {
        long sum = 0;
        for (JsonElement show : shows(code)) {
            if (Reply.str(show.getAsJsonObject(), "show_day").startsWith(period)) {
                sum += show.getAsJsonObject().get("revenue").getAsLong();
            }
        }
        return sum;
    }

    /** The cinema's shows, each with its show_day (yyyyMMdd) counted back from today. */
    private JsonArray shows(String code) {
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
        JsonArray shows = new JsonArray();
        for (JsonElement row : api.db.table("cinema_shows")) {
            if (Reply.str(row.getAsJsonObject(), "cinema_code").equals(code)) {
                JsonObject show = row.getAsJsonObject().deepCopy();
                show.addProperty("show_day", today.plusDays(show.get("day").getAsLong()).format(DAY));
                show.remove("day");
                shows.add(show);
            }
        }
        return shows;
    }

    private JsonObject contacts(Request request) {
        return Reply.ok("result", Reply.filter(api.db.table("contacts"),
                row -> Reply.str(row, "cinema_code").equals(request.param("cinema_code"))));
    }

    /** With an id: the fields sent replace those of that contact; without: a new contact. */
    private JsonObject editContact(Request request) {
        String code = request.param("cinema_code");
        cinema(code);
        JsonObject contact;
        if (request.has("id")) {
            contact = findContact(code, request.param("id"));
        } else {
            contact = new JsonObject();
            contact.addProperty("id", api.db.nextId("contacts"));
            contact.addProperty("cinema_code", code);
            api.db.table("contacts").add(contact);
        }
        for (String key : new String[]{"name", "position", "phone", "qq", "wechat", "mail", "remark"}) {
            if (request.has(key)) {
                contact.addProperty(key, request.param(key));
            }
        }
        return Reply.ok("result", contact);
    }

    private JsonObject deleteContact(Request request) {
        JsonObject contact = findContact(request.param("cinema_code"), request.param("id"));
        api.db.table("contacts").remove(contact);
        return Reply.ok("result", new JsonObject());
    }

    private JsonObject findContact(String code, String id) {
        for (JsonElement row : api.db.table("contacts")) {
            if (Reply.str(row.getAsJsonObject(), "id").equals(id) && Reply.str(row.getAsJsonObject(), "cinema_code").equals(code)) {
                return row.getAsJsonObject();
            }
        }
        throw new ApiError(404, 404, "没有该联系人");
    }

    /** The cinemas within NEARBY_KM of the point sent, nearest first, as CinemaListEntity items. */
    private JsonObject nearby(Request request) {
        double lon = Double.parseDouble(request.param("longitude"));
        double lat = Double.parseDouble(request.param("latitude"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement row : api.db.table("cinemas")) {
            JsonObject cinema = row.getAsJsonObject();
            double distance = km(lat, lon, cinema.get("latitude").getAsDouble(), cinema.get("longitude").getAsDouble());
            if (distance > NEARBY_KM) {
                continue;
            }
            JsonObject address = new JsonObject();
            address.add("latitude", cinema.get("latitude"));
            address.add("longitude", cinema.get("longitude"));
            address.add("street", cinema.get("street"));
            for (String key : new String[]{"sheng", "shi", "city", "xian"}) {
                address.add(key, cinema.get(key));
                address.addProperty(key + "_s", regionName(Reply.str(cinema, key)));
            }
            address.add("xian_s", cinema.get("xian_name"));
            JsonObject item = new JsonObject();
            for (String key : new String[]{"code", "name", "chain", "zone", "status", "cinema_trust"}) {
                item.add(key, cinema.get(key));
            }
            item.addProperty("chain_name", nameOf("chains", cinema.get("chain")));
            item.addProperty("cinema_trust_name", nameOf("trusts", cinema.get("cinema_trust")));
            item.addProperty("distance", Math.round(distance * 1000) / 1000.0);
            item.add("cinema_address", address);
            items.add(item);
        }
        items.sort(Comparator.comparingDouble(item -> item.get("distance").getAsDouble()));
        JsonArray result = new JsonArray();
        items.forEach(result::add);
        return Reply.ok("result", result);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The cinema's shows from start_date to end_date (yyyy-MM-dd, both included) summed by day
     * (show_day yyyyMMdd), ISO week (show_week yyyyww), month (show_month yyyyMM) or year
     * (show_year yyyy) as date_type d, w, m or y says, earliest first.
     */
    private JsonObject trend(Request request) {
        LocalDate start = LocalDate.parse(request.param("start_date"), ISO_DAY);
        LocalDate end = LocalDate.parse(request.param("end_date"), ISO_DAY);
        String key;
        Function<LocalDate, String> period;
        switch (request.param("date_type")) {
            case "w":
                key = "show_week";
                period = day -> String.format("%d%02d", day.get(IsoFields.WEEK_BASED_YEAR), day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
                break;
            case "m":
                key = "show_month";
                period = day -> day.format(DateTimeFormatter.ofPattern("yyyyMM"));
                break;
            case "y":
                key = "show_year";
                period = day -> String.valueOf(day.getYear());
                break;
            default:
                key = "show_day";
                period = day -> day.format(DAY);
        }
        Map<String, long[]> sums = new TreeMap<>();
        for (JsonElement row : shows(request.param("cinema_code"))) {
            JsonObject show = row.getAsJsonObject();
            LocalDate day = LocalDate.parse(Reply.str(show, "show_day"), DAY);
            if (day.isBefore(start) || day.isAfter(end)) {
                continue;
            }
            long[] sum = sums.computeIfAbsent(period.apply(day), p -> new long[3]);
            sum[0] += show.get("revenue").getAsLong();
            sum[1] += show.get("shows").getAsLong();
            sum[2] += show.get("audience").getAsLong();
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, long[]> entry : sums.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty(key, entry.getKey());
            item.addProperty("sum_revenue", entry.getValue()[0]);
            item.addProperty("sum_shows", entry.getValue()[1]);
            item.addProperty("sum_audience", entry.getValue()[2]);
            result.add(item);
        }
        return Reply.ok("result", result);
    }

    /** The cinema's shows of show_day (yyyy-MM-dd), by start time. */
    private JsonObject trendDetail(Request request) {
        String day = LocalDate.parse(request.param("show_day"), ISO_DAY).format(DAY);
        List<JsonObject> shows = new ArrayList<>();
        for (JsonElement row : shows(request.param("cinema_code"))) {
            if (Reply.str(row.getAsJsonObject(), "show_day").equals(day)) {
                shows.add(row.getAsJsonObject());
            }
        }
        shows.sort(Comparator.comparingInt(show -> show.get("show_hour").getAsInt() * 60 + show.get("show_minute").getAsInt()));
        JsonArray result = new JsonArray();
        shows.forEach(result::add);
        return Reply.ok("result", result);
    }
}
