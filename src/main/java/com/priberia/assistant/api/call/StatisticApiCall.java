/*
 * Builds Retrofit requests for box-office statistics: the project list, movie summaries, day,
 * city, province, chain and cinema reports, their comparison reports and app info. Each method
 * creates a StatisticApiService proxy from the inherited getRetrofit() and passes a new map of
 * filters to the matching service method. It returns the resulting Call unsent, for the caller to
 * execute or enqueue. Optional text filters are left out when null or empty, while pid, page and
 * pagesize are put whenever a method takes them. Some methods pass Integer maps and the rest
 * String maps, as the service signatures require. No state is held between calls.
 */
package com.priberia.assistant.api.call;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.priberia.assistant.api.service.StatisticApiService;
import com.priberia.assistant.entity.statistic.AppInfoEntity;
import com.priberia.assistant.entity.statistic.CityReportBoxofficeEntity;
import com.priberia.assistant.entity.statistic.DaysCompareBoxofficeEntity;
import com.priberia.assistant.entity.statistic.DaysReportBoxofficeEntity;
import com.priberia.assistant.entity.statistic.LineCompareBoxofficeEntity;
import com.priberia.assistant.entity.statistic.LineReportBoxofficeEntity;
import com.priberia.assistant.entity.statistic.MovieBoxofficeSummaryEntity;
import com.priberia.assistant.entity.statistic.MovieCompareBoxofficeEntity;
import com.priberia.assistant.entity.statistic.MovieReportBoxofficeEntity;
import com.priberia.assistant.entity.statistic.ProvinceReportBoxofficeEntity;
import com.priberia.assistant.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * All members are static and reach getRetrofit() by inheriting from RetrofitUtils, so the class is
 * used without an instance.
 */
public class StatisticApiCall extends RetrofitUtils {

    /**
     * year, type and read are each optional: a null or empty string is skipped, otherwise
     * Integer.valueOf parses it. For example type "3" is sent as 3, while a non-numeric value such
     * as "all" throws NumberFormatException before any Call is built.
     */
    public static Call<JsonObject> getMyProject(String year, String type, String read) {
        StatisticApiService statisticApi = getRetrofit().create(StatisticApiService.class);
        Map<String, Integer> options = new HashMap<>();
        if (!TextUtils.isEmpty(year)) {
            options.put("year", Integer.valueOf(year));
        }
        if (!TextUtils.isEmpty(type)) {
            options.put("type", Integer.valueOf(type));
        }
        if (!TextUtils.isEmpty(read)) {
            options.put("read", Integer.valueOf(read));
        }
        return statisticApi.getMyProject(options);
    }

    public static Call<JsonObject> companyGetHuaxiaSummary() {
        StatisticApiService statisticApi = getRetrofit().create(StatisticApiService.class);
        // The Integer map stays empty, so this request carries no filters from this method.
        Map<String, Integer> options = new HashMap<>();
        return statisticApi.companyGetHuaxiaSummary(options);
    }

    public static Call<MovieBoxofficeSummaryEntity> getMyMoviesSummary(int page, int pageSize) {
        StatisticApiService statisticApi = getRetrofit().create(StatisticApiService.class);
        // page and pageSize go in as Integer values under page and pagesize, with no conversion to
        // text here.
        Map<String, Integer> options = new HashMap<>();
        options.put("page", page);
        options.put("pagesize", pageSize);
        return statisticApi.getMyMoviesSummary(options);
    }

    public static Call<JsonObject> markAsRead(String slide_id) {
        StatisticApiService statisticApi = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        // When slide_id is null or empty the map stays empty and a Call is still returned, so that
        // request carries no id.
        if (!TextUtils.isEmpty(slide_id)) {
            options.put("slide_id", slide_id);
        }
        return statisticApi.markAsRead(options);
    }


