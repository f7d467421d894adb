// Stand-in for the app's HTTP API: the paths of one area of the app.
// Distribution: the caller's company's films in and done distribution with their shares, versions
// and box office, and the chain, company and cinema pages with their hard-disk mail.
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class DistributionApi {
    private final ApiStandIn api;

    DistributionApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
        api.route("api/faxing/last_update_time", this::updateTime);
        api.route("api/faxing/pianfang/movies", this::movies);
        api.route("api/faxing/pianfang/movie/detail", this::movieDetail);
        api.route("api/faxing/pianfang/movie/revenue/versions", this::versions);
        api.route("api/faxing/pianfang/movie/revenue/query", this::boxOffice);
        api.route("api/faxing/cinema/info", this::cinemaInfo);
        api.route("api/faxing/chain/info", this::chainInfo);
        api.route("api/faxing/company/info", this::companyInfo);
        api.route("api/faxing/disk/query", this::disks);
    }

    /** When the caller's company's films were last updated; no time when it has none. */
    private JsonObject updateTime(Request request) {
        String time = "";
        for (JsonElement movie : ownMovies(request)) {
            String updated = Reply.str(movie.getAsJsonObject(), "updated_at");
            time = updated.compareTo(time) > 0 ? updated : time;
        }
        JsonObject data = new JsonObject();
        if (!time.isEmpty()) {
            data.addProperty("time", time);
        }
        return Reply.ok("data", data);
    }

    /** The caller's company's films: type doing (in distribution), done, or compare (all); newest first, by cursor. */
    private JsonObject movies(Request request) {
        String type = request.param("type");
        JsonArray rows = Reply.filter(ownMovies(request), m -> type.equals("compare") || Reply.str(m, "state").equals(type));
        List<JsonObject> list = new ArrayList<>();
        rows.forEach(m -> list.add(movieItem(m.getAsJsonObject())));
        list.sort(Comparator.comparing((JsonObject m) -> Reply.str(m, "release_date").isEmpty() ? "9" : Reply.str(m, "release_date")).reversed());
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        JsonObject data = new JsonObject();
        data.addProperty("count", sorted.size());
        data.add("list", Reply.slice(sorted, request.intParam("cursor", 0), request.intParam("count", 20)));
        return Reply.ok("data", data);
    }

    private JsonObject movieDetail(Request request) {
        JsonObject movie = api.db.find("distribution_movies", "pid", request.param("pid"));
        if (movie == null) {
            throw new ApiError(404, 404, "没有该影片");
        }
        return Reply.ok("data", movieItem(movie));
    }

    private JsonObject versions(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement version : Reply.filter(api.db.table("distribution_versions"), v -> Reply.str(v, "pid").equals(request.param("pid")))) {
            JsonObject row = version.getAsJsonObject().deepCopy();
            row.remove("pid");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("data", data);
    }

    /** Daily box office of a film, of one version (moviecode_id) or summed over all; by day, with the chart's x and y. */
    private JsonObject boxOffice(Request request) {
        JsonObject movie = api.db.find("distribution_movies", "pid", request.param("pid"));
        Map<String, JsonObject> days = new LinkedHashMap<>();
        JsonArray rows = Reply.filter(api.db.table("distribution_boxoffice"), b -> Reply.str(b, "pid").equals(request.param("pid"))
                && (!request.has("moviecode_id") || Reply.str(b, "moviecode_id").equals(request.param("moviecode_id"))));
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            JsonObject day = days.computeIfAbsent(Reply.str(row, "showdate"), date -> {
                JsonObject d = new JsonObject();
                d.addProperty("moviecode_id", request.has("moviecode_id") ? Long.parseLong(request.param("moviecode_id")) : 0L);
                d.addProperty("movie", movie == null ? "" : Reply.str(movie, "name"));
                d.addProperty("project", movie == null ? "" : Reply.str(movie, "name"));
                d.addProperty("showdate", date);
                d.addProperty("total_revenue", "0");
                d.addProperty("zhuanzi_revenue", "0");
                return d;
            });
            for (String key : new String[]{"total_revenue", "zhuanzi_revenue"}) {
                day.addProperty(key, String.valueOf(Long.parseLong(Reply.str(day, key)) + Long.parseLong(Reply.str(row, key))));
            }
        }
        List<JsonObject> sorted = new ArrayList<>(days.values());
        sorted.sort(Comparator.comparing(d -> Reply.str(d, "showdate")));
        JsonArray list = new JsonArray();
        JsonArray x = new JsonArray();
        JsonArray y = new JsonArray();
        for (JsonObject day : sorted) {
            list.add(day);
            x.add(Reply.str(day, "showdate"));
            y.add(Long.parseLong(Reply.str(day, "total_revenue")));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", list.size());
        data.add("list", list);
        data.add("x", x);
        data.add("y", y);
        return Reply.ok("data", data);
    }

    private JsonObject cinemaInfo(Request request) {
        JsonObject cinema = api.db.find("distribution_cinemas", "code", request.param("cinema_code"));
        if (cinema == null) {
            return Reply.ok("data", null);
        }
        JsonObject data = new JsonObject();
        data.add("name", cinema.get("name"));
        data.add("chain_name", cinema.get("chain_name"));
        data.add("code", cinema.get("code"));
        fillCinemas(data, c -> Reply.str(c, "code").equals(request.param("cinema_code")));
        return Reply.ok("data", data);
    }

    private JsonObject chainInfo(Request request) {
        return Reply.ok("data", group("distribution_chains", request.param("chain_id"), "chain_id"));
    }

    private JsonObject companyInfo(Request request) {
        return Reply.ok("data", group("distribution_companies", request.param("company_id"), "company_id"));
    }

    /** The hard disks mailed to a cinema or to the cinemas of a chain, latest first, by cursor. */
    private JsonObject disks(Request request) {
        Predicate<JsonObject> cinemas = request.has("cinema_code")
                ? c -> Reply.str(c, "code").equals(request.param("cinema_code"))
                : c -> Reply.str(c, "chain_id").equals(request.param("chain_id"));
        JsonObject data = new JsonObject();
        data.add("list", Reply.slice(disksOf(cinemas), request.intParam("cursor", 0), request.intParam("count", 20)));
        return Reply.ok("data", data);
    }

    /** A chain or company (id, name) with its cinemas' count, latest disk and films; null when unknown. */
    private JsonObject group(String table, String id, String cinemaKey) {
        JsonObject row = api.db.find(table, "id", id);
        if (row == null) {
            return null;
        }
        JsonObject data = new JsonObject();
        data.add("id", row.get("id"));
        data.add("name", row.get("name"));
        Predicate<JsonObject> member = c -> Reply.str(c, cinemaKey).equals(id);
        data.addProperty("cinemas_count", String.valueOf(Reply.filter(api.db.table("distribution_cinemas"), member).size()));
        fillCinemas(data, member);
        return data;
    }

    /**
     * mail_latest (the latest disk mailed to the cinemas) and movies (their films; keys and disk
     * sent "1" only when sent to every one of them).
     */
    private void fillCinemas(JsonObject data, Predicate<JsonObject> cinemas) {
        JsonArray disks = disksOf(cinemas);
        data.add("mail_latest", disks.size() > 0 ? disks.get(0) : null);
        List<String> codes = new ArrayList<>();
        Reply.filter(api.db.table("distribution_cinemas"), cinemas).forEach(c -> codes.add(Reply.str(c.getAsJsonObject(), "code")));
        Map<String, JsonObject> movies = new LinkedHashMap<>();
        for (JsonElement element : api.db.table("distribution_cinema_movies")) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject movie = api.db.find("distribution_movies", "pid", Reply.str(sent, "pid"));
            if (!codes.contains(Reply.str(sent, "cinema_code")) || movie == null) {
                continue;
            }
            JsonObject info = movies.computeIfAbsent(Reply.str(sent, "pid"), pid -> {
                JsonObject m = new JsonObject();
                m.addProperty("id", Long.parseLong(Reply.str(movie, "movie_id")));
                m.add("name", movie.get("name"));
                m.add("release_date", movie.get("release_date"));
                m.addProperty("kdm_sended", "1");
                m.addProperty("dcp_sended", "1");
                return m;
            });
            for (String key : new String[]{"kdm_sended", "dcp_sended"}) {
                if (!Reply.str(sent, key).equals("1")) {
                    info.addProperty(key, "0");
                }
            }
        }
        JsonArray list = new JsonArray();
        movies.values().forEach(list::add);
        data.add("movies", list);
    }

    /** Disks (name, mailnum, status, disk_code, status_list) of the cinemas, by their latest status, newest first. */
    private JsonArray disksOf(Predicate<JsonObject> cinemas) {
        List<String> codes = new ArrayList<>();
        Reply.filter(api.db.table("distribution_cinemas"), cinemas).forEach(c -> codes.add(Reply.str(c.getAsJsonObject(), "code")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : api.db.table("distribution_disks")) {
            JsonObject disk = element.getAsJsonObject();
            if (codes.contains(Reply.str(disk, "cinema_code"))) {
                JsonObject row = disk.deepCopy();
                row.remove("id");
                row.remove("cinema_code");
                list.add(row);
            }
        }
        list.sort(Comparator.comparing(DistributionApi::latestTime).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static String latestTime(JsonObject disk) {
        String latest = "";
        for (JsonElement status : disk.getAsJsonArray("status_list")) {
            String time = Reply.str(status.getAsJsonObject(), "time");
            latest = time.compareTo(latest) > 0 ? time : latest;
        }
        return latest;
    }

    private JsonArray ownMovies(Request request) {
        return Reply.filter(api.db.table("distribution_movies"), m -> Reply.str(m, "company_id").equals(Reply.str(request.user, "company_id")));
    }

    /** A film as DistributionItem reads it, its revenues summed from its daily box office. */
    private JsonObject movieItem(JsonObject movie) {
        long total = 0;
        long zhuanzi = 0;
        for (JsonElement element : Reply.filter(api.db.table("distribution_boxoffice"), b -> Reply.str(b, "pid").equals(Reply.str(movie, "pid")))) {
            total += Long.parseLong(Reply.str(element.getAsJsonObject(), "total_revenue"));
            zhuanzi += Long.parseLong(Reply.str(element.getAsJsonObject(), "zhuanzi_revenue"));
        }
        JsonObject item = new JsonObject();
        for (String key : new String[]{"pid", "movie_id", "name", "release_date", "percent", "producers"}) {
            item.add(key, movie.get(key));
        }
        item.addProperty("total_revenue", String.valueOf(total));
        item.addProperty("zhuanzi_revenue", String.valueOf(zhuanzi));
        return item;
    }
}
