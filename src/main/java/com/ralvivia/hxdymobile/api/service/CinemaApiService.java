package com.ralvivia.hxdymobile.api.service;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.entity.cinema.CinemaListEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/*
 *   @interface 请求
 */

public interface CinemaApiService {
    /**
     * 影院详情
     */
    @FormUrlEncoded
    @POST("cinema/info")
    Call<JsonObject> cinemaInfo(@FieldMap Map<String, String> params);

    /**
     * 添加影院联系人
     */
    @FormUrlEncoded
    @POST("cinema/edit_contact")
    Call<JsonObject> cinemaEditContact(@FieldMap Map<String, String> params);

    /**
     * 删除影院联系人
     */
    @FormUrlEncoded
    @POST("cinema/del_contact")
    Call<JsonObject> cinemaDelContact(@FieldMap Map<String, String> params);

    /**
     * 影院联系人列表
     */
    @FormUrlEncoded
    @POST("cinema/contact_list")
    Call<JsonObject> cinemaContactList(@FieldMap Map<String, String> params);

    /**
     * 新链票房趋势详情(通过ID)
     */
    @FormUrlEncoded
    @POST("boxoffice/cinema_trend_detail")
    Call<JsonObject> boxofficeCinemaTrendDetail(@FieldMap Map<String, String> params);

    /**
     * 新链票房趋势列表
     */
    @FormUrlEncoded
    @POST("boxoffice/cinema_trend_list")
    Call<JsonObject> boxofficeCinemaTrendList(@FieldMap Map<String, String> params);

    /**
     * 新链票房趋势
     */
    @FormUrlEncoded
    @POST("boxoffice/cinema_trend")
    Call<JsonObject> boxofficeCinemaTrend(@FieldMap Map<String, String> params);

    /**
     * 影院管理-信托公司列表
     *
     * @return JsonObject
     */
    @FormUrlEncoded
    @POST("cinema_trust/get_trusts_list")
    Call<JsonObject> cinemaTrustGetTrustsList(@FieldMap Map<String, String> params);

    /**
     * 提交新增影院(或修改影院)信息
     */
    @POST("cinema/get_fdm_cinemas")
    Call<JsonObject> cinemaGetFdmCinemas(@Body RequestBody params);

    /**
     * 获取连锁列表
     */
    @FormUrlEncoded
    @POST("chain/get_chains_list")
    Call<JsonObject> chainGetChainsList(@FieldMap Map<String, String> params);

    /**
     * 周边影院列表
     */
    @FormUrlEncoded
    @POST("collection/nearby_cinema")
    Call<CinemaListEntity> collectionNearbyCinema(@FieldMap Map<String, String> params);

}
