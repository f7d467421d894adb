// Stand-in for the app's HTTP API: the box-office data paths (api/data/...). Its rows
// (stubs/api/data/data.json) are regions, chains, companies, cinemas, movies, each movie's daily
// revenue at each cinema (days counted back from today, so the figures follow the clock), show
// schedules, posters, videos, movie news and subscriptions. Rankings, totals and trends are
// summed from the daily rows for the period and region a request names; subscriptions are kept.
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

class DataApi {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    private static final DateTimeFormatter DASHED = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String[] REGION_KEYS = {"sheng", "shi", "city", "xian", "diqu"};

    private final ApiStandIn api;

    DataApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
        api.route("api/data/city/all", this::cityAll);
        api.route("api/data/diqu/list", this::diquList);
        api.route("api/data/cinema/query", this::cinemaQuery);
        api.route("api/data/cinema/select", this::cinemaSelect);
        api.route("api/data/cinema/detail", request -> Reply.ok("data", cinemaJson(cinema(request.param("cinema_id")))));
        api.route("api/data/cinema/near_movies", this::nearMovies);
        api.route("api/data/cinema/near_movie_rate", this::nearMovieRate);
        api.route("api/data/cinema/price_compare", this::priceCompare);
        api.route("api/data/cinema/movie_shows", this::movieShows);
        api.route("api/data/movie/detail", request -> Reply.ok("data", movieJson(movie(request.param("movie_id")))));
        api.route("api/data/movie/posters", request -> movieMedia(request, "posters"));
        api.route("api/data/movie/videos", request -> movieMedia(request, "videos"));
        api.route("api/data/movie/news", request -> movieMedia(request, "movie_news"));
        api.route("api/data/movie/calendar", this::calendar);
        api.route("api/data/boxoffice/revenue/movies/ranking", this::moviesRanking);
        api.route("api/data/boxoffice/revenue/cinemas/ranking", this::cinemasRanking);
        api.route("api/data/boxoffice/revenue/chains/ranking", this::chainsRanking);
        api.route("api/data/boxoffice/revenue/company/ranking", this::companyRanking);
        api.route("api/data/boxoffice/revenue/region/ranking", this::regionRanking);
        api.route("api/data/boxoffice/revenue/cinemas/ranking/item", this::cinemaRankingItem);
        api.route("api/data/boxoffice/revenue/chains/ranking/item", this::chainRankingItem);
        api.route("api/data/boxoffice/revenue/company/ranking/item", this::companyRankingItem);
        api.route("api/data/boxoffice/revenue/total", this::total);
        api.route("api/data/boxoffice/revenue/query", this::revenueQuery);
        api.route("api/data/boxoffice/revenue/movie/daily", this::movieDaily);
        api.route("api/data/subscribe/list", this::subscribeList);
        api.route("api/data/subscribe/create", this::subscribeCreate);
        api.route("api/data/subscribe/remove", this::subscribeRemove);
    }

    // ------------------------------------------------------------------ daily figures

    /** One day of one movie at one cinema: revenue in fen, audience and shows derived from it. */
    private static class Day {
        LocalDate date;
        long movie;
        JsonObject cinema;
        long revenue;
        long audience;
        long round;
    }

    /** Sums of a group of days. */
    private static class Sum {
        long revenue;
        long audience;
        long round;
        final Set<String> cinemas = new HashSet<>();

        void add(Day day) {
            revenue += day.revenue;
            audience += day.audience;
            round += day.round;
            cinemas.add(Reply.str(day.cinema, "code"));
        }
    }

    /** Every day of the table boxoffice: its revenue list runs back from `from` days ago. */
    private List<Day> days() {
        List<Day> days = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonElement element : api.db.table("boxoffice")) {
            JsonObject row = element.getAsJsonObject();
            JsonObject cinema = api.db.find("data_cinemas", "code", Reply.str(row, "cinema"));
            JsonArray revenue = row.getAsJsonArray("revenue");
            for (int i = 0; i < revenue.size(); i++) {
                Day day = new Day();
                day.date = today.minusDays(row.get("from").getAsInt() + i);
                day.movie = row.get("movie").getAsLong();
                day.cinema = cinema;
                day.revenue = revenue.get(i).getAsLong();
                day.audience = day.revenue / cinema.get("avg_price").getAsLong();
                long perRound = cinema.get("per_round").getAsLong();
                day.round = (day.audience + perRound - 1) / perRound;
                days.add(day);
            }
        }
        return days;
    }

    private static List<Day> select(List<Day> days, Predicate<Day> keep) {
        List<Day> out = new ArrayList<>();
        for (Day day : days) {
            if (keep.test(day)) {
                out.add(day);
            }
        }
        return out;
    }

    private static Sum sum(List<Day> days) {
        Sum sum = new Sum();
        for (Day day : days) {
            sum.add(day);
        }
        return sum;
    }

    /** Sums by key, the largest revenue first. */
    private static List<Map.Entry<String, Sum>> ranked(List<Day> days, Function<Day, String> key) {
        Map<String, Sum> sums = new LinkedHashMap<>();
        for (Day day : days) {
            sums.computeIfAbsent(key.apply(day), k -> new Sum()).add(day);
        }
        List<Map.Entry<String, Sum>> ranked = new ArrayList<>(sums.entrySet());
        ranked.sort(Comparator.comparingLong((Map.Entry<String, Sum> entry) -> entry.getValue().revenue).reversed());
        return ranked;
    }

    /** The 1-based place of the key among the ranked sums; one past the end when absent. */
    private static int place(List<Map.Entry<String, Sum>> ranked, String key) {
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).getKey().equals(key)) {
                return i + 1;
            }
        }
        return ranked.size() + 1;
    }

    private static void putSums(JsonObject row, Sum sum) {
        row.addProperty("total_revenue", String.valueOf(sum.revenue));
        row.addProperty("total_audience", String.valueOf(sum.audience));
        row.addProperty("round", String.valueOf(sum.round));
    }

    /** Share of part in whole as a percent text with one decimal, e.g. "23.4%". */
    private static String share(long part, long whole) {
        return whole == 0 ? "0%" : String.format("%.1f%%", 100.0 * part / whole);
    }

    private static int percent(long part, long whole) {
        return whole == 0 ? 0 : (int) (100 * part / whole);
    }

    // ------------------------------------------------------------------ request parameters

    private static LocalDate parseDay(String value) {
        try {
            return LocalDate.parse(value, DAY);
        } catch (DateTimeParseException e) {
            throw new ApiError(422, 422, "日期格式错误: " + value);
        }
    }

    /** Week N of year Y (yyyyNN) starts on the Nth Monday of Y, as the app's week picker counts. */
    private static LocalDate weekStart(String value) {
        if (!value.matches("\\d{5,6}")) {
            throw new ApiError(422, 422, "周格式错误: " + value);
        }
        LocalDate firstMonday = LocalDate.of(Integer.parseInt(value.substring(0, 4)), 1, 1)
                .with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY));
        return firstMonday.plusWeeks(Integer.parseInt(value.substring(4)) - 1);
    }

    /** yyyyNN of the week a Monday starts. */
    private static String weekOf(LocalDate monday) {
        LocalDate firstMonday = LocalDate.of(monday.getYear(), 1, 1).with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY));
        return monday.getYear() + String.format("%02d", ChronoUnit.WEEKS.between(firstMonday, monday) + 1);
    }

    private static YearMonth parseMonth(String value) {
        try {
            return YearMonth.parse(value, MONTH);
        } catch (DateTimeParseException e) {
            throw new ApiError(422, 422, "月份格式错误: " + value);
        }
    }

    private static int parseYear(String value) {
        if (!value.matches("\\d{4}")) {
            throw new ApiError(422, 422, "年份格式错误: " + value);
        }
        return Integer.parseInt(value);
    }

    /** The days of the period key the request sends (date, week, month or year); all days without one. */
    private static Predicate<Day> period(Request request) {
        if (request.has("date")) {
            LocalDate date = parseDay(request.param("date"));
            return day -> day.date.equals(date);
        }
        if (request.has("week") && request.param("week").contains("x")) {
            // A range of days, yyyyMMddxyyyyMMdd (the picker's 按时段 page), comes in the week key.
            String[] range = request.param("week").split("x");
            LocalDate first = parseDay(range[0]);
            LocalDate last = parseDay(range[1]);
            return day -> !day.date.isBefore(first) && !day.date.isAfter(last);
        }
        if (request.has("week")) {
            LocalDate start = weekStart(request.param("week"));
            return day -> !day.date.isBefore(start) && day.date.isBefore(start.plusDays(7));
        }
        if (request.has("month")) {
            YearMonth month = parseMonth(request.param("month"));
            return day -> YearMonth.from(day.date).equals(month);
        }
        if (request.has("year")) {
            int year = parseYear(request.param("year"));
            return day -> day.date.getYear() == year;
        }
        return day -> true;
    }

    /**
     * The cinemas of the region the request names (sheng, shi, city, xian, diqu codes, a city
     * grade) and, with owners, of its cinema_id, company_id and chain_id.
     */
    private Predicate<Day> region(Request request, boolean owners) {
        return day -> {
            JsonObject cinema = day.cinema;
            for (String key : REGION_KEYS) {
                if (request.has(key) && !request.param(key).equals(Reply.str(cinema, key.equals("city") ? "shi" : key))) {
                    return false;
                }
            }
            if (request.has("grade") && !request.param("grade").equals(Reply.str(region("shi", Reply.str(cinema, "shi")), "grade"))) {
                return false;
            }
            return !owners || (!request.has("cinema_id") || request.param("cinema_id").equals(Reply.str(cinema, "code")))
                    && (!request.has("company_id") || request.param("company_id").equals(Reply.str(cinema, "company")))
                    && (!request.has("chain_id") || request.param("chain_id").equals(Reply.str(cinema, "chain")));
        };
    }

    private static Predicate<Day> ofMovie(Request request) {
        return day -> !request.has("movie_id") || request.param("movie_id").equals(String.valueOf(day.movie));
    }

    private static int cursor(Request request) {
        return request.intParam("cursor", 0);
    }

    private static int count(Request request) {
        return request.intParam("count", 20);
    }

    // ------------------------------------------------------------------ rows as the app reads them

    private JsonObject region(String level, String code) {
        for (JsonElement element : api.db.table("data_regions")) {
            JsonObject row = element.getAsJsonObject();
            if (Reply.str(row, "level").equals(level) && Reply.str(row, "code").equals(code)) {
                return row;
            }
        }
        return null;
    }

    /** RegionInfo: code and name. */
    private JsonObject regionInfo(String level, String code) {
        JsonObject row = region(level, code);
        JsonObject info = new JsonObject();
        info.addProperty("code", code);
        info.addProperty("name", row == null ? "" : Reply.str(row, "name"));
        return info;
    }

    private JsonObject cinema(String code) {
        JsonObject cinema = api.db.find("data_cinemas", "code", code);
        if (cinema == null) {
            throw new ApiError(404, 404, "影院不存在");
        }
        return cinema;
    }

    private JsonObject movie(String id) {
        JsonObject movie = api.db.find("data_movies", "id", id);
        if (movie == null) {
            throw new ApiError(404, 404, "影片不存在");
        }
        return movie;
    }

    private JsonObject chain(String id) {
        JsonObject chain = api.db.find("data_chains", "id", id);
        if (chain == null) {
            throw new ApiError(404, 404, "院线不存在");
        }
        return chain;
    }

    private JsonObject company(String id) {
        JsonObject company = api.db.find("data_companies", "id", id);
        if (company == null) {
            throw new ApiError(404, 404, "影投不存在");
        }
        return company;
    }

    private String url(String path) {
        return api.baseUrl() + path;
    }

    /** A cinema with its region names (the cinema detail and subscription rows). */
    private JsonObject cinemaJson(JsonObject cinema) {
        JsonObject out = cinema.deepCopy();
        out.remove("avg_price");
        out.remove("per_round");
        out.remove("owner");
        out.addProperty("city", Reply.str(cinema, "shi"));
        out.addProperty("company", company(Reply.str(cinema, "company")).get("nickname").getAsString());
        out.addProperty("chain", Reply.str(cinema, "chain"));
        out.addProperty("halls", Reply.str(cinema, "halls"));
        out.addProperty("seats", Reply.str(cinema, "seats"));
        out.add("sheng_info", regionInfo("sheng", Reply.str(cinema, "sheng")));
        out.add("shi_info", regionInfo("shi", Reply.str(cinema, "shi")));
        out.add("city_info", regionInfo("shi", Reply.str(cinema, "shi")));
        out.add("xian_info", regionInfo("xian", Reply.str(cinema, "xian")));
        out.add("diqu_info", regionInfo("diqu", Reply.str(cinema, "diqu")));
        return out;
    }

    private static String daysAgo(JsonObject row, String key) {
        return LocalDate.now().minusDays(row.get(key).getAsInt()).format(DASHED);
    }

    /** A movie as DataMovie / MovieSimpleInfo read it, with its all-time sums. */
    private JsonObject movieJson(JsonObject movie) {
        JsonObject out = movie.deepCopy();
        out.remove("release");
        out.remove("last_show");
        out.remove("poster");
        out.addProperty("last_release_date", daysAgo(movie, "release"));
        out.addProperty("show_date", daysAgo(movie, "release"));
        out.addProperty("last_show_date", daysAgo(movie, "last_show"));
        out.addProperty("poster_url", url(Reply.str(movie, "poster")));
        long id = movie.get("id").getAsLong();
        Sum sum = sum(select(days(), day -> day.movie == id));
        out.addProperty("sum_revenue", String.valueOf(sum.revenue));
        out.addProperty("sum_audience", String.valueOf(sum.audience));
        out.addProperty("sum_shows", String.valueOf(sum.round));
        out.addProperty("has_boxoffice", sum.revenue > 0 ? "1" : "0");
        return out;
    }

    private static JsonObject listData(JsonArray rows, int count) {
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        data.add("list", rows);
        return data;
    }

    // ------------------------------------------------------------------ places

    /** The cities (CityInfo: code, name, grade). */
    private JsonObject cityAll(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : api.db.table("data_regions")) {
            JsonObject row = element.getAsJsonObject();
            if (Reply.str(row, "level").equals("shi")) {
                JsonObject city = new JsonObject();
                city.addProperty("code", Reply.str(row, "code"));
                city.addProperty("name", Reply.str(row, "name"));
                city.addProperty("isGrade", false);
                city.addProperty("grade", row.get("grade").getAsInt());
                list.add(city);
            }
        }
        return Reply.ok("data", listData(list, list.size()));
    }

    /** The regions directly under `parent`. */
    private JsonObject diquList(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : api.db.table("data_regions")) {
            JsonObject row = element.getAsJsonObject();
            if (Reply.str(row, "parent").equals(request.param("parent")) && !Reply.str(row, "code").equals(request.param("parent"))) {
                list.add(regionInfo(Reply.str(row, "level"), Reply.str(row, "code")));
            }
        }
        return Reply.ok("data", listData(list, list.size()));
    }

    /** The cinemas of a company (company_id) or chain (chain_id), paged by cursor and count. */
    private JsonObject cinemaQuery(Request request) {
        JsonArray rows = Reply.filter(api.db.table("data_cinemas"), cinema ->
                (!request.has("company_id") || request.param("company_id").equals(Reply.str(cinema, "company")))
                        && (!request.has("chain_id") || request.param("chain_id").equals(Reply.str(cinema, "chain"))));
        JsonArray list = new JsonArray();
        for (JsonElement element : Reply.slice(rows, cursor(request), count(request))) {
            JsonObject cinema = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", cinema.get("id").getAsLong());
            row.addProperty("name", Reply.str(cinema, "name"));
            row.addProperty("code", Reply.str(cinema, "code"));
            row.addProperty("address", Reply.str(cinema, "address"));
            row.addProperty("company", company(Reply.str(cinema, "company")).get("nickname").getAsString());
            list.add(row);
        }
        return Reply.ok("data", listData(list, rows.size()));
    }

    /** Makes the cinema (cinema_id, its code) the caller's own for the comparisons. */
    private JsonObject cinemaSelect(Request request) {
        cinema(request.param("cinema_id"));
        request.user.addProperty("data_cinema", request.param("cinema_id"));
        return Reply.ok("data", new JsonObject());
    }

    /** The caller's cinema: the one picked last, else the one its company runs; null for none. */
    private JsonObject ownCinema(Request request) {
        if (request.user.has("data_cinema")) {
            return cinema(Reply.str(request.user, "data_cinema"));
        }
        return api.db.find("data_cinemas", "owner", Reply.str(request.user, "company_id"));
    }

    /** The caller's cinema first, then the others of its city. */
    private List<JsonObject> nearCinemas(Request request) {
        List<JsonObject> near = new ArrayList<>();
        JsonObject own = ownCinema(request);
        if (own != null) {
            near.add(own);
            for (JsonElement element : api.db.table("data_cinemas")) {
                JsonObject cinema = element.getAsJsonObject();
                if (cinema != own && Reply.str(cinema, "shi").equals(Reply.str(own, "shi"))) {
                    near.add(cinema);
                }
            }
        }
        return near;
    }

    /** The schedules of a cinema (and movie, when given). */
    private List<JsonObject> schedules(JsonObject cinema, String movie) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : api.db.table("schedules")) {
            JsonObject row = element.getAsJsonObject();
            if (Reply.str(row, "cinema").equals(Reply.str(cinema, "code")) && (movie == null || Reply.str(row, "movie").equals(movie))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The show times of a schedule on the day `ago` days back (-1 is tomorrow). */
    private static JsonArray shows(JsonObject schedule, int ago) {
        JsonArray shows = schedule.getAsJsonObject("shows").getAsJsonArray(String.valueOf(ago));
        return shows == null ? new JsonArray() : shows;
    }

    /** The movies showing today around the caller's cinema, with their number of shows. */
    private JsonObject nearMovies(Request request) {
        Map<String, Long> shows = new LinkedHashMap<>();
        for (JsonObject cinema : nearCinemas(request)) {
            for (JsonObject schedule : schedules(cinema, null)) {
                shows.merge(Reply.str(schedule, "movie"), (long) shows(schedule, 0).size(), Long::sum);
            }
        }
        List<Map.Entry<String, Long>> movies = new ArrayList<>(shows.entrySet());
        movies.sort(Comparator.comparingLong((Map.Entry<String, Long> entry) -> entry.getValue()).reversed());
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> entry : movies) {
            if (entry.getValue() > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Long.parseLong(entry.getKey()));
                row.addProperty("name", Reply.str(movie(entry.getKey()), "title"));
                row.addProperty("shows", entry.getValue());
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("data", data);
    }

    /**
     * Each movie's share of each nearby cinema's shows, yesterday, today and tomorrow: a row per
     * cinema (its name and, under each movie id, the share or "" when it does not show it).
     */
    private JsonObject nearMovieRate(Request request) {
        List<JsonObject> cinemas = nearCinemas(request);
        Set<String> movieIds = new java.util.TreeSet<>();
        for (JsonObject cinema : cinemas) {
            for (JsonObject schedule : schedules(cinema, null)) {
                movieIds.add(Reply.str(schedule, "movie"));
            }
        }
        JsonArray movieInfos = new JsonArray();
        for (String id : movieIds) {
            JsonObject info = new JsonObject();
            info.addProperty("id", Long.parseLong(id));
            info.addProperty("name", Reply.str(movie(id), "title"));
            movieInfos.add(info);
        }
        JsonObject showRate = new JsonObject();
        for (int ago = 1; ago >= -1; ago--) {
            JsonArray rows = new JsonArray();
            for (JsonObject cinema : cinemas) {
                JsonObject row = new JsonObject();
                row.addProperty("name", Reply.str(cinema, "name"));
                long all = 0;
                for (JsonObject schedule : schedules(cinema, null)) {
                    all += shows(schedule, ago).size();
                }
                for (String id : movieIds) {
                    long mine = 0;
                    for (JsonObject schedule : schedules(cinema, id)) {
                        mine += shows(schedule, ago).size();
                    }
                    row.addProperty(id, mine == 0 ? "" : share(mine, all));
                }
                rows.add(row);
            }
            showRate.add(LocalDate.now().minusDays(ago).format(DASHED), rows);
        }
        JsonObject list = new JsonObject();
        list.add("show_rate", showRate);
        list.add("movie_infos", movieInfos);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("data", data);
    }

    /**
     * Today's and tomorrow's prices of one movie (movie_id) around the caller's cinema: a row per
     * cinema showing it, with {min, max} in fen under each edition.
     */
    private JsonObject priceCompare(Request request) {
        movie(request.param("movie_id"));
        JsonObject data = new JsonObject();
        for (int ago = 0; ago >= -1; ago--) {
            JsonArray rows = new JsonArray();
            for (JsonObject cinema : nearCinemas(request)) {
                JsonObject row = new JsonObject();
                for (JsonObject schedule : schedules(cinema, request.param("movie_id"))) {
                    if (shows(schedule, ago).size() == 0) {
                        continue;
                    }
                    String edition = Reply.str(schedule, "edition");
                    JsonObject price = row.has(edition) ? row.getAsJsonObject(edition) : new JsonObject();
                    long min = schedule.get("member_price").getAsLong();
                    long max = schedule.get("price").getAsLong();
                    price.addProperty("min", price.has("min") ? Math.min(min, price.get("min").getAsLong()) : min);
                    price.addProperty("max", price.has("max") ? Math.max(max, price.get("max").getAsLong()) : max);
                    row.add(edition, price);
                }
                if (row.size() > 0) {
                    row.addProperty("id", Reply.str(cinema, "code"));
                    row.addProperty("name", Reply.str(cinema, "name"));
                    row.addProperty("address", Reply.str(cinema, "address"));
                    rows.add(row);
                }
            }
            data.add(LocalDate.now().minusDays(ago).format(DASHED), rows);
        }
        return Reply.ok("data", data);
    }

    /** Today's and tomorrow's shows of one movie (movie_id) at one cinema (cinema_id). */
    private JsonObject movieShows(Request request) {
        JsonObject cinema = cinema(request.param("cinema_id"));
        movie(request.param("movie_id"));
        JsonObject data = new JsonObject();
        for (int ago = 0; ago >= -1; ago--) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject schedule : schedules(cinema, request.param("movie_id"))) {
                for (JsonElement time : shows(schedule, ago)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("show_time", time.getAsString());
                    row.addProperty("hall", Reply.str(schedule, "hall") + " " + Reply.str(schedule, "edition"));
                    JsonObject price = new JsonObject();
                    price.addProperty("售价", schedule.get("price").getAsLong());
                    price.addProperty("会员价", schedule.get("member_price").getAsLong());
                    row.add("price", price);
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing(row -> Reply.str(row, "show_time")));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            data.add(LocalDate.now().minusDays(ago).format(DASHED), list);
        }
        return Reply.ok("data", data);
    }

    // ------------------------------------------------------------------ movies

    /** Posters, videos or news of one movie (movie_id), paged by cursor and count. */
    private JsonObject movieMedia(Request request, String table) {
        movie(request.param("movie_id"));
        JsonArray rows = Reply.filter(api.db.table(table), row -> Reply.str(row, "movie").equals(request.param("movie_id")));
        JsonArray list = new JsonArray();
        for (JsonElement element : Reply.slice(rows, cursor(request), count(request))) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            for (String key : new String[]{"url", "video_url", "poster_url"}) {
                if (row.has(key)) {
                    row.addProperty(key, url(Reply.str(row, key)));
                }
            }
            if (row.has("user")) {
                row.getAsJsonObject("user").addProperty("photo", url(Reply.str(row.getAsJsonObject("user"), "photo")));
                for (JsonElement image : row.getAsJsonObject("simplify_content").getAsJsonArray("image") == null
                        ? new JsonArray() : row.getAsJsonObject("simplify_content").getAsJsonArray("image")) {
                    image.getAsJsonObject().addProperty("url", url(Reply.str(image.getAsJsonObject(), "url")));
                }
            }
            list.add(row);
        }
        return Reply.ok("data", listData(list, rows.size()));
    }

    /** Movies released between start_date and end_date (yyyyMMdd), the latest first, with their day. */
    private JsonObject calendar(Request request) {
        LocalDate start = parseDay(request.param("start_date"));
        LocalDate end = parseDay(request.param("end_date"));
        List<JsonObject> movies = new ArrayList<>();
        for (JsonElement element : api.db.table("data_movies")) {
            LocalDate release = LocalDate.now().minusDays(element.getAsJsonObject().get("release").getAsInt());
            if (!release.isBefore(start) && !release.isAfter(end)) {
                movies.add(element.getAsJsonObject());
            }
        }
        movies.sort(Comparator.comparingInt((JsonObject movie) -> movie.get("release").getAsInt())
                .thenComparingLong(movie -> movie.get("id").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject movie : movies) {
            JsonObject row = movieJson(movie);
            LocalDate release = LocalDate.now().minusDays(movie.get("release").getAsInt());
            JsonObject dateInfo = new JsonObject();
            dateInfo.addProperty("id", Long.parseLong(release.format(DAY)));
            dateInfo.addProperty("date", release.format(DASHED));
            dateInfo.addProperty("year", String.valueOf(release.getYear()));
            dateInfo.addProperty("month", String.valueOf(release.getMonthValue()));
            dateInfo.addProperty("day", String.valueOf(release.getDayOfMonth()));
            dateInfo.addProperty("weekday", String.valueOf(release.getDayOfWeek().getValue()));
            dateInfo.addProperty("week_ordinal", String.valueOf((release.getDayOfMonth() - 1) / 7 + 1));
            dateInfo.addProperty("name", "");
            dateInfo.addProperty("rest", "0");
            row.add("date_info", dateInfo);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("data", data);
    }

    // ------------------------------------------------------------------ rankings and totals

    /**
     * Movies by revenue in the period, within the region, cinema, company or chain asked for;
     * total_revenue sums them all.
     */
    private JsonObject moviesRanking(Request request) {
        List<Day> days = select(days(), period(request).and(region(request, true)));
        List<Map.Entry<String, Sum>> ranked = ranked(days, day -> String.valueOf(day.movie));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Sum> entry : ranked.subList(Math.min(cursor(request), ranked.size()),
                Math.min(cursor(request) + count(request), ranked.size()))) {
            JsonObject row = new JsonObject();
            row.addProperty("movie", Long.parseLong(entry.getKey()));
            row.add("movie_info", movieJson(movie(entry.getKey())));
            putSums(row, entry.getValue());
            list.add(row);
        }
        JsonObject data = listData(list, ranked.size());
        data.addProperty("total_revenue", String.valueOf(sum(days).revenue));
        return Reply.ok("data", data);
    }

    private List<Map.Entry<String, Sum>> page(Request request, List<Map.Entry<String, Sum>> ranked) {
        return ranked.subList(Math.min(cursor(request), ranked.size()), Math.min(cursor(request) + count(request), ranked.size()));
    }

    /** Cinemas by revenue in the period (or of one movie), within the region, company or chain. */
    private JsonObject cinemasRanking(Request request) {
        List<Day> days = select(days(), period(request).and(region(request, true)).and(ofMovie(request)));
        List<Map.Entry<String, Sum>> ranked = ranked(days, day -> Reply.str(day.cinema, "code"));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Sum> entry : page(request, ranked)) {
            JsonObject cinema = cinema(entry.getKey());
            JsonObject info = new JsonObject();
            info.addProperty("code", entry.getKey());
            info.addProperty("name", Reply.str(cinema, "name"));
            info.addProperty("company", company(Reply.str(cinema, "company")).get("nickname").getAsString());
            JsonObject row = new JsonObject();
            row.add("cinema_info", info);
            row.addProperty("cinemas", entry.getKey());
            putSums(row, entry.getValue());
            list.add(row);
        }
        return Reply.ok("data", listData(list, ranked.size()));
    }

    /** Chains by revenue in the period (or of one movie), within the region. */
    private JsonObject chainsRanking(Request request) {
        List<Day> days = select(days(), period(request).and(region(request, true)).and(ofMovie(request)));
        List<Map.Entry<String, Sum>> ranked = ranked(days, day -> Reply.str(day.cinema, "chain"));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Sum> entry : page(request, ranked)) {
            JsonObject chain = chain(entry.getKey());
            JsonObject info = new JsonObject();
            info.addProperty("id", chain.get("id").getAsLong());
            info.addProperty("name", Reply.str(chain, "name"));
            info.addProperty("zone", Reply.str(chain, "zone"));
            JsonObject row = new JsonObject();
            row.addProperty("chain", entry.getKey());
            row.add("chain_info", info);
            putSums(row, entry.getValue());
            list.add(row);
        }
        return Reply.ok("data", listData(list, ranked.size()));
    }

    /** Companies by revenue in the period (or of one movie), within the region. */
    private JsonObject companyRanking(Request request) {
        List<Day> days = select(days(), period(request).and(region(request, true)).and(ofMovie(request)));
        List<Map.Entry<String, Sum>> ranked = ranked(days, day -> Reply.str(day.cinema, "company"));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Sum> entry : page(request, ranked)) {
            JsonObject row = new JsonObject();
            row.addProperty("company", entry.getKey());
            row.add("company_info", company(entry.getKey()).deepCopy());
            putSums(row, entry.getValue());
            list.add(row);
        }
        return Reply.ok("data", listData(list, ranked.size()));
    }

    /** One movie's (movie_id) provinces (area=area) or cities (area=city) by revenue. */
    private JsonObject regionRanking(Request request) {
        String level = request.param("area").equals("area") ? "sheng" : "shi";
        List<Day> days = select(days(), ofMovie(request).and(period(request)));
        List<Map.Entry<String, Sum>> ranked = ranked(days, day -> Reply.str(day.cinema, level));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Sum> entry : request.has("cursor") ? page(request, ranked) : ranked) {
            JsonObject row = new JsonObject();
            row.add("city_info", regionInfo(level, entry.getKey()));
            putSums(row, entry.getValue());
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("data", data);
    }

    /**
     * One cinema (cinema_id) in the period: its sums, and its place and share among the cinemas of
     * the region asked for.
     */
    private JsonObject cinemaRankingItem(Request request) {
        JsonObject cinema = cinema(request.param("cinema_id"));
        List<Day> scope = select(days(), period(request).and(region(request, false)));
        List<Map.Entry<String, Sum>> ranked = ranked(scope, day -> Reply.str(day.cinema, "code"));
        Sum mine = sum(select(days(), period(request).and(day -> day.cinema == cinema)));
        long whole = sum(scope).revenue;
        JsonObject data = cinemaJson(cinema);
        data.addProperty("cinema", cinema.get("id").getAsLong());
        data.addProperty("cinema_name", Reply.str(cinema, "name"));
        putSums(data, mine);
        data.addProperty("propotion", share(mine.revenue, whole));
        data.addProperty("ranking", String.valueOf(place(ranked, Reply.str(cinema, "code"))));
        data.addProperty("percent", String.valueOf(percent(mine.revenue, whole)));
        return Reply.ok("data", data);
    }

    /** One chain (chain_id) in the period: its sums, place and share within the region. */
    private JsonObject chainRankingItem(Request request) {
        return groupRankingItem(request, "chain", chain(request.param("chain_id")));
    }

    /** One company (company_id) in the period: its sums, place and share within the region. */
    private JsonObject companyRankingItem(Request request) {
        return groupRankingItem(request, "company", company(request.param("company_id")));
    }

    /** A chain or company (the cinemas' key) in the period: sums, place and share within the region. */
    private JsonObject groupRankingItem(Request request, String key, JsonObject group) {
        List<Day> scope = select(days(), period(request).and(region(request, false)));
        List<Map.Entry<String, Sum>> ranked = ranked(scope, day -> Reply.str(day.cinema, key));
        Sum mine = sum(select(scope, day -> Reply.str(day.cinema, key).equals(Reply.str(group, "id"))));
        JsonObject data = new JsonObject();
        data.addProperty(key, group.get("id").getAsLong());
        data.addProperty(key + "_name", Reply.str(group, "name"));
        putSums(data, mine);
        data.addProperty("propotion", share(mine.revenue, sum(scope).revenue));
        data.addProperty("ranking", String.valueOf(place(ranked, Reply.str(group, "id"))));
        data.addProperty("percent", String.valueOf(percent(mine.revenue, sum(scope).revenue)));
        data.addProperty("cinema_count", String.valueOf(Reply.filter(api.db.table("data_cinemas"),
                cinema -> Reply.str(cinema, key).equals(Reply.str(group, "id"))).size()));
        data.addProperty("address", Reply.str(group, "address"));
        return Reply.ok("data", data);
    }

    /** The sums of the period within the region, cinema, company or chain asked for. */
    private JsonObject total(Request request) {
        JsonObject data = new JsonObject();
        putSums(data, sum(select(days(), period(request).and(region(request, true)))));
        return Reply.ok("data", data);
    }

    /**
     * A row per day, week, month or year (type show_day, show_week, show_month, show_year) from
     * start to end, of everything or of one cinema (its code), company or chain; x and y repeat
     * the periods and revenues.
     */
    private JsonObject revenueQuery(Request request) {
        String type = request.param("type");
        List<String> values = new ArrayList<>();
        List<Predicate<Day>> periods = new ArrayList<>();
        if (type.equals("show_day")) {
            for (LocalDate d = parseDay(request.param("start")); !d.isAfter(parseDay(request.param("end"))); d = d.plusDays(1)) {
                LocalDate date = d;
                values.add(d.format(DAY));
                periods.add(day -> day.date.equals(date));
            }
        } else if (type.equals("show_week")) {
            for (LocalDate d = weekStart(request.param("start")); !d.isAfter(weekStart(request.param("end"))); d = d.plusWeeks(1)) {
                LocalDate monday = d;
                values.add(weekOf(d));
                periods.add(day -> !day.date.isBefore(monday) && day.date.isBefore(monday.plusDays(7)));
            }
        } else if (type.equals("show_month")) {
            for (YearMonth m = parseMonth(request.param("start")); !m.isAfter(parseMonth(request.param("end"))); m = m.plusMonths(1)) {
                YearMonth month = m;
                values.add(m.format(MONTH));
                periods.add(day -> YearMonth.from(day.date).equals(month));
            }
        } else if (type.equals("show_year")) {
            for (int y = parseYear(request.param("start")); y <= parseYear(request.param("end")); y++) {
                int year = y;
                values.add(String.valueOf(y));
                periods.add(day -> day.date.getYear() == year);
            }
        } else {
            throw new ApiError(422, 422, "不支持的类型: " + type);
        }
        List<Day> days = select(days(), day ->
                (!request.has("cinema") || request.param("cinema").equals(Reply.str(day.cinema, "code")))
                        && (!request.has("company") || request.param("company").equals(Reply.str(day.cinema, "company")))
                        && (!request.has("chain") || request.param("chain").equals(Reply.str(day.cinema, "chain"))));
        JsonArray x = new JsonArray();
        JsonArray y = new JsonArray();
        JsonArray list = new JsonArray();
        for (int i = 0; i < values.size(); i++) {
            Sum sum = sum(select(days, periods.get(i)));
            JsonObject row = new JsonObject();
            putSums(row, sum);
            row.addProperty("show_value", values.get(i));
            row.addProperty("show_type", type);
            row.addProperty("show_day", values.get(i));
            list.add(row);
            x.add(values.get(i));
            y.add(sum.revenue);
        }
        JsonObject data = new JsonObject();
        data.add("x", x);
        data.add("y", y);
        data.add("list", list);
        return Reply.ok("data", data);
    }

    /**
     * One movie's (movie_id) days between start and end (yyyyMMdd) on which it earned: revenue,
     * audience, its shows and all movies' shows of that day (total_round).
     */
    private JsonObject movieDaily(Request request) {
        long movie = movie(request.param("movie_id")).get("id").getAsLong();
        LocalDate start = parseDay(request.param("start"));
        LocalDate end = parseDay(request.param("end"));
        List<Day> all = days();
        JsonArray x = new JsonArray();
        JsonArray y = new JsonArray();
        JsonArray list = new JsonArray();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            LocalDate date = d;
            List<Day> ofDay = select(all, day -> day.date.equals(date));
            Sum mine = sum(select(ofDay, day -> day.movie == movie));
            if (mine.revenue == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("total_revenue", String.valueOf(mine.revenue));
            row.addProperty("total_audience", mine.audience);
            row.addProperty("round", String.valueOf(mine.round));
            row.addProperty("total_round", String.valueOf(sum(ofDay).round));
            row.addProperty("show_day", d.format(DAY));
            list.add(row);
            x.add(d.format(DAY));
            y.add(mine.revenue);
        }
        JsonObject data = new JsonObject();
        data.add("x", x);
        data.add("y", y);
        data.add("list", list);
        return Reply.ok("data", data);
    }

    // ------------------------------------------------------------------ subscriptions

    /** The caller's subscriptions, the latest first, each with what it follows. */
    private JsonObject subscribeList(Request request) {
        JsonArray mine = Reply.filter(api.db.table("subscriptions"), row -> Reply.str(row, "uid").equals(Reply.str(request.user, "uid")));
        List<JsonObject> rows = new ArrayList<>();
        mine.forEach(row -> rows.add(row.getAsJsonObject()));
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("id").getAsLong()).reversed());
        JsonArray sorted = new JsonArray();
        rows.forEach(sorted::add);
        List<Day> yesterday = select(days(), day -> day.date.equals(LocalDate.now().minusDays(1)));
        JsonArray list = new JsonArray();
        for (JsonElement element : Reply.slice(sorted, cursor(request), count(request))) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.remove("uid");
            row.addProperty("user_id", request.user.get("id").getAsLong());
            String id = Reply.str(row, "source_id");
            String type = Reply.str(row, "type");
            if (type.equals("movie")) {
                row.add("movie", movieJson(movie(id)));
            } else if (type.equals("cinema")) {
                JsonObject cinema = cinemaJson(cinema(id));
                for (String level : new String[]{"country", "shi", "diqu"}) {
                    List<Day> scope = level.equals("country") ? yesterday
                            : select(yesterday, day -> Reply.str(day.cinema, level).equals(Reply.str(cinema, level)));
                    cinema.addProperty(level + "_ranking", String.valueOf(place(ranked(scope, day -> Reply.str(day.cinema, "code")), id)));
                }
                cinema.addProperty("yesterday_revenue", String.valueOf(sum(select(yesterday,
                        day -> Reply.str(day.cinema, "code").equals(id))).revenue));
                row.add("cinema", cinema);
            } else {
                String key = type.equals("chain") ? "chain" : "company";
                JsonObject target = (type.equals("chain") ? chain(id) : company(id)).deepCopy();
                target.addProperty("country_ranking", String.valueOf(place(ranked(yesterday, day -> Reply.str(day.cinema, key)), id)));
                target.addProperty("yesterday_revenue", String.valueOf(sum(select(yesterday,
                        day -> Reply.str(day.cinema, key).equals(id))).revenue));
                if (type.equals("chain")) {
                    target.addProperty("chain", target.get("id").getAsLong());
                }
                row.add(type, target);
            }
            list.add(row);
        }
        return Reply.ok("data", listData(list, sorted.size()));
    }

    /**
     * Follows a movie or cinema (source_id), a company (company_id) or a chain (chain_id); once
     * each.
     */
    private JsonObject subscribeCreate(Request request) {
        String type = request.param("type");
        String id;
        if (type.equals("movie")) {
            id = Reply.str(movie(request.param("source_id")), "id");
        } else if (type.equals("cinema")) {
            id = Reply.str(cinema(request.param("source_id")), "code");
        } else if (type.equals("company")) {
            id = Reply.str(company(request.param("company_id")), "id");
        } else if (type.equals("chain")) {
            id = Reply.str(chain(request.param("chain_id")), "id");
        } else {
            throw new ApiError(422, 422, "不支持的订阅类型: " + type);
        }
        String uid = Reply.str(request.user, "uid");
        if (Reply.filter(api.db.table("subscriptions"), row -> Reply.str(row, "uid").equals(uid)
                && Reply.str(row, "type").equals(type) && Reply.str(row, "source_id").equals(id)).size() == 0) {
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            JsonObject row = new JsonObject();
            row.addProperty("id", api.db.nextId("subscriptions"));
            row.addProperty("uid", uid);
            row.addProperty("type", type);
            row.addProperty("source_id", id);
            row.addProperty("created_at", now);
            row.addProperty("updated_at", now);
            api.db.table("subscriptions").add(row);
        }
        return Reply.ok("data", new JsonObject());
    }

    /** Ends one of the caller's subscriptions (id). */
    private JsonObject subscribeRemove(Request request) {
        JsonObject row = api.db.find("subscriptions", "id", request.param("id"));
        if (row == null || !Reply.str(row, "uid").equals(Reply.str(request.user, "uid"))) {
            throw new ApiError(404, 404, "订阅不存在");
        }
        api.db.table("subscriptions").remove(row);
        return Reply.ok("data", new JsonObject());
    }
}
