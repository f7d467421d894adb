/*
 * Declares a Retrofit interface for box-office statistics, slide messages and app information,
 * each method building a form-encoded POST whose map entries become form fields. Most reports come
 * in downstream (company) and upstream (dp) pairs that share one entity type, so a change to an
 * entity affects both sides. Movie-list and summary calls take Integer maps, while the comparison
 * and report calls take String maps. Two slide methods and the yearly summary return a raw Gson
 * JsonObject, leaving the caller to pick out fields. Nothing is sent until the returned Call is
 * executed or enqueued.
 */
package com.ralvivia.hxdymobile.api.service;

import com.google.gson.JsonObject;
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

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Methods returning com.google.gson.JsonObject need a converter able to produce that type, such as
 * Retrofit's Gson converter; the entity-typed methods rely on the same converter mapping reply
 * fields onto entity fields.
 */
public interface StatisticApiService {
    //上下游通用获取当年票房概览数据
    @FormUrlEncoded
    @POST("boxoffice/company_get_huaxia_summary")
    Call<JsonObject> companyGetHuaxiaSummary(@FieldMap Map<String, Integer> params);

    //下游获取片单
    @FormUrlEncoded
    @POST("boxoffice/company_get_movies_summary")
    Call<MovieBoxofficeSummaryEntity> boxofficeCompanyGetMoviesSummary(@FieldMap Map<String, Integer> params);

    //下游单片数据对比
    @FormUrlEncoded
    @POST("boxoffice/company_get_days_compare")
    Call<DaysCompareBoxofficeEntity> boxofficeCompanyGetDaysCompare(@FieldMap Map<String, String> params);

    //下游单片历史累计日票房
    @FormUrlEncoded
    @POST("boxoffice/company_get_days_report")
    Call<DaysReportBoxofficeEntity> boxofficeCompanyGetDaysReport(@FieldMap Map<String, String> params);

    //下游全国地区数据对比
    @FormUrlEncoded
    @POST("boxoffice/company_get_province_report")
    Call<ProvinceReportBoxofficeEntity> boxofficeCompanyGetProvinceReport(@FieldMap Map<String, String> params);

    //下游全国城市数据对比
    @FormUrlEncoded
    @POST("boxoffice/company_get_city_report")
    Call<CityReportBoxofficeEntity> boxofficeCompanyGetCityReport(@FieldMap Map<String, String> params);

    //下游全国影院票房对比
    @FormUrlEncoded
    @POST("boxoffice/company_get_cinema_compare")
    Call<MovieCompareBoxofficeEntity> boxofficeCompanyGetCinemaCompare(@FieldMap Map<String, String> params);

    //下游单影院历史累计日票房
    @FormUrlEncoded
    @POST("boxoffice/company_get_cinema_report")
    Call<MovieReportBoxofficeEntity> boxofficeCompanyGetCinemaReport(@FieldMap Map<String, String> params);

    //下游院线票房对比
    @FormUrlEncoded
    @POST("boxoffice/company_get_chain_compare")
    Call<LineCompareBoxofficeEntity> boxofficeCompanyGetChainCompare(@FieldMap Map<String, String> params);

    //下游单院线历史累计日票房
    @FormUrlEncoded
    @POST("boxoffice/company_get_chain_report")
    Call<LineReportBoxofficeEntity> boxofficeCompanyGetChainReport(@FieldMap Map<String, String> params);

    /**
     * Fetches the caller's slide projects and returns the reply as a raw JsonObject. A leading "/"
     * makes Retrofit resolve the path against the host root rather than the base URL's path, and
     * markAsRead below does the same. With a base URL whose path is "v1/", this request goes to
     * "slide/get_my_project" directly under the host, dropping "v1/", while "boxoffice/..." paths
     * keep it. If the server expects these under the base path, the slash changes which endpoint
     * is hit.
     */
    @FormUrlEncoded
    @POST("/slide/get_my_project")
    Call<JsonObject> getMyProject(@FieldMap Map<String, Integer> params);

    //标记为已读
    @FormUrlEncoded
    @POST("/slide/mark_as_read")
    Call<JsonObject> markAsRead(@FieldMap Map<String, String> params);


    //上游获取片单
    @FormUrlEncoded
    @POST("boxoffice/dp_get_movies_summary")
    Call<MovieBoxofficeSummaryEntity> boxofficeDpGetMoviesSummary(@FieldMap Map<String, Integer> params);

    //上游单片数据对比
    @FormUrlEncoded
    @POST("boxoffice/dp_get_days_compare")
    Call<DaysCompareBoxofficeEntity> boxofficeDpGetDaysCompare(@FieldMap Map<String, String> params);

    //上游单片历史累计日票房
    @FormUrlEncoded
    @POST("boxoffice/dp_get_days_report")
    Call<DaysReportBoxofficeEntity> boxofficeDpGetDaysReport(@FieldMap Map<String, String> params);

    //上游全国地区数据对比
    @FormUrlEncoded
    @POST("boxoffice/dp_get_province_report")
    Call<ProvinceReportBoxofficeEntity> boxofficeDpGetProvinceReport(@FieldMap Map<String, String> params);

    //上游全国城市数据对比
    @FormUrlEncoded
    @POST("boxoffice/dp_get_city_report")
    Call<CityReportBoxofficeEntity> boxofficeDpGetCityReport(@FieldMap Map<String, String> params);

    //上游全国影院票房对比
    @FormUrlEncoded
    @POST("boxoffice/dp_get_cinema_compare")
    Call<MovieCompareBoxofficeEntity> boxofficeDpGetCinemaCompare(@FieldMap Map<String, String> params);

    //上游单影院历史累计日票房
    @FormUrlEncoded
    @POST("boxoffice/dp_get_cinema_report")
    Call<MovieReportBoxofficeEntity> boxofficeDpGetCinemaReport(@FieldMap Map<String, String> params);

    //上游院线票房对比
    @FormUrlEncoded
    @POST("boxoffice/dp_get_chain_compare")
    Call<LineCompareBoxofficeEntity> boxofficeDpGetChainCompare(@FieldMap Map<String, String> params);

    //上游单院线历史累计日票房
    @FormUrlEncoded
    @POST("boxoffice/dp_get_chain_report")
    Call<LineReportBoxofficeEntity> boxofficeDpGetChainReport(@FieldMap Map<String, String> params);

    /**
     * Uses a relative path, so unlike the slide methods it keeps any path on the base URL; its
     * String map is sent as form fields and the reply is read into AppInfoEntity.
     */
    @FormUrlEncoded
    @POST("app/info")
    Call<AppInfoEntity> getAppInfo(@FieldMap Map<String, String> params);
}
