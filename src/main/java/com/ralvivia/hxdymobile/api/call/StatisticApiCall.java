/*
 * Builds Retrofit Call objects for box-office statistics, app update info and project slides. Each
 * static method creates a StatisticApiService from the inherited getRetrofit(), fills a new
 * parameter map and returns the Call without running it. Most box-office methods read the global
 * flag Common.is_company_boxoffice when they are called, to choose between a Company endpoint and
 * a Dp endpoint that take the same map. Changing that flag therefore affects only Calls built
 * afterwards, because the service method has already been invoked for any Call returned earlier.
 * The report and compare methods share one parameter scheme: pid always, start, end and moviecode
 * only when non-empty, then page and pagesize.
 */
package com.ralvivia.hxdymobile.api.call;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.api.service.StatisticApiService;
import com.ralvivia.hxdymobile.core.Common;
import com.ralvivia.hxdymobile.entity.statistic.AppInfoEntity;
import com.ralvivia.hxdymobile.entity.statistic.CityReportBoxofficeEntity;
import com.ralvivia.hxdymobile.entity.statistic.DaysCompareBoxofficeEntity;
import com.ralvivia.hxdymobile.entity.statistic.DaysReportBoxofficeEntity;
import com.ralvivia.hxdymobile.entity.statistic.LineCompareBoxofficeEntity;
import com.ralvivia.hxdymobile.entity.statistic.LineReportBoxofficeEntity;
import com.ralvivia.hxdymobile.entity.statistic.MovieBoxofficeSummaryEntity;
import com.ralvivia.hxdymobile.entity.statistic.MovieCompareBoxofficeEntity;
import com.ralvivia.hxdymobile.entity.statistic.MovieReportBoxofficeEntity;
import com.ralvivia.hxdymobile.entity.statistic.ProvinceReportBoxofficeEntity;
import com.ralvivia.hxdymobile.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Static-only helper; extending RetrofitUtils makes getRetrofit() reachable without qualification.
 */
public class StatisticApiCall extends RetrofitUtils {

    public static Call<JsonObject> companyGetHuaxiaSummary() {
        StatisticApiService service = getRetrofit().create(StatisticApiService.class);
        Map<String, Integer> options = new HashMap<>();
        // Sends an empty Integer map and returns a raw JsonObject that the caller must read field
        // by field; it does not consult is_company_boxoffice.
        return service.companyGetHuaxiaSummary(options);
    }

    //票房相关
    //影片总结
    public static Call<MovieBoxofficeSummaryEntity> boxofficeCompanyGetMoviesSummary(int page, int pageSize) {
        StatisticApiService service = getRetrofit().create(StatisticApiService.class);
        Map<String, Integer> options = new HashMap<>();
        // Sends only the paging pair, as Integer values, with no pid or date range.
        options.put("page", page);
        options.put("pagesize", pageSize);
        // Example: with is_company_boxoffice true the Call comes from
        // boxofficeCompanyGetMoviesSummary, and with it false from boxofficeDpGetMoviesSummary,
        // using the identical map.
        return (Common.is_company_boxoffice ? service.boxofficeCompanyGetMoviesSummary(options) : service.boxofficeDpGetMoviesSummary(options));
    }

