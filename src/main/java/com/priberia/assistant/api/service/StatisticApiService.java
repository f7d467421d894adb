/*
 * Declares the statistic endpoints as Retrofit calls, each a form-encoded POST that turns the
 * caller's map into body fields. Three calls, companyGetHuaxiaSummary, getMyProject and
 * markAsRead, return a raw Gson JsonObject. The rest convert into typed entities.
 */
package com.priberia.assistant.api.service;

import com.google.gson.JsonObject;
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

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getMyMoviesSummary, companyGetHuaxiaSummary and getMyProject take Integer-valued maps, and every
 * other call takes String values. The two slide paths start with a slash, so they resolve from the
 * host root instead of under the base URL path.
 */
public interface StatisticApiService {

    /**
     * Returns AppInfoEntity, and all request fields come from the map.
     */
    @POST("app/info")
    @FormUrlEncoded
    Call<AppInfoEntity> getAppInfo(@FieldMap Map<String, String> params);

    /**
     * Integer map values are written with their string form, so a value of 7 is sent as the field
     * text 7.
     */
    @POST("boxoffice/get_my_movies_summary")
    @FormUrlEncoded
    Call<MovieBoxofficeSummaryEntity> getMyMoviesSummary(@FieldMap Map<String, Integer> params);

    /**
     * Reports and compares come in pairs for the days, cinema and chain levels.
     */
    @POST("boxoffice/get_my_days_report")
    @FormUrlEncoded
    Call<DaysReportBoxofficeEntity> getMyDaysReport(@FieldMap Map<String, String> params);

    /**
     * Compare counterpart of getMyDaysReport, converted into DaysCompareBoxofficeEntity.
     */
    @POST("boxoffice/get_my_days_compare")
    @FormUrlEncoded
    Call<DaysCompareBoxofficeEntity> getMyDaysCompare(@FieldMap Map<String, String> params);

    /**
     * Cinema-level report, converted into MovieReportBoxofficeEntity.
     */
    @POST("boxoffice/get_my_cinema_report")
    @FormUrlEncoded
    Call<MovieReportBoxofficeEntity> getMyCinemaReport(@FieldMap Map<String, String> params);

    /**
     * Compare counterpart of getMyCinemaReport.
     */
    @POST("boxoffice/get_my_cinema_compare")
    @FormUrlEncoded
    Call<MovieCompareBoxofficeEntity> getMyCinemaCompare(@FieldMap Map<String, String> params);

    /**
     * Chain-level report, converted into LineReportBoxofficeEntity.
     */
    @POST("boxoffice/get_my_chain_report")
    @FormUrlEncoded
    Call<LineReportBoxofficeEntity> getMyChainReport(@FieldMap Map<String, String> params);

    /**
     * Compare counterpart of getMyChainReport.
     */
    @POST("boxoffice/get_my_chain_compare")
    @FormUrlEncoded
    Call<LineCompareBoxofficeEntity> getMyChainCompare(@FieldMap Map<String, String> params);

    /**
     * The city and province levels have only a report call here, with no compare counterpart.
     */
    @POST("boxoffice/get_my_city_report")
    @FormUrlEncoded
    Call<CityReportBoxofficeEntity> getMyCityReport(@FieldMap Map<String, String> params);

    /**
     * Province-level report, converted into ProvinceReportBoxofficeEntity.
     */
    @POST("boxoffice/get_my_province_report")
    @FormUrlEncoded
    Call<ProvinceReportBoxofficeEntity> getMyProvinceReport(@FieldMap Map<String, String> params);

    /**
     * Returns a raw JsonObject, so callers pick fields by name. Its map values are Integers
     * written as strings.
     */
    @POST("boxoffice/company_get_huaxia_summary")
    @FormUrlEncoded
    Call<JsonObject> companyGetHuaxiaSummary(@FieldMap Map<String, Integer> params);

    // 幻灯片项目
    @POST("/slide/get_my_project")
    @FormUrlEncoded
    Call<JsonObject> getMyProject(@FieldMap Map<String, Integer> params);
    // 幻灯片阅读
    @POST("/slide/mark_as_read")
    @FormUrlEncoded
    Call<JsonObject> markAsRead(@FieldMap Map<String, String> params);
}
