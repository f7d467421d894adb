/*
 * Declares a Retrofit interface whose methods each build, but do not send, a form-encoded POST to
 * a path relative to the base URL, with each entry of the passed map sent as one form field. The
 * reply body is converted into the entity named in each Call, so the converter on the Retrofit
 * instance must be able to read that shape. The methods cover upstream (dp) and downstream
 * (company) delivery queries, authorization (keys) queries and region option lists, and the block
 * at the end repeats several of the same paths under shorter names. No state is kept here; a
 * returned Call runs once through execute or enqueue, and clone gives a fresh one for a retry.
 */
package com.priberia.assistant.api.service;

import com.priberia.assistant.entity.wholesale.DeliveryDetailEntity;
import com.priberia.assistant.entity.wholesale.DeliveryExpressInfoEntity;
import com.priberia.assistant.entity.wholesale.DeliveryInfoEntity;
import com.priberia.assistant.entity.wholesale.DiskStatisticsEntity;
import com.priberia.assistant.entity.wholesale.KeysDownloadDetailEntity;
import com.priberia.assistant.entity.wholesale.KeysVersionInfoEntity;
import com.priberia.assistant.entity.wholesale.ProjectStatisticsEntity;
import com.priberia.assistant.entity.wholesale.SysListOptionsEntity;
import com.priberia.assistant.entity.wholesale.WholesaleRegionSelectEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime, so each method's annotations and parameter types
 * alone decide the request; a null key or null value in a field map is rejected with an
 * IllegalArgumentException when the request is built.
 */
public interface WholesaleApiService {


    //渠道管理--->授权明细，授权发布统计
    @FormUrlEncoded
    @POST("keys/hxdy_version_info")
    Call<KeysVersionInfoEntity> keysVersionInfo(@FieldMap Map<String, String> data);


    //渠道管理--->授权明细，授权发布统计，授权下载统计 请求表单构造接口
    @FormUrlEncoded
    @POST("keys/hxdy_download_detail")
    Call<KeysDownloadDetailEntity> keysHxdyDownloadDetail(@FieldMap Map<String, String> data);

    //渠道管理--->授权明细，授权发布统计，授权下载统计 渠道 搜索类型 请求表单构造接口
    @FormUrlEncoded
    @POST("keys/hxdy_search_download_detail")
    Call<KeysDownloadDetailEntity> keysHxdySearchDownloadDetail(@FieldMap Map<String, String> data);



    //华夏兑月制发 省，市，区 接口
    @FormUrlEncoded
    @POST("sys/list_options")
    Call<SysListOptionsEntity> sysListOptions(@FieldMap Map<String, String> data);

    //华夏兑月制发 省，市，区 接口
    @FormUrlEncoded
    @POST("collection/city_options")
    Call<WholesaleRegionSelectEntity> collectionCityOptions(@FieldMap Map<String, String> data);

    //华夏兑月制发 省，市，区 接口
    @FormUrlEncoded
    @POST("collection/diqu_options")
    Call<WholesaleRegionSelectEntity> collectionDiquOptions(@FieldMap Map<String, String> data);

    /**
     * 获取上游分发统计信息
     */
    @FormUrlEncoded
    @POST("delivery/dp_statistics")
    Call<DiskStatisticsEntity> deliveryDpStatistics(@FieldMap Map<String, String> data);

    /**
     * 获取上游快递信息
     */
    @FormUrlEncoded
    @POST("delivery/dp_express_info")
    Call<DeliveryExpressInfoEntity> deliveryDpExpressInfo(@FieldMap Map<String, String> data);

    /**
     * 获取上游盘详情
     */
    @FormUrlEncoded
    @POST("delivery/dp_detail")
    Call<DeliveryDetailEntity> deliveryDpDetail(@FieldMap Map<String, String> data);

    /**
     * 获取上游分发信息
     */
    @FormUrlEncoded
    @POST("delivery/dp_info")
    Call<DeliveryInfoEntity> deliveryDpInfo(@FieldMap Map<String, String> data);

