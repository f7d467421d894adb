/*
 * Static helpers that build Retrofit Call objects for the wholesale statistics, key-download,
 * delivery and option-list endpoints declared on WholesaleApiService. Every method creates a new
 * WholesaleApiService proxy from the inherited getRetrofit() and passes it a freshly built map
 * keyed by the names the server receives. Nothing is sent until the caller executes or enqueues
 * the returned Call. Filters are left out when a string is null or empty or when grade is -1,
 * while page and pagesize are always included where a method takes them.
 */
package com.priberia.assistant.api.call;

import android.text.TextUtils;

import com.priberia.assistant.api.service.WholesaleApiService;
import com.priberia.assistant.entity.wholesale.DeliveryDetailEntity;
import com.priberia.assistant.entity.wholesale.DeliveryExpressInfoEntity;
import com.priberia.assistant.entity.wholesale.DeliveryInfoEntity;
import com.priberia.assistant.entity.wholesale.DiskStatisticsEntity;
import com.priberia.assistant.entity.wholesale.KeysDownloadDetailEntity;
import com.priberia.assistant.entity.wholesale.KeysVersionInfoEntity;
import com.priberia.assistant.entity.wholesale.ProjectStatisticsEntity;
import com.priberia.assistant.entity.wholesale.SysListOptionsEntity;
import com.priberia.assistant.entity.wholesale.WholesaleRegionSelectEntity;
import com.priberia.assistant.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class WholesaleApiCall extends RetrofitUtils {

    /**
     * pids is passed as one string, which the caller must already have joined; keysStatistics
     * sends the same key and gets the same response type.
     */
    public static Call<DiskStatisticsEntity> diskStatistics(String pids) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pids", pids);
        return wholesaleApiService.diskStatistics(options);
    }

    public static Call<DiskStatisticsEntity> keysStatistics(String pids) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pids", pids);
        return wholesaleApiService.keysStatistics(options);
    }

    /**
     * This is the only map here typed String-to-Integer, so page and pageSize are sent as boxed
     * ints, for example {page=1, pagesize=20}.
     */
    public static Call<ProjectStatisticsEntity> projectStatistics(int page,int pageSize) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, Integer> options = new HashMap<>();
        options.put("page", page);
        options.put("pagesize", pageSize);
        return wholesaleApiService.projectStatistics(options);
    }

    public static Call<KeysVersionInfoEntity> keysVersionInfo(String pid) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        return wholesaleApiService.keysVersionInfo(options);
    }

    public static Call<DeliveryInfoEntity> deliveryInfo(String pid) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        return wholesaleApiService.deliveryInfo(options);
    }

    /**
     * Unlike keysVersionInfo, pid is optional here. Every filter is checked on its own, so city
     * and grade are both sent if both are given; nothing here makes them exclusive.
     */
    public static Call<KeysDownloadDetailEntity> keysDownloadDetail(String pid,String keyType,String versionType,String isDownload,
                                                                    String city,int grade,String cinemaName,String page,String pagesize) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        if(!TextUtils.isEmpty(pid)){
            options.put("pid", pid);
        }
        if(!TextUtils.isEmpty(city)){
            options.put("city", city);
        }
        // A city grade picked instead of a city (-1: none).
        if(grade != -1){
            // For example, grade 2 is sent as "2".
            options.put("grade", String.valueOf(grade));
        }
        if(!TextUtils.isEmpty(keyType)){
            options.put("key_type", keyType);
        }
        if(!TextUtils.isEmpty(versionType)){
            options.put("version_type", versionType);
        }
        if(!TextUtils.isEmpty(isDownload)){
            options.put("is_download", isDownload);
        }
        if(!TextUtils.isEmpty(cinemaName)){
            options.put("cinema_name", cinemaName);
        }
        // Paging is always sent, whatever filters were dropped.
        options.put("page", page);
        options.put("pagesize", pagesize);
        return wholesaleApiService.keysDownloadDetail(options);
    }

    /**
     * Uses a subset of the keysDownloadDetail filters and has no paging; if both arguments are
     * blank, the map is empty.
     */
    public static Call<KeysDownloadDetailEntity> keysHxdySearchDownloadDetail(String versionType,String cinemaName) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        if(!TextUtils.isEmpty(versionType)){
            options.put("version_type", versionType);
        }
        if(!TextUtils.isEmpty(cinemaName)){
            options.put("cinema_name", cinemaName);
        }
        return wholesaleApiService.keysHxdySearchDownloadDetail(options);
    }

    /**
     * disk_ids, city, type and cinema_name are dropped when null or empty.
     */
    public static Call<DeliveryDetailEntity> deliveryDetail(String diskIds,String city,int grade,String type,String cinemaName,String page,String pagesize) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        if(!TextUtils.isEmpty(diskIds)){
            options.put("disk_ids", diskIds);
        }
        if(!TextUtils.isEmpty(city)){
            options.put("city", city);
        }
        // Uses the same -1 sentinel as keysDownloadDetail: grade is omitted when it is -1, and any
        // other value is sent as its decimal text.
        if(grade != -1){
            options.put("grade", String.valueOf(grade));
        }
        if(!TextUtils.isEmpty(type)){
            options.put("type", type);
        }
        if(!TextUtils.isEmpty(cinemaName)){
            options.put("cinema_name", cinemaName);
        }
        options.put("page", page);
        options.put("pagesize", pagesize);
        return wholesaleApiService.deliveryDetail(options);
    }

    /**
     * The express number is always sent, even when it is empty.
     */
    public static Call<DeliveryExpressInfoEntity> deliveryExpressInfo(String sendOutExpressSn) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("send_out_express_sn", sendOutExpressSn);
        return wholesaleApiService.deliveryExpressInfo(options);
    }

    public static Call<SysListOptionsEntity> sysListOptions(String scope) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        // With a blank scope the map stays empty, so the request carries no scope key.
        if(!TextUtils.isEmpty(scope)){
            options.put("scope", scope);
        }
        return wholesaleApiService.sysListOptions(options);
    }
    /**
     * No parameters are sent; the map stays empty.
     */
    public static Call<WholesaleRegionSelectEntity> collectionCityOptions() {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        return wholesaleApiService.collectionCityOptions(options);
    }
    /**
     * Both filters are optional; if both are blank, the request carries no parameters.
     */
    public static Call<WholesaleRegionSelectEntity> collectionDiquOptions(String parent,String ssxz) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        if(!TextUtils.isEmpty(parent)){
            options.put("parent", parent);
        }
        if(!TextUtils.isEmpty(ssxz)){
            options.put("ssxz", ssxz);
        }
        return wholesaleApiService.collectionDiquOptions(options);
    }

}
