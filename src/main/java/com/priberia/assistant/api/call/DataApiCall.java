/*
 * Builds parameter maps for the box-office data server and hands each map to one DataApiService
 * method, returning a Retrofit Call that nothing has sent yet. Every public method gets a service
 * from the inherited getRetrofit(). Most of them fill a new HashMap of strings, and no state is
 * kept between calls. Date-like strings pick their parameter by length: 8 characters as a day, 6
 * as a month, 4 as a year, and anything longer as a week-picker value that weekOf rewrites. The
 * trend methods put their two bounds in order and then choose one "type" for the range. The
 * ranking, total and detail methods put one of date, month, year or week, plus optional filters,
 * ids and cursor/count paging.
 */
package com.priberia.assistant.api.call;

import com.priberia.assistant.api.service.DataApiService;
import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.data.BoxofficeRevenueEntity;
import com.priberia.assistant.entity.data.BoxofficeTotalEntity;
import com.priberia.assistant.entity.data.ChainRankingDetailEntity;
import com.priberia.assistant.entity.data.CinemasDiquListEntity;
import com.priberia.assistant.entity.data.CityAllEntity;
import com.priberia.assistant.entity.data.CompanyRankingDetailEntity;
import com.priberia.assistant.entity.data.MovieBoxofficeRevenueDailyEntity;
import com.priberia.assistant.entity.data.MovieCalendarEntity;
import com.priberia.assistant.entity.data.MovieChainsRankingEntity;
import com.priberia.assistant.entity.data.MovieCinemaCompareEntity;
import com.priberia.assistant.entity.data.MovieCinemasDetailEntity;
import com.priberia.assistant.entity.data.MovieCinemasListEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingDetailEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingEntity;
import com.priberia.assistant.entity.data.MovieCompanyRankingEntity;
import com.priberia.assistant.entity.data.MovieCompareEntity;
import com.priberia.assistant.entity.data.MovieInfoEntity;
import com.priberia.assistant.entity.data.MoviePosterEntity;
import com.priberia.assistant.entity.data.MoviePriceCompareEntity;
import com.priberia.assistant.entity.data.MovieRankEntity;
import com.priberia.assistant.entity.data.MovieRateCompareEntity;
import com.priberia.assistant.entity.data.MovieReginRankingEntity;
import com.priberia.assistant.entity.data.MovieVideoEntity;
import com.priberia.assistant.entity.data.SubscribeListEntity;
import com.priberia.assistant.entity.news.NewsEntity;
import com.priberia.assistant.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Extending RetrofitUtils gives the static methods access to getRetrofit(). The class has no
 * fields. A caller must execute or enqueue each returned Call before any request goes out.
 */
public class DataApiCall extends RetrofitUtils {
    /**
     * The week picker returns "year&week&firstDay&lastDay&week_request"; the server gets year and
     * two-digit week, e.g. "2018&5&...&week_request" sends "201805". Any other value (a range
     * "AxB") is sent on unchanged.
     */
    private static String weekOf(String week) {
        // A string with no "&" splits into a single part. So a plain day such as "20180105", or an
        // empty string, falls through the length check below and is returned unchanged.
        String[] parts = week.split("&");
        if (parts.length < 2) {
            return week;
        }
        // parts[1] must be decimal digits that fit an int, or Integer.valueOf throws
        // NumberFormatException. %02d pads to at least two digits: week 5 becomes "05" and week 12
        // stays "12", so "2017&12&..." gives "201712". Only the first two parts are read, and the
        // rest are ignored.
        return parts[0] + String.format("%02d", Integer.valueOf(parts[1]));
    }