    //全线对比
    public static Call<LineCompareBoxofficeEntity> boxofficeCompanyGetChainCompare(String pid, String start, String end, String moviecode, int page, int pageSize) {
        StatisticApiService service = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        // pid is put even when null or empty, so callers must supply it; the three filters that
        // follow are dropped when null or empty.
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start))
            options.put("start", start);
        if (!TextUtils.isEmpty(end))
            options.put("end", end);
        if (!TextUtils.isEmpty(moviecode))
            options.put("moviecode", moviecode);
        options.put("page", String.valueOf(page));
        // Paging values go in as strings here, because this map is String-valued, unlike the
        // Integer map in the summary call.
        options.put("pagesize", String.valueOf(pageSize));
        // The same flag choice as the summary: the Company or the Dp chain-compare endpoint
        // receives the same options.
        return (Common.is_company_boxoffice ? service.boxofficeCompanyGetChainCompare(options) : service.boxofficeDpGetChainCompare(options));
    }

    //全线报表
    public static Call<LineReportBoxofficeEntity> boxofficeCompanyGetChainReport(String pid, String start, String end, String moviecode, int page, int pageSize) {
        StatisticApiService service = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start))
            options.put("start", start);
        if (!TextUtils.isEmpty(end))
            options.put("end", end);
        if (!TextUtils.isEmpty(moviecode))
            options.put("moviecode", moviecode);
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));
        // Uses the same parameters as chain compare, but targets the report endpoint pair and
        // parses into LineReportBoxofficeEntity.
        return (Common.is_company_boxoffice ? service.boxofficeCompanyGetChainReport(options) : service.boxofficeDpGetChainReport(options));
    }

    //影院对比
    public static Call<MovieCompareBoxofficeEntity> boxofficeCompanyGetCinemaCompare(String pid, String start, String end, String moviecode, String cinemaCode, String cinemaName, int page, int pageSize) {
        StatisticApiService service = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start))
            options.put("start", start);
        if (!TextUtils.isEmpty(end))
            options.put("end", end);
        if (!TextUtils.isEmpty(moviecode))
            options.put("moviecode", moviecode);
        // Cinema compare adds two optional filters to the shared scheme. cinema_name and
        // cinema_code are each sent only when non-empty, so a caller may pass either, both or
        // neither.
        if (!TextUtils.isEmpty(cinemaName))
            options.put("cinema_name", cinemaName);
        if (!TextUtils.isEmpty(cinemaCode))
            options.put("cinema_code", cinemaCode);
        if (!TextUtils.isEmpty(moviecode))
            options.put("moviecode", moviecode);
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));
        // The cinema name and code filters travel unchanged to whichever endpoint the flag picks.
        return (Common.is_company_boxoffice ? service.boxofficeCompanyGetCinemaCompare(options) : service.boxofficeDpGetCinemaCompare(options));
    }

    //影院报表
    public static Call<MovieReportBoxofficeEntity> boxofficeCompanyGetCinemaReport(String pid, String start, String end, String moviecode, String cinemaCode, String cinemaName, int page, int pageSize) {
        StatisticApiService service = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start))
            options.put("start", start);
        if (!TextUtils.isEmpty(end))
            options.put("end", end);
        if (!TextUtils.isEmpty(moviecode))
            options.put("moviecode", moviecode);
        if (!TextUtils.isEmpty(cinemaName))
            options.put("cinema_name", cinemaName);
        if (!TextUtils.isEmpty(cinemaCode))
            options.put("cinema_code", cinemaCode);
        if (!TextUtils.isEmpty(moviecode))
            options.put("moviecode", moviecode);
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));
        // Uses the same parameters as cinema compare, but targets the report endpoint pair and
        // parses into MovieReportBoxofficeEntity.
        return (Common.is_company_boxoffice ? service.boxofficeCompanyGetCinemaReport(options) : service.boxofficeDpGetCinemaReport(options));
    }

    //城市报表
    public static Call<CityReportBoxofficeEntity> boxofficeCompanyGetCityReport(String pid, String start, String end, String moviecode, int page, int pageSize) {
        StatisticApiService service = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start))
            options.put("start", start);
        if (!TextUtils.isEmpty(end))
            options.put("end", end);
        if (!TextUtils.isEmpty(moviecode))
            options.put("moviecode", moviecode);
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));
        // The city, day-by-day and province methods differ from the chain methods only in their
        // endpoint pair and result type, and each repeats the same flag choice.
        return (Common.is_company_boxoffice ? service.boxofficeCompanyGetCityReport(options) : service.boxofficeDpGetCityReport(options));
    }

    //逐日对比
    public static Call<DaysCompareBoxofficeEntity> boxofficeCompanyGetDaysCompare(String pid, String start, String end, String moviecode, int page, int pageSize) {
        StatisticApiService service = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start))
            options.put("start", start);
        if (!TextUtils.isEmpty(end))
            options.put("end", end);
        if (!TextUtils.isEmpty(moviecode))
            options.put("moviecode", moviecode);
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));
        // Day-by-day compare and report take identical maps; only the chosen service method and
        // the result type separate them.
        return (Common.is_company_boxoffice ? service.boxofficeCompanyGetDaysCompare(options) : service.boxofficeDpGetDaysCompare(options));
    }

    //逐日报表
    public static Call<DaysReportBoxofficeEntity> boxofficeCompanyGetDaysReport(String pid, String start, String end, String moviecode, int page, int pageSize) {
        StatisticApiService service = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start))
            options.put("start", start);
        if (!TextUtils.isEmpty(end))
            options.put("end", end);
        if (!TextUtils.isEmpty(moviecode))
            options.put("moviecode", moviecode);
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));
        return (Common.is_company_boxoffice ? service.boxofficeCompanyGetDaysReport(options) : service.boxofficeDpGetDaysReport(options));
    }

    //省份报表
    public static Call<ProvinceReportBoxofficeEntity> boxofficeCompanyGetProvinceReport(String pid, String start, String end, String moviecode, int page, int pageSize) {
        StatisticApiService service = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        if (!TextUtils.isEmpty(start))
            options.put("start", start);
        if (!TextUtils.isEmpty(end))
            options.put("end", end);
        if (!TextUtils.isEmpty(moviecode))
            options.put("moviecode", moviecode);
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));
        // The province report follows the same scheme, and routing is again decided by
        // is_company_boxoffice at call time.
        return (Common.is_company_boxoffice ? service.boxofficeCompanyGetProvinceReport(options) : service.boxofficeDpGetProvinceReport(options));
    }

    //获取app信息（更新等）
    public static Call<AppInfoEntity> getAppInfo() {
        StatisticApiService service = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        // Both values are fixed: gitname is a constant and is_android is the string "1", so
        // neither depends on the caller.
        options.put("gitname", "git_android_hxdymobile");
        options.put("is_android", "1");
        // Unlike the box-office calls, this one always goes to the single getAppInfo endpoint.
        return service.getAppInfo(options);
    }

    //获取项目列表及详情 getMyProject
    public static Call<JsonObject> getMyProject(String year, String type, String read) {
        StatisticApiService service = getRetrofit().create(StatisticApiService.class);
        Map<String, Integer> options = new HashMap<>();
        // Integer.valueOf parses the text, so year, type and read must be decimal integers when
        // non-empty. For example "3" becomes 3, while text such as "abc" throws
        // NumberFormatException here, before any Call is built.
        if (!TextUtils.isEmpty(year))
            options.put("year", Integer.valueOf(year));
        if (!TextUtils.isEmpty(type))
            options.put("type", Integer.valueOf(type));
        if (!TextUtils.isEmpty(read))
            options.put("read", Integer.valueOf(read));
        // Any of the three filters may be absent; with all three null or empty, the map sent is
        // empty.
        return service.getMyProject(options);
    }

    //标记已阅读项目（slide）
    public static Call<JsonObject> markAsRead(String slide_id) {
        StatisticApiService service = getRetrofit().create(StatisticApiService.class);
        Map<String, String> options = new HashMap<>();
        // A null or empty slide_id leaves the map empty, yet the Call is still built and returned.
        if (!TextUtils.isEmpty(slide_id))
            options.put("slide_id", slide_id);
        return service.markAsRead(options);
    }
}