    /**
     * The day, city, province and chain reports share this map. pid is put even when null, start,
     * end and moviecode are added only when non-empty, and page and pagesize are always present.
     * For example pid "p1", start "", page 1, pageSize 30 gives {pid=p1, page=1, pagesize=30} with
     * no start key. Dates are passed through as given, with no format check here.
     */
    public static Call<DaysReportBoxofficeEntity> getMyDaysReport(String pid, String start, String end, String moviecode, int page, int pageSize) {
        StatisticApiService statisticApi = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start)) {
            options.put("start", start);
        }
        if (!TextUtils.isEmpty(end)) {
            options.put("end", end);
        }
        if (!TextUtils.isEmpty(moviecode)) {
            options.put("moviecode", moviecode);
        }
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));
        return statisticApi.getMyDaysReport(options);
    }

    /**
     * Builds the same map as getMyDaysReport; only the service method and the result entity
     * differ.
     */
    public static Call<CityReportBoxofficeEntity> getMyCityReport(String pid, String start, String end, String moviecode, int page, int pageSize) {
        StatisticApiService statisticApi = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start)) {
            options.put("start", start);
        }
        if (!TextUtils.isEmpty(end)) {
            options.put("end", end);
        }
        if (!TextUtils.isEmpty(moviecode)) {
            options.put("moviecode", moviecode);
        }
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));
        return statisticApi.getMyCityReport(options);
    }

    /**
     * Same filters again, parsed into ProvinceReportBoxofficeEntity.
     */
    public static Call<ProvinceReportBoxofficeEntity> getMyProvinceReport(String pid, String start, String end, String moviecode, int page, int pageSize) {
        StatisticApiService statisticApi = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start)) {
            options.put("start", start);
        }
        if (!TextUtils.isEmpty(end)) {
            options.put("end", end);
        }
        if (!TextUtils.isEmpty(moviecode)) {
            options.put("moviecode", moviecode);
        }
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));
        return statisticApi.getMyProvinceReport(options);
    }

    /**
     * Same filters again; the chain report is parsed into LineReportBoxofficeEntity.
     */
    public static Call<LineReportBoxofficeEntity> getMyChainReport(String pid, String start, String end, String moviecode, int page, int pageSize) {
        StatisticApiService statisticApi = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start)) {
            options.put("start", start);
        }
        if (!TextUtils.isEmpty(end)) {
            options.put("end", end);
        }
        if (!TextUtils.isEmpty(moviecode)) {
            options.put("moviecode", moviecode);
        }
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));
        return statisticApi.getMyChainReport(options);
    }

    /**
     * Adds two more optional filters, cinema_name and cinema_code, each dropped when null or
     * empty. The parameters come cinemaCode first and cinemaName second, the reverse of the order
     * in which they are put, so callers must pass them in the signature's order.
     */
    public static Call<MovieReportBoxofficeEntity> getMyCinemaReport(String pid, String start, String end, String moviecode, String cinemaCode, String cinemaName, int page, int pageSize) {
        StatisticApiService statisticApi = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start)) {
            options.put("start", start);
        }
        if (!TextUtils.isEmpty(end)) {
            options.put("end", end);
        }
        if (!TextUtils.isEmpty(moviecode)) {
            options.put("moviecode", moviecode);
        }
        if (!TextUtils.isEmpty(cinemaName)) {
            options.put("cinema_name", cinemaName);
        }
        if (!TextUtils.isEmpty(cinemaCode)) {
            options.put("cinema_code", cinemaCode);
        }
        if (!TextUtils.isEmpty(moviecode)) {
            options.put("moviecode", moviecode);
        }
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));
        return statisticApi.getMyCinemaReport(options);
    }

    // 指定电影-对比报表

    public static Call<DaysCompareBoxofficeEntity> getMyDaysCompare(String pid, String start, String end, String moviecode, int page, int pageSize) {
        // The compare reports build the same map as their report counterparts and differ only in
        // the service method and result entity.
        StatisticApiService statisticApi = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start)) {
            options.put("start", start);
        }
        if (!TextUtils.isEmpty(end)) {
            options.put("end", end);
        }
        if (!TextUtils.isEmpty(moviecode)) {
            options.put("moviecode", moviecode);
        }
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));

        return statisticApi.getMyDaysCompare(options);
    }

    /**
     * The chain comparison takes the same filters as getMyDaysCompare and is parsed into
     * LineCompareBoxofficeEntity.
     */
    public static Call<LineCompareBoxofficeEntity> getMyChainCompare(String pid, String start, String end, String moviecode, int page, int pageSize) {
        StatisticApiService statisticApi = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start)) {
            options.put("start", start);
        }
        if (!TextUtils.isEmpty(end)) {
            options.put("end", end);
        }
        if (!TextUtils.isEmpty(moviecode)) {
            options.put("moviecode", moviecode);
        }
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));
        return statisticApi.getMyChainCompare(options);
    }

    public static Call<MovieCompareBoxofficeEntity> getMyCinemaCompare(String pid, String start, String end, String moviecode, String cinemaCode, String cinemaName, int page, int pageSize) {
        // Takes the same filters as getMyCinemaReport, including the optional cinema_name and
        // cinema_code, but calls the compare service method and parses
        // MovieCompareBoxofficeEntity.
        StatisticApiService statisticApi = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start)) {
            options.put("start", start);
        }
        if (!TextUtils.isEmpty(end)) {
            options.put("end", end);
        }
        if (!TextUtils.isEmpty(moviecode)) {
            options.put("moviecode", moviecode);
        }
        if (!TextUtils.isEmpty(cinemaName)) {
            options.put("cinema_name", cinemaName);
        }
        if (!TextUtils.isEmpty(cinemaCode)) {
            options.put("cinema_code", cinemaCode);
        }
        if (!TextUtils.isEmpty(moviecode)) {
            options.put("moviecode", moviecode);
        }

        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));

        return statisticApi.getMyCinemaCompare(options);
    }

    // 获取app 信息
    public static Call<AppInfoEntity> getAppInfo() {
        // Takes no arguments: both entries are fixed values, and is_android is sent as the text 1,
        // not as a boolean.
        StatisticApiService statisticApi = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("gitname", "git_android_hxdymobile");
        options.put("is_android", "1");
        return statisticApi.getAppInfo(options);
    }

}