    /**
     * 大盘趋势
     */
    public static Call<BoxofficeRevenueEntity> queryBoxofficeRevenue(String mayStart, String mayEnd, HashMap<String, String> filter) {
        // The service proxy comes from getRetrofit() on each call. The same two steps open every
        // method below, so the Retrofit setup itself lives behind getRetrofit().
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        // The whole map goes to the service method as the request's parameters. A later put for
        // the same key replaces the earlier value.
        Map<String, String> options = new HashMap<>();
        String start;
        String end;
        // Only mayStart's length picks the branch. When it is over 8, both values are read as
        // weeks (weekOf) before parsing, so mayEnd must be a week too. In the else branch
        // both must be plain digits that fit in an int. Otherwise Integer.valueOf throws
        // NumberFormatException, including for an empty string, and a null value throws
        // NullPointerException.
        if (filter != null) options.putAll(filter);
        if (mayStart.length() > 8) {
            // Ordering compares numbers, not strings, so start always ends up the smaller. For
            // example, 201830 and 201812 are swapped. The kept strings are still the picker's, and
            // weekOf reads them again when written below.
            if (Integer.valueOf(weekOf(mayStart)) > Integer.valueOf(weekOf(mayEnd))) {
                start = mayEnd;
                end = mayStart;
            } else {
                start = mayStart;
                end = mayEnd;
            }
        } else {
            // Plain values compare as numbers. For example, "20180105" against "20180101" swaps
            // them, so start becomes "20180101". "2019" against "2018" swaps the same way.
            if (Integer.valueOf(mayStart) > Integer.valueOf(mayEnd)) {
                // After a swap, the type below follows the length of what was mayEnd. mayStart
                // "201805" with mayEnd "2018" gives start "2018", so the year branch runs, with
                // end "201805".
                start = mayEnd;
                end = mayStart;
            } else {
                start = mayStart;
                end = mayEnd;
            }
        }
        // The four length tests exclude one another, so at most one of them writes start, end and
        // type. Lengths 1 to 3, 5 and 7 match none, and the request then goes out without those
        // keys. The tests run after filter was copied, so these keys replace any filter entries of
        // the same name.
        if (start.length() == 8) {
            // start and end are non-null by now because their lengths or values were read.
            // String.valueOf therefore returns the same text, and the bounds go out exactly as
            // given.
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_DAY);
        }
        if (start.length() == 4) {
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_YEAR);
        }
        // A week value is always longer than 8 characters, and the server gets its year and week
        // (weekOf).
        if (start.length() > 8) {
            options.put("start", weekOf(start));
            options.put("end", weekOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_WEEK);
        }
        if (start.length() == 6) {
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_MONTH);
        }
        // The returned Call is unsent. The cinema, company and chain trend methods use this same
        // queryBoxofficeRevenue endpoint and differ only in the one extra key they add.
        return dataApiService.queryBoxofficeRevenue(options);
    }

    /**
     * 票房趋势(影院)
     */
    public static Call<BoxofficeRevenueEntity> queryCinemaBoxofficeRevenue(String mayStart, String mayEnd, String cinema) {
        // This takes no filter map, so the request carries only start, end, type and cinema.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        String start;
        String end;
        // Ordering works as in queryBoxofficeRevenue, with the same parse rules. Both bounds must
        // be week-picker values when mayStart is longer than 8; otherwise both must be digits that
        // fit an int. Neither may be null.
        if (mayStart.length() > 8) {
            if (Integer.valueOf(weekOf(mayStart)) > Integer.valueOf(weekOf(mayEnd))) {
                start = mayEnd;
                end = mayStart;
            } else {
                start = mayStart;
                end = mayEnd;
            }
        } else {
            if (Integer.valueOf(mayStart) > Integer.valueOf(mayEnd)) {
                start = mayEnd;
                end = mayStart;
            } else {
                start = mayStart;
                end = mayEnd;
            }
        }
        // The type branches match the first trend method, so a bound of length 5 or 7 again leaves
        // start, end and type out.
        if (start.length() == 8) {
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_DAY);
        }
        if (start.length() == 4) {
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_YEAR);
        }
        if (start.length() > 8) {
            options.put("start", weekOf(start));
            options.put("end", weekOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_WEEK);
        }
        if (start.length() == 6) {
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_MONTH);
        }
        // cinema is written after the date keys. String.valueOf turns a null id into the text
        // "null" instead of throwing.
        options.put("cinema", String.valueOf(cinema));
        return dataApiService.queryBoxofficeRevenue(options);
    }

    /**
     * 票房趋势(区域)
     */
    public static Call<BoxofficeRevenueEntity> queryCompanyBoxofficeRevenue(String mayStart, String mayEnd, String company) {
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        String start;
        String end;
        // This mirrors the cinema variant; only the final key differs.
        if (mayStart.length() > 8) {
            if (Integer.valueOf(weekOf(mayStart)) > Integer.valueOf(weekOf(mayEnd))) {
                start = mayEnd;
                end = mayStart;
            } else {
                start = mayStart;
                end = mayEnd;
            }
        } else {
            // For months, "201803" and "201801" swap, so start "201801" has length 6 and selects
            // QUERY_TYPE_MONTH below.
            if (Integer.valueOf(mayStart) > Integer.valueOf(mayEnd)) {
                start = mayEnd;
                end = mayStart;
            } else {
                start = mayStart;
                end = mayEnd;
            }
        }
        if (start.length() == 8) {
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_DAY);
        }
        if (start.length() == 4) {
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_YEAR);
        }
        if (start.length() > 8) {
            options.put("start", weekOf(start));
            options.put("end", weekOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_WEEK);
        }
        if (start.length() == 6) {
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_MONTH);
        }
        // The id goes under the key "company", while the ranking and list methods further down use
        // "company_id".
        options.put("company", String.valueOf(company));
        return dataApiService.queryBoxofficeRevenue(options);
    }

    /**
     * 票房趋势(院线)
     */
    public static Call<BoxofficeRevenueEntity> queryChainBoxofficeRevenue(String mayStart, String mayEnd, String chain) {
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        String start;
        String end;
        // Same flow again, ending with a "chain" key. The ordering and type rules are written out
        // separately in each of the four trend methods, so a change to them must be made in all
        // four.
        if (mayStart.length() > 8) {
            if (Integer.valueOf(weekOf(mayStart)) > Integer.valueOf(weekOf(mayEnd))) {
                start = mayEnd;
                end = mayStart;
            } else {
                start = mayStart;
                end = mayEnd;
            }
        } else {
            if (Integer.valueOf(mayStart) > Integer.valueOf(mayEnd)) {
                start = mayEnd;
                end = mayStart;
            } else {
                start = mayStart;
                end = mayEnd;
            }
        }
        if (start.length() == 8) {
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_DAY);
        }
        if (start.length() == 4) {
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_YEAR);
        }
        if (start.length() > 8) {
            options.put("start", weekOf(start));
            options.put("end", weekOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_WEEK);
        }
        if (start.length() == 6) {
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_MONTH);
        }
        // The key is "chain" here; the rankings, lists and subscriptions use "chain_id".
        options.put("chain", String.valueOf(chain));
        return dataApiService.queryBoxofficeRevenue(options);
    }

    /**
     * 大盘趋势 筛选
     */
    public static Call<BoxofficeRevenueEntity> queryBoxofficeRevenueFilter(String start, String end, HashMap<String, String> filter) {
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        // No ordering and no parsing happen here. start and end go out in the order given, and
        // only start's length picks the type; end's length is never checked. start must be
        // non-null because its length is read.
        if (filter != null) options.putAll(filter);
        if (start.length() == 8) {
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_DAY);
        }
        if (start.length() == 4) {
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_YEAR);
        }
        // With a week start, end also passes through weekOf. An end without "&", such as "201805",
        // is sent unchanged.
        if (start.length() > 8) {
            options.put("start", weekOf(start));
            options.put("end", weekOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_WEEK);
        }
        if (start.length() == 6) {
            options.put("start", String.valueOf(start));
            options.put("end", String.valueOf(end));
            options.put("type", BoxofficeRevenueEntity.QUERY_TYPE_MONTH);
        }
        return dataApiService.queryBoxofficeRevenue(options);
    }

    /**
     * 影片每天票房(曲线图数据)
     */
    public static Call<MovieBoxofficeRevenueDailyEntity> queryMovieRevenueDaily(long movie_id, String start, String end) {
        // start and end are sent as given, with no length dispatch or ordering. movie_id goes out
        // as its decimal text.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("movie_id", String.valueOf(movie_id));
        options.put("start", String.valueOf(start));
        options.put("end", String.valueOf(end));
        return dataApiService.queryMovieBoxofficeRevenueDaily(options);
    }

    /**
     * 影片排期
     */
    public static Call<MovieCalendarEntity> getMovieCalendar(String start_date, String end_date) {
        // The bounds pass through untouched, under the keys start_date and end_date rather than
        // start and end.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("start_date", String.valueOf(start_date));
        options.put("end_date", String.valueOf(end_date));
        return dataApiService.getMovieCalendar(options);
    }

    /**
     * 影片票房排行
     */
    public static Call<MovieRankEntity> getMovieRank(String date, long cursor, long count) {
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        // One of four keys is chosen by length: 8 characters as "date", 4 as "year", 6 as "month",
        // and longer values as "week" through weekOf. Any other length sends no date key at all. A
        // null date throws NullPointerException here.
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        // A value like "2018&5&..." becomes week=201805. A longer value with no "&" goes out as it
        // is.
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        // cursor and count are longs here but ints in most methods below. Both go out as decimal
        // text.
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieRank(options);
    }

    /**
     * 影片票房排行(影院)
     */
    public static Call<MovieRankEntity> getMovieCinemaRank(String date, String cinema_id, long cursor, long count) {
        // This shares the getMovieRank endpoint. The only addition is cinema_id, written after the
        // date key.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        options.put("cinema_id", String.valueOf(cinema_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieRank(options);
    }

    /**
     * 影片票房排行(区域)
     */
    public static Call<MovieRankEntity> getMovieCompanyRank(String date, String company_id, long cursor, long count) {
        // This overloads getMovieCompanyRank(long, int, int). A String first argument selects this
        // date-based version, which calls the service's getMovieRank. A long movie id selects the
        // later one, which calls the service's getMovieCompanyRank.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        // company_id is the sole extra key, so the same ranking endpoint is narrowed by that id.
        options.put("company_id", String.valueOf(company_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieRank(options);
    }

    /**
     * 影片票房排行(院线)
     */
    public static Call<MovieRankEntity> getMovieChainRank(String date, String chain_id, long cursor, long count) {
        // This overloads getMovieChainRank(long, int, int) in the same way. A String date picks
        // this version, and int literals for cursor and count widen to long.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        // chain_id is added after the date key and before paging.
        options.put("chain_id", String.valueOf(chain_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieRank(options);
    }

    /**
     * 影片详情
     */
    public static Call<MovieInfoEntity> getMovieDetail(long movie_id) {
        // Only the movie id is sent; no date or paging key is added.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("movie_id", String.valueOf(movie_id));
        return dataApiService.getMovieInfoDetail(options);
    }

    /**
     * 影片海报
     */
    public static Call<MoviePosterEntity> getMoviePoster(long movie_id, int cursor, int count) {
        // Paging uses cursor and count together with movie_id. The videos and news methods below
        // build the same three keys for their own endpoints.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("movie_id", String.valueOf(movie_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMoviePosters(options);
    }

    /**
     * 影片视频
     */
    public static Call<MovieVideoEntity> getMovieVideos(long movie_id, int cursor, int count) {
        // Same three keys as the poster method; only the service method and the result type
        // differ.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("movie_id", String.valueOf(movie_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieVideos(options);
    }

    /**
     * 影片新闻
     */
    public static Call<NewsEntity> getMovieNews(long movie_id, int cursor, int count) {
        // The result is a NewsEntity from the news package, but the request shape matches the
        // poster and video methods.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("movie_id", String.valueOf(movie_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieNews(options);
    }

    /**
     * 影片区域排行(省份)
     */
    public static Call<MovieReginRankingEntity> getMovieRegionAreaRank(long movie_id) {
        // Without cursor or count, the request relies on whatever paging the server applies.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("movie_id", String.valueOf(movie_id));
        // The literal "area" tells getMovieCityRank which level to rank. The city version below
        // sends "city" to the same endpoint.
        options.put("area", "area");
        return dataApiService.getMovieCityRank(options);
    }

    /**
     * 影片区域排行(城市)
     */
    public static Call<MovieReginRankingEntity> getMovieRegionCityRank(long movie_id, int cursor, int count) {
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("movie_id", String.valueOf(movie_id));
        // This request adds cursor and count, unlike the area version above.
        options.put("area", "city");
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieCityRank(options);
    }

    /**
     * 影片区域院线排行
     */
    public static Call<MovieCompanyRankingEntity> getMovieCompanyRank(long movie_id, int cursor, int count) {
        // This sends movie_id with paging to the service's getMovieCompanyRank. The filtered
        // ranking further down reaches the same service method with city, grade and date instead.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("movie_id", String.valueOf(movie_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieCompanyRank(options);
    }

    /**
     * 影片区域院线排行 ---- 院线
     */
    public static Call<MovieChainsRankingEntity> getMovieChainRank(long movie_id, int cursor, int count) {
        // Same shape as the previous method, but it goes to getMovieChainsRank and returns
        // MovieChainsRankingEntity.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("movie_id", String.valueOf(movie_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieChainsRank(options);
    }

    /**
     * 影片区域影院排行
     */
    public static Call<MovieCinemasRankingEntity> getMovieCinemasRank(long movie_id, int cursor, int count) {
        // This shares getMovieCinemaRank with the four filtered cinema rankings further down,
        // which send no movie_id.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("movie_id", String.valueOf(movie_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieCinemaRank(options);
    }

    /**
     * 影片区域排行--影院二级页
     */
    public static Call<MovieCinemasRankingDetailEntity> getMovieCinemaRankDetail(HashMap<String, String> regionMap, String cinema_id, String date) {
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        // regionMap may be null or empty, and then nothing is copied. Its entries go in first, so
        // cinema_id and the date key written after them replace any entries of the same name.
        if (regionMap != null && regionMap.size() > 0) {
            for (Map.Entry<String, String> entry : regionMap.entrySet()) {
                options.put(entry.getKey(), entry.getValue());
            }
        }
        // cinema_id is written before the date key, so it cannot replace a date parameter, only a
        // copied region entry.
        options.put("cinema_id", String.valueOf(cinema_id));
        // This is the same length dispatch as getMovieRank. A date of another length sends only
        // the region entries and cinema_id.
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        return dataApiService.getMovieCinemaRankDetail(options);
    }

    /**
     * 影片区域排行--区域二级页
     */
    public static Call<CompanyRankingDetailEntity> getMovieCompanyRankDetail(HashMap<String, String> regionMap, String company_id, String date) {
        // Same structure as the cinema detail, with company_id as the id key and
        // getMovieCompanyRankDetail as the endpoint.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        if (regionMap != null && regionMap.size() > 0) {
            for (Map.Entry<String, String> entry : regionMap.entrySet()) {
                options.put(entry.getKey(), entry.getValue());
            }
        }

        // company_id replaces a region entry of that name if regionMap carried one.
        options.put("company_id", String.valueOf(company_id));
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        return dataApiService.getMovieCompanyRankDetail(options);
    }

    /**
     * 影片区域排行--院线二级页
     */
    public static Call<ChainRankingDetailEntity> getMovieChainRankDetail(HashMap<String, String> regionMap, String chain_id, String date) {
        // Same structure again, for chains, with no paging keys.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        if (regionMap != null && regionMap.size() > 0) {
            for (Map.Entry<String, String> entry : regionMap.entrySet()) {
                options.put(entry.getKey(), entry.getValue());
            }
        }

        // chain_id replaces a copied region entry of the same key.
        options.put("chain_id", String.valueOf(chain_id));
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        return dataApiService.getMovieChainRankDetail(options);
    }

    /**
     * 影院详情
     */
    public static Call<MovieCinemasDetailEntity> getMovieCinemaDetail(String cinema_id) {
        // Only the cinema id is sent, as text.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cinema_id", String.valueOf(cinema_id));
        return dataApiService.getMovieCinemaDetail(options);
    }

    /**
     * 城市列表
     */
    public static Call<CityAllEntity> getCityAll() {
        // No parameters are built; the service method takes none.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        return dataApiService.getCityAll();
    }

    /**
     * 同期影片
     */
    public static Call<MovieCompareEntity> getNearMovies() {
        // No options map is built for this request.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        return dataApiService.getNearMovies();
    }

    /**
     * 影院选择
     */
    public static Call<BaseEntity> getCinemaSelect(String cinema_id) {
        // The result type is BaseEntity, so the caller receives only the base response fields.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cinema_id", String.valueOf(cinema_id));
        return dataApiService.getCinemaSelect(options);
    }

    /**
     * 影片评分变化
     */
    public static Call<MovieRateCompareEntity> getMovieRateCompare() {
        // Parameterless like getCityAll and getNearMovies.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        return dataApiService.getMovieRateCompare();
    }

    /**
     * 影片票价变化
     */
    public static Call<MoviePriceCompareEntity> getMoviePriceCompare(long movie_id) {
        // movie_id goes out as decimal text; there are no date or paging keys.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("movie_id", String.valueOf(movie_id));
        return dataApiService.getMoviePriceCompare(options);
    }

    /**
     * 地区列表
     */
    public static Call<CinemasDiquListEntity> getDiquList(String parent) {
        // parent goes out as given, and a null value becomes the text "null".
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("parent", String.valueOf(parent));
        return dataApiService.getDiquList(options);
    }

    /**
     * 影院票价比较
     */
    public static Call<MovieCinemaCompareEntity> getMovieCinemaCompare(long movie_id, String cinema_id) {
        // Both ids are always sent: a long movie id and a String cinema id.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("movie_id", String.valueOf(movie_id));
        options.put("cinema_id", String.valueOf(cinema_id));
        return dataApiService.getMovieCinemaCompare(options);
    }

    /**
     * 影院列表 ---- by 院线
     */
    public static Call<MovieCinemasListEntity> getCinemaListByChain(String chain_id, int cursor, int count) {
        // This shares getCinemaList with the next method. The two differ only by the chain_id or
        // company_id key.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("chain_id", String.valueOf(chain_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getCinemaList(options);
    }

    /**
     * 影院列表 ---- by 区域
     */
    public static Call<MovieCinemasListEntity> getCinemaListByCompany(String company_id, int cursor, int count) {
        // The key here is company_id, and paging is as in the chain version.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("company_id", String.valueOf(company_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getCinemaList(options);
    }

    /**
     * 区域票房排行  ----  筛选
     */
    public static Call<MovieCompanyRankingEntity> getMovieCompanyFilterRank(long city_id, int grade, String date, int cursor, int count) {
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        // -1 marks an unset city or grade and leaves the key out. Any other value is sent, 0
        // included: city_id 0 sends city=0.
        if (city_id != -1) {
            options.put("city", String.valueOf(city_id));
        }
        if (grade != -1) {
            options.put("grade", String.valueOf(grade));
        }
        // The date dispatch follows the filters. With a 5-character date, for example, the request
        // carries only city, grade and paging.
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        // Paging keys come last and go out as decimal text.
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieCompanyRank(options);
    }

    /**
     * 院线票房排行  ----  筛选
     */
    public static Call<MovieChainsRankingEntity> getMovieChainFilterRank(long city_id, int grade, String date, int cursor, int count) {
        // This repeats the company filter ranking but calls getMovieChainsRank.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        if (city_id != -1) {
            options.put("city", String.valueOf(city_id));
        }
        if (grade != -1) {
            options.put("grade", String.valueOf(grade));
        }
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieChainsRank(options);
    }

    /**
     * 影院票房排行 (榜单)  ----  筛选
     */
    public static Call<MovieCinemasRankingEntity> getMovieCinemasFilterRank(long city_id, int grade, String date, int cursor, int count) {
        // Same filters and dispatch, sent to getMovieCinemaRank.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        if (city_id != -1) {
            options.put("city", String.valueOf(city_id));
        }
        if (grade != -1) {
            options.put("grade", String.valueOf(grade));
        }
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieCinemaRank(options);
    }

    /**
     * 影院票房排行 (影片二级页)  ----  区域筛选
     */
    public static Call<MovieCinemasRankingEntity> getMovieCinemasFilterRankByRegion(HashMap<String, String> regionMap, String date, int cursor, int count) {
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        // regionMap must not be null here, because size() is called on it without the null check
        // the detail methods use. An empty map adds nothing.
        if (regionMap.size() > 0) {
            for (Map.Entry<String, String> entry : regionMap.entrySet()) {
                options.put(entry.getKey(), entry.getValue());
            }
        }
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieCinemaRank(options);
    }

    /**
     * 影院票房排行(影片二级页)  ----  区域筛选
     */
    public static Call<MovieCinemasRankingEntity> getMovieCinemasFilterRankByRegionCompany(long city_id, int grade, String company_id, String date, int cursor, int count) {
        // City and grade use the -1 convention from the filter rankings.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        if (city_id != -1) {
            options.put("city", String.valueOf(city_id));
        }
        if (grade != -1) {
            options.put("grade", String.valueOf(grade));
        }
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        // company_id is written after the date key and replaces a company_id from nowhere else,
        // because this method copies no map.
        options.put("company_id", String.valueOf(company_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieCinemaRank(options);
    }

    /**
     * 影院票房排行 (影片二级页)  ----  院线筛选
     */
    public static Call<MovieCinemasRankingEntity> getMovieCinemasFilterRankByRegionChain(long city_id, int grade, String chain_id, String date, int cursor, int count) {
        // This mirrors the company version, with chain_id as the id key.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        if (city_id != -1) {
            options.put("city", String.valueOf(city_id));
        }
        if (grade != -1) {
            options.put("grade", String.valueOf(grade));
        }
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        // The chain id goes out as text, with the -1 filters and the date key already in place.
        options.put("chain_id", String.valueOf(chain_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getMovieCinemaRank(options);
    }

    /**
     * 区域汇总  ----  排行榜二级页补充  ----  区域类型
     */
    public static Call<BoxofficeTotalEntity> getRegionBoxOfficeTotal(HashMap<String, String> regionMap, String date) {
        // The copied region entries come first, so the date key written below wins on a name
        // clash.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        if (regionMap != null && regionMap.size() > 0) {
            for (Map.Entry<String, String> entry : regionMap.entrySet()) {
                options.put(entry.getKey(), entry.getValue());
            }
        }

        // With no matching length, only the region entries are sent.
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        return dataApiService.getRegionBoxOfficeTotal(options);
    }

    /**
     * 区域汇总  ----  排行榜二级页补充  ----  城市类型
     */
    public static Call<BoxofficeTotalEntity> getRegionBoxOfficeTotalByCity(long city_id, int grade, String date) {
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        // This uses the same -1 convention as the filter rankings, then the same date dispatch, on
        // the totals endpoint.
        if (city_id != -1) {
            options.put("city", String.valueOf(city_id));
        }
        if (grade != -1) {
            options.put("grade", String.valueOf(grade));
        }
        if (date.length() == 8) {
            options.put("date", String.valueOf(date));
        }
        if (date.length() == 4) {
            options.put("year", String.valueOf(date));
        }
        if (date.length() > 8) {
            options.put("week", weekOf(date));
        }
        if (date.length() == 6) {
            options.put("month", String.valueOf(date));
        }
        return dataApiService.getRegionBoxOfficeTotal(options);
    }

    /**
     * 添加订阅 ----  影院
     */
    public static Call<BaseEntity> subscribeCreateCinema(String cinema_id) {
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        // Cinema and movie subscriptions send their id as source_id. The company and chain
        // subscriptions below send company_id or chain_id. type carries the SubscribeListEntity
        // constant for the kind.
        options.put("type", SubscribeListEntity.SUBSCRIBE_TYPE_CINEMA);
        options.put("source_id", String.valueOf(cinema_id));
        return dataApiService.subscribeCreate(options);
    }

    /**
     * 添加订阅 ----  影片
     */
    public static Call<BaseEntity> subscribeCreateMovie(long movie_id) {
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        // The long movie id becomes decimal text under source_id, next to the movie type constant.
        options.put("type", SubscribeListEntity.SUBSCRIBE_TYPE_MOVIE);
        options.put("source_id", String.valueOf(movie_id));
        return dataApiService.subscribeCreate(options);
    }

    /**
     * 添加订阅 ----  区域
     */
    public static Call<BaseEntity> subscribeCreateCompany(String company_id) {
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("type", SubscribeListEntity.SUBSCRIBE_TYPE_COMPANY);
        // This id goes under company_id rather than source_id.
        options.put("company_id", String.valueOf(company_id));
        return dataApiService.subscribeCreate(options);
    }

    /**
     * 添加订阅 ----  院线
     */
    public static Call<BaseEntity> subscribeCreateChain(String chain_id) {
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("type", SubscribeListEntity.SUBSCRIBE_TYPE_CHAIN);
        // This id goes under chain_id rather than source_id.
        options.put("chain_id", String.valueOf(chain_id));
        return dataApiService.subscribeCreate(options);
    }

    /**
     * 删除订阅
     */
    public static Call<BaseEntity> subscribeRemove(long id) {
        // Only the id is sent, as decimal text, to subscribeRemove.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("id", String.valueOf(id));
        return dataApiService.subscribeRemove(options);
    }

    /**
     * 订阅列表
     */
    public static Call<SubscribeListEntity> getSubscribeList(int cursor, int count) {
        // Only paging is sent; there are no type or id filters.
        DataApiService dataApiService = getRetrofit().create(DataApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return dataApiService.getSubscribeList(options);
    }
}
