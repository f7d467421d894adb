/*
 * Retrofit interface for the cinema, contact, box-office, chain and trust endpoints. Each method
 * is a POST to a path relative to the base URL of the Retrofit instance that creates the proxy.
 * All but the FDM search are form-encoded and take their fields as a map, so CinemaApiCall decides
 * which keys are sent. Every call returns a JsonObject except the nearby-cinema call, whose
 * response is converted to CinemaListEntity.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.CinemaListEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CinemaApiService {

    @FormUrlEncoded
    @POST("cinema/edit_contact")
    Call<JsonObject> cinemaEditContact(@FieldMap Map<String, String> args);

    @FormUrlEncoded
    @POST("cinema/contact_list")
    Call<JsonObject> cinemaContactList(@FieldMap Map<String, String> args);

    @FormUrlEncoded
    @POST("cinema/del_contact")
    Call<JsonObject> cinemaDelContact(@FieldMap Map<String, String> args);

    @FormUrlEncoded
    @POST("boxoffice/cinema_trend_list")
    Call<JsonObject> boxofficeCinemaTrendList(@FieldMap Map<String, String> args);

    @FormUrlEncoded
    @POST("boxoffice/cinema_trend_detail")
    Call<JsonObject> boxofficeCinemaTrendDetail(@FieldMap Map<String, String> args);

    @FormUrlEncoded
    @POST("boxoffice/cinema_trend")
    Call<JsonObject> boxofficeCinemaTrend(@FieldMap Map<String, String> args);

    @FormUrlEncoded
    @POST("cinema/info")
    Call<JsonObject> cinemaInfo(@FieldMap Map<String, String> args);

    @FormUrlEncoded
    @POST("collection/nearby_cinema")
    Call<CinemaListEntity> collectionNearbyCinema(@FieldMap Map<String, String> args);

    @FormUrlEncoded
    @POST("chain/get_chains_list")
    Call<JsonObject> chainGetChainsList(@FieldMap Map<String, String> args);

    @FormUrlEncoded
    @POST("cinema_trust/get_trusts_list")
    Call<JsonObject> cinemaTrustGetTrustsList(@FieldMap Map<String, String> args);

    @POST("cinema/get_fdm_cinemas")
    Call<JsonObject> cinemaGetFdmCinemas(@Body RequestBody body);

}