    /**
     * 获取上游项目统计
     */
    @FormUrlEncoded
    @POST("delivery/dp_project_statistics")
    Call<ProjectStatisticsEntity> deliveryDpGetProjectSummary(@FieldMap Map<String, Integer> data);

    /**
     * 获取下游分发统计信息
     */
    @FormUrlEncoded
    @POST("delivery/company_statistics")
    Call<DiskStatisticsEntity> deliveryCompanyStatistics(@FieldMap Map<String, String> data);

    /**
     * 获取下游快递信息
     */
    @FormUrlEncoded
    @POST("delivery/company_express_info")
    Call<DeliveryExpressInfoEntity> deliveryCompanyExpressInfo(@FieldMap Map<String, String> data);

    /**
     * 获取下游盘详情
     */
    @FormUrlEncoded
    @POST("delivery/company_detail")
    Call<DeliveryDetailEntity> deliveryCompanyDetail(@FieldMap Map<String, String> data);

    /**
     * 获取下游分发信息
     */
    @FormUrlEncoded
    @POST("delivery/company_info")
    Call<DeliveryInfoEntity> deliveryCompanyInfo(@FieldMap Map<String, String> data);

    /**
     * 获取下游项目统计
     */
    @FormUrlEncoded
    @POST("delivery/company_project_statistics")
    Call<ProjectStatisticsEntity> deliveryCompanyGetProjectSummary(@FieldMap Map<String, Integer> data);

    //The members WholesaleApiCall calls: the same paths as the delivery (dp) and keys calls above.
    @FormUrlEncoded
    @POST("delivery/dp_statistics")
    Call<DiskStatisticsEntity> diskStatistics(@FieldMap Map<String, String> data);

    /**
     * keysStatistics posts keys/hxdy_statistics, a path no other member here uses, yet reads the
     * reply into the same DiskStatisticsEntity as the delivery statistics calls, so both server
     * replies must fit that one shape.
     */
    @FormUrlEncoded
    @POST("keys/hxdy_statistics")
    Call<DiskStatisticsEntity> keysStatistics(@FieldMap Map<String, String> data);

    /**
     * Same path as deliveryDpGetProjectSummary; Integer values are turned into form text by
     * Retrofit's string conversion, so a value of 3 is sent as the field text "3".
     */
    @FormUrlEncoded
    @POST("delivery/dp_project_statistics")
    Call<ProjectStatisticsEntity> projectStatistics(@FieldMap Map<String, Integer> data);

    /**
     * Sends the same request as deliveryDpInfo; a change to the dp_info reply must be matched in
     * DeliveryInfoEntity, which serves both methods.
     */
    @FormUrlEncoded
    @POST("delivery/dp_info")
    Call<DeliveryInfoEntity> deliveryInfo(@FieldMap Map<String, String> data);

    /**
     * Same path, map type and entity as keysHxdyDownloadDetail, so the two return identical
     * results for identical maps.
     */
    @FormUrlEncoded
    @POST("keys/hxdy_download_detail")
    Call<KeysDownloadDetailEntity> keysDownloadDetail(@FieldMap Map<String, String> data);

    /**
     * Duplicates deliveryDpDetail; only the upstream detail is repeated here, so downstream detail
     * still goes through deliveryCompanyDetail.
     */
    @FormUrlEncoded
    @POST("delivery/dp_detail")
    Call<DeliveryDetailEntity> deliveryDetail(@FieldMap Map<String, String> data);

    /**
     * Duplicates deliveryDpExpressInfo; there is no company counterpart in this block, so
     * downstream express info still needs deliveryCompanyExpressInfo.
     */
    @FormUrlEncoded
    @POST("delivery/dp_express_info")
    Call<DeliveryExpressInfoEntity> deliveryExpressInfo(@FieldMap Map<String, String> data);
}
