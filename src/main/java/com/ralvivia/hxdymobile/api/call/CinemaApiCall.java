/*
 * Wraps the cinema endpoints of CinemaApiService: each static method creates the service from
 * getRetrofit(), packs its arguments into request parameters and returns the unexecuted Call for
 * the caller to run. Every method except cinemaGetFdmCinemas sends a string map, with int
 * arguments turned into text. cinemaGetFdmCinemas instead serializes a Gson JsonObject into a JSON
 * request body. The class holds no fields, so nothing is kept between calls and they can be made
 * in any order.
 */
package com.ralvivia.hxdymobile.api.call;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.api.service.CinemaApiService;
import com.ralvivia.hxdymobile.entity.cinema.CinemaListEntity;
import com.priberia.assistant.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class CinemaApiCall extends RetrofitUtils {

    //附近影院
    public static Call<CinemaListEntity> collectionNearbyCinema(String longitude, String latitude) {
        // The coordinates are passed through as the caller's strings, with no parsing or range
        // check here.
        CinemaApiService mService = getRetrofit().create(CinemaApiService.class);
        Map<String ,String > params = new HashMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        return mService.collectionNearbyCinema(params);
    }

    //影院 编辑联系人
    public static Call<JsonObject> cinemaEditContact(String cinema_code, String id, String name, String position, String phone, String qq, String wechat, String mail, String remark) {
        CinemaApiService mService = getRetrofit().create(CinemaApiService.class);
        Map<String ,String > params = new HashMap<>();
        // cinema_code is always sent. Every other contact field is added only when
        // TextUtils.isEmpty finds it non-null and non-empty, so passing null or "" leaves that key
        // out of the request rather than sending a blank value.
        params.put("cinema_code", cinema_code);
        if (!TextUtils.isEmpty(id))params.put("id", id);
        if (!TextUtils.isEmpty(name))params.put("name", name);
        if (!TextUtils.isEmpty(position))params.put("position", position);
        if (!TextUtils.isEmpty(phone))params.put("phone", phone);
        if (!TextUtils.isEmpty(qq))params.put("qq", qq);
        if (!TextUtils.isEmpty(wechat))params.put("wechat", wechat);
        if (!TextUtils.isEmpty(mail))params.put("mail", mail);
        if (!TextUtils.isEmpty(remark))params.put("remark", remark);
        return mService.cinemaEditContact(params);
    }

    //联系人列表
    public static Call<JsonObject> cinemaContactList(String cinema_code) {
        CinemaApiService mService = getRetrofit().create(CinemaApiService.class);
        Map<String ,String > params = new HashMap<>();
        // The contact list is scoped only by the cinema code, and no paging keys are sent.
        params.put("cinema_code", cinema_code);
        return mService.cinemaContactList(params);
    }

    //联系人删除
    public static Call<JsonObject> cinemaDelContact(String cinema_code,String id) {
        CinemaApiService mService = getRetrofit().create(CinemaApiService.class);
        Map<String ,String > params = new HashMap<>();
        // Both keys are put without the emptiness check that cinemaEditContact applies.
        params.put("cinema_code", cinema_code);
        params.put("id",id);
        return mService.cinemaDelContact(params);
    }

    //影院票房趋势 列表页
    public static Call<JsonObject> boxofficeCinemaTrendList(String cinema_code, String start_date, String end_date, String date_type,int page,int pagesize) {
        CinemaApiService mService = getRetrofit().create(CinemaApiService.class);
        Map<String ,String > params = new HashMap<>();
        params.put("cinema_code", cinema_code);
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        // page and pagesize arrive as ints and go out as decimal text, so page 2 with pagesize 20
        // sends "2" and "20"; the date range and date_type pass through unchanged.
        params.put("page", String.valueOf(page));
        params.put("pagesize",String.valueOf(pagesize));
        params.put("date_type",date_type);
        return mService.boxofficeCinemaTrendList(params);
    }

    //影院票房趋势 电影明细
    public static Call<JsonObject> boxofficeCinemaTrendDetail(String cinema_code, String show_day) {
        CinemaApiService mService = getRetrofit().create(CinemaApiService.class);
        Map<String ,String > params = new HashMap<>();
        params.put("cinema_code", cinema_code);
        // Only the cinema and a single show_day are sent, with no paging keys, unlike the trend
        // list.
        params.put("show_day", show_day);
        return mService.boxofficeCinemaTrendDetail(params);
    }

    //影院票房趋势 趋势页
    public static Call<JsonObject> boxofficeCinemaTrend(String cinema_code, String start_date, String end_date, String date_type) {
        CinemaApiService mService = getRetrofit().create(CinemaApiService.class);
        Map<String ,String > params = new HashMap<>();
        // Uses the same date keys as the trend list but without page and pagesize, so the whole
        // range is requested in one call.
        params.put("cinema_code", cinema_code);
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        params.put("date_type",date_type);
        return mService.boxofficeCinemaTrend(params);
    }

    public static Call<JsonObject> cinemaInfo(String cinema_code) {
        CinemaApiService mService = getRetrofit().create(CinemaApiService.class);
        Map<String ,String > params = new HashMap<>();
        params.put("cinema_code", cinema_code);
        return mService.cinemaInfo(params);
    }

    //新增 院线
    public static Call<JsonObject> chainGetChainsList() {
        CinemaApiService mService = getRetrofit().create(CinemaApiService.class);
        // An empty map is still passed, so the service method receives its parameter map with no
        // entries.
        Map<String ,String > params = new HashMap<>();
        return mService.chainGetChainsList(params);
    }

    //影院查询输入需要信托管理公司名称
    public static Call<JsonObject> cinemaTrustGetTrustsList(){
        CinemaApiService mService = getRetrofit().create(CinemaApiService.class);
        Map<String ,String > params = new HashMap<>();
        return mService.cinemaTrustGetTrustsList(params);
    }

    //影院查询 整合
    public static Call<JsonObject> cinemaGetFdmCinemas(String code, String  name,  JsonArray chains, JsonArray companies, JsonArray status, JsonArray shengs,
                                                JsonArray shis, JsonArray xians, JsonArray cities, JsonArray address, JsonArray sound_types,
                                                JsonArray block_types, JsonArray effect_4ds, JsonArray effect_screents, JsonArray frame_type, int page, int pagesize) {
        CinemaApiService mService = getRetrofit().create(CinemaApiService.class);
        // The filters go into a JSON object rather than a string map, so the array arguments keep
        // their structure as JSON arrays.
        JsonObject params = new JsonObject();
        Map<String, String> mParams = new HashMap<>();
        // code and name are added only when non-empty, while the arrays and paging values are
        // added whatever their content.
        if (!TextUtils.isEmpty(code)) params.addProperty("code", code);
        if (!TextUtils.isEmpty(name)) params.addProperty("name", name);
        params.add("chains", chains);
        params.add("companies", companies);
        params.add("status", status);
        params.add("shengs", shengs);
        params.add("shengs", shengs);
        params.add("shis", shis);
        params.add("xians", xians);
        params.add("cities", cities);
        params.add("address", address);
        params.add("sound_types", sound_types);
        params.add("block_types", block_types);
        params.add("effect_4ds", effect_4ds);
        params.add("effect_screents", effect_screents);
        params.add("frame_type", frame_type);
        // addProperty with an int writes page and pagesize as JSON numbers, so page 1 becomes
        // "page":1 rather than the quoted text used by the map-based methods.
        params.addProperty("page",page);
        params.addProperty("pagesize",pagesize);
        // The object is rendered with toString and sent with an application/json content type, so
        // the body arrives as JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        return mService.cinemaGetFdmCinemas(requestBody);
    }
}
