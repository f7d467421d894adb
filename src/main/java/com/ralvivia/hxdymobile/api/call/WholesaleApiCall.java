/*
 * Builds unsent Retrofit Call objects for delivery summaries, delivery details, key-version
 * lookups and option lists through WholesaleApiService. Five delivery methods read the static flag
 * Common.is_company_delivery while building the Call. They choose the company variant of the
 * service method when the flag is true and the Dp variant otherwise. The flag must therefore be
 * set before these methods run, and a Call built earlier keeps the endpoint chosen at that time.
 * Optional filters are omitted when null or empty, while paging keys are always sent.
 */
package com.ralvivia.hxdymobile.api.call;

import android.text.TextUtils;

import com.ralvivia.hxdymobile.api.service.WholesaleApiService;
import com.ralvivia.hxdymobile.core.Common;
import com.ralvivia.hxdymobile.entity.wholesale.DeliveryDetailEntity;
import com.ralvivia.hxdymobile.entity.wholesale.DeliveryExpressInfoEntity;
import com.ralvivia.hxdymobile.entity.wholesale.DeliveryInfoEntity;
import com.ralvivia.hxdymobile.entity.wholesale.DiskStatisticsEntity;
import com.ralvivia.hxdymobile.entity.wholesale.KeysDownloadDetailEntity;
import com.ralvivia.hxdymobile.entity.wholesale.KeysVersionInfoEntity;
import com.ralvivia.hxdymobile.entity.wholesale.ProjectStatisticsEntity;
import com.ralvivia.hxdymobile.entity.wholesale.SysListOptionsEntity;
import com.ralvivia.hxdymobile.entity.wholesale.WholesaleRegionSelectEntity;
import com.ralvivia.hxdymobile.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Holds only static builders, and its sole dependency is the getRetrofit() inherited from
 * RetrofitUtils.
 */
public class WholesaleApiCall extends RetrofitUtils {

    /**
     * This is the only builder that uses a Map<String, Integer>, so page and pageSize are passed
     * as ints rather than strings.
     */
    public static Call<ProjectStatisticsEntity> deliveryCompanyGetProjectSummary(int page, int pageSize) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, Integer> options = new HashMap<>();
        options.put("page", page);
        options.put("pagesize", pageSize);
        // The flag is read each time this method runs, so toggling it switches all later summary
        // requests between the company and Dp endpoints.
        return Common.is_company_delivery
                ? wholesaleApiService.deliveryCompanyGetProjectSummary(options)
                : wholesaleApiService.deliveryDpGetProjectSummary(options);
    }

    /**
     * The first argument is sent under the key "disk_ids". The four filters are each optional, but
     * page and pagesize are always put, even when null.
     */
    public static Call<DeliveryDetailEntity> deliveryCompanyDetail(
                                                                   String diskds,
                                                                   String city,
                                                                   String type,
                                                                   String cinemaName,
                                                                   String page,
                                                                   String pagesize
                                                                   ) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();

        if (!TextUtils.isEmpty(diskds))
            options.put("disk_ids", diskds);
        if (!TextUtils.isEmpty(city))
            options.put("city", city);
        if (!TextUtils.isEmpty(type))
            options.put("type", type);
        if (!TextUtils.isEmpty(cinemaName))
            options.put("cinema_name", cinemaName);
        options.put("page", page);
        options.put("pagesize", pagesize);

        return Common.is_company_delivery
                ? wholesaleApiService.deliveryCompanyDetail(options)
                : wholesaleApiService.deliveryDpDetail(options);
    }

    /**
     * The single argument is sent under "send_out_express_sn", and the same map goes to either
     * variant.
     */
    public static Call<DeliveryExpressInfoEntity> deliveryCompanyExpressInfo(String sendoutSn) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("send_out_express_sn", sendoutSn);
        return Common.is_company_delivery
                ? wholesaleApiService.deliveryCompanyExpressInfo(options)
                : wholesaleApiService.deliveryDpExpressInfo(options);
    }

    public static Call<DeliveryInfoEntity> deliveryCompanyInfo(String pid) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        return Common.is_company_delivery
                ? wholesaleApiService.deliveryCompanyInfo(options)
                : wholesaleApiService.deliveryDpInfo(options);
    }

    /**
     * A single pid string is sent under the plural key "pids".
     */
    public static Call<DiskStatisticsEntity> deliveryCompanyStatistics(String pid) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pids", pid);
        return Common.is_company_delivery
                ? wholesaleApiService.deliveryCompanyStatistics(options)
                : wholesaleApiService.deliveryDpStatistics(options);
    }

    /**
     * This method does not check the delivery flag and always uses keysVersionInfo.
     */
    public static Call<KeysVersionInfoEntity> keysVersionInfo(String pid) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("pid", pid);
        return wholesaleApiService.keysVersionInfo(options);
    }

    /**
     * Both filters are optional and no paging keys are added, unlike keysHxdyDownloadDetail. With
     * both filters empty, the map is sent empty.
     */
    public static Call<KeysDownloadDetailEntity> keysHxdySearchDownloadDetail(
                                                                              String versionType,
                                                                              String cinemaName) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();

        if (!TextUtils.isEmpty(versionType))
            options.put("version_type", versionType);
        if (!TextUtils.isEmpty(cinemaName))
            options.put("cinema_name", cinemaName);

        return wholesaleApiService.keysHxdySearchDownloadDetail(options);
    }

    /**
     * version_type and is_download are optional, but page and pagesize are always sent.
     */
    public static Call<KeysDownloadDetailEntity> keysHxdyDownloadDetail(
                                                                        String versionType,
                                                                        String isDownload,
                                                                        String page,
                                                                        String pagesize) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();

        if (!TextUtils.isEmpty(versionType))
            options.put("version_type", versionType);
        if (!TextUtils.isEmpty(isDownload))
            options.put("is_download", isDownload);

        options.put("page", page);
        options.put("pagesize", pagesize);

        return wholesaleApiService.keysHxdyDownloadDetail(options);
    }

    /**
     * With scope null or empty, the map is empty and no scope is sent.
     */
    public static Call<SysListOptionsEntity> sysListOptions(String scope) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();

        if (!TextUtils.isEmpty(scope))
            options.put("scope", scope);

        return wholesaleApiService.sysListOptions(options);
    }

    /**
     * The map is always empty, so the request carries no parameters from this class.
     */
    public static Call<WholesaleRegionSelectEntity> collectionCityOptions() {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();

        return wholesaleApiService.collectionCityOptions(options);
    }

    /**
     * parent and ssxz are each added only when non-empty. Passing both empty produces the same
     * empty map as collectionCityOptions, but for a different endpoint.
     */
    public static Call<WholesaleRegionSelectEntity> collectionDiquOptions(String parent,String ssxz) {
        WholesaleApiService wholesaleApiService = getRetrofit().create(WholesaleApiService.class);
        Map<String, String> options = new HashMap<>();
        if (!TextUtils.isEmpty(parent))
            options.put("parent", parent);
        if (!TextUtils.isEmpty(ssxz))
            options.put("ssxz", ssxz);

        return wholesaleApiService.collectionDiquOptions(options);
    }

}
