/*
 * Static request builders for the cinema, contact, box-office, chain and trust endpoints declared
 * in CinemaApiService. Each method creates a service proxy from the Retrofit instance returned by
 * the inherited getRetrofit and packs its arguments into a string map that is sent as form fields.
 * It returns the Call without running it, so the caller chooses execute or enqueue. Some optional
 * fields are left out of the map when they are empty, while the others are put as given. The FDM
 * cinema search is different: it builds a JSON object and posts it as a raw request body.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.CinemaListEntity;
import com.priberia.assistant.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class CinemaApiCall extends RetrofitUtils {



    /**
     * Coordinates are strings and are sent unchanged; the response is converted to
     * CinemaListEntity rather than a raw JsonObject.
     */
    public static Call<CinemaListEntity> collectionNearbyCinema(String longitude, String latitude) {
        // A new service proxy is created on every call; this class caches no service instance.
        CinemaApiService service = getRetrofit().create(CinemaApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("longitude", longitude);
        options.put("latitude", latitude);
        return service.collectionNearbyCinema(options);
    }



    /**
     * id and every field except cinema_code are added only when TextUtils.isEmpty is false, so
     * null and "" are both left out rather than sent empty; e.g. name "" and phone "123" sends
     * only cinema_code and phone.
     */
    public static Call<JsonObject> cinemaEditContact(String cinema_code, String id, String name, String position,
                                                     String phone, String qq, String wechat, String mail, String remark) {
        CinemaApiService service = getRetrofit().create(CinemaApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cinema_code", cinema_code);
        if (!TextUtils.isEmpty(id)) {
            options.put("id", id);
        }
        if (!TextUtils.isEmpty(name)) {
            options.put("name", name);
        }
        if (!TextUtils.isEmpty(position)) {
            options.put("position", position);
        }
        if (!TextUtils.isEmpty(phone)) {
            options.put("phone", phone);
        }
        if (!TextUtils.isEmpty(qq)) {
            options.put("qq", qq);
        }
        if (!TextUtils.isEmpty(wechat)) {
            options.put("wechat", wechat);
        }
        if (!TextUtils.isEmpty(mail)) {
            options.put("mail", mail);
        }
        if (!TextUtils.isEmpty(remark)) {
            options.put("remark", remark);
        }
        return service.cinemaEditContact(options);
    }

    public static Call<JsonObject> cinemaContactList(String cinema_code) {
        CinemaApiService service = getRetrofit().create(CinemaApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cinema_code", cinema_code);
        return service.cinemaContactList(options);
    }

    /**
     * Both cinema_code and id are always put, with no empty check.
     */
    public static Call<JsonObject> cinemaDelContact(String cinema_code, String id) {
        CinemaApiService service = getRetrofit().create(CinemaApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cinema_code", cinema_code);
         options.put("id", id);

        return service.cinemaDelContact(options);
    }

    /**
     * page and pagesize are sent as decimal strings, e.g. page 2 and pagesize 20 become "2" and
     * "20"; the dates and date_type pass through without any formatting.
     */
    public static Call<JsonObject> boxofficeCinemaTrendList(String cinema_code, String start_date,
                                                            String end_date, String date_type,
                                                            int page, int pagesize) {
        CinemaApiService service = getRetrofit().create(CinemaApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cinema_code", cinema_code);
        options.put("start_date", start_date);
        options.put("end_date", end_date);
        options.put("date_type", date_type);
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pagesize));
        return service.boxofficeCinemaTrendList(options);
    }

    public static Call<JsonObject> boxofficeCinemaTrendDetail(String cinema_code, String show_day) {
        CinemaApiService service = getRetrofit().create(CinemaApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cinema_code", cinema_code);
        options.put("show_day", show_day);
        return service.boxofficeCinemaTrendDetail(options);
    }

    /**
     * Same fields as boxofficeCinemaTrendList, without the paging fields.
     */
    public static Call<JsonObject> boxofficeCinemaTrend(String cinema_code, String start_date,
                                                        String end_date, String date_type) {
        CinemaApiService service = getRetrofit().create(CinemaApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cinema_code", cinema_code);
        options.put("start_date", start_date);
        options.put("end_date", end_date);
        options.put("date_type", date_type);
        return service.boxofficeCinemaTrend(options);
    }

    public static Call<JsonObject> cinemaInfo(String cinema_code) {
        CinemaApiService service = getRetrofit().create(CinemaApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cinema_code", cinema_code);
        return service.cinemaInfo(options);
    }

    /**
     * Posts an empty field map; cinemaTrustGetTrustsList below does the same.
     */
    public static Call<JsonObject> chainGetChainsList(){
        CinemaApiService service = getRetrofit().create(CinemaApiService.class);
        Map<String, String> options = new HashMap<>();
        return service.chainGetChainsList(options);
    }

    public static Call<JsonObject> cinemaTrustGetTrustsList(){
        CinemaApiService service = getRetrofit().create(CinemaApiService.class);
        Map<String, String> options = new HashMap<>();
        return service.cinemaTrustGetTrustsList(options);
    }

    /**
     * code and name are added only when non-empty. Every array is added as given, and Gson's
     * JsonObject.add stores a null value as JsonNull, so a null array is sent as null rather than
     * omitted.
     */
    public static Call<JsonObject> cinemaGetFdmCinemas(String code,String name, JsonArray chains,
                                                       JsonArray companies,JsonArray status, JsonArray shengs,
                                                       JsonArray shis, JsonArray xians, JsonArray cities,
                                                       JsonArray address, JsonArray sound_types,
                                                       JsonArray block_types, JsonArray effect_4ds,
                                                       JsonArray effect_screents,JsonArray frame_type,
                                                       int page, int pagesize){
        CinemaApiService service = getRetrofit().create(CinemaApiService.class);
        JsonObject data = new JsonObject();
        Map<String, String> options = new HashMap<>();
        if (!TextUtils.isEmpty(code)) {
            data.addProperty("code", code);
        }
        if (!TextUtils.isEmpty(name)) {
            data.addProperty("name", name);
        }

        data.add("chains", chains);
        data.add("companies", companies);
        data.add("status", status);
        data.add("shengs", shengs);
        data.add("shengs", shengs);
        data.add("shis", shis);
        data.add("xians", xians);
        data.add("cities", cities);
        data.add("address", address);
        data.add("sound_types", sound_types);
        data.add("block_types", block_types);
        data.add("effect_4ds", effect_4ds);
        data.add("effect_screents", effect_screents);
        // The frame_type parameter is sent under the key "frame_types".
        data.add("frame_types", frame_type);

        // page and pagesize are JSON numbers here, not strings as in the form-encoded methods.
        data.addProperty("page", page);
        data.addProperty("pagesize", pagesize);
        // The media type has no charset, so OkHttp's create(MediaType, String) encodes the compact
        // JSON text as UTF-8 and adds that charset to the content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data.toString());
        return service.cinemaGetFdmCinemas(body);
    }
}
