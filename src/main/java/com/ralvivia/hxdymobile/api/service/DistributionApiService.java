package com.ralvivia.hxdymobile.api.service;

import com.ralvivia.hxdymobile.entity.distribution.ChainInfoEntity;
import com.ralvivia.hxdymobile.entity.distribution.CinemaInfoEntity;
import com.ralvivia.hxdymobile.entity.distribution.CompanyInfoEntity;
import com.ralvivia.hxdymobile.entity.distribution.DiskInfoEntity;
import com.ralvivia.hxdymobile.entity.distribution.DistributionBoxofficeEntity;
import com.ralvivia.hxdymobile.entity.distribution.DistributionDetailEntity;
import com.ralvivia.hxdymobile.entity.distribution.DistributionListEntity;
import com.ralvivia.hxdymobile.entity.distribution.DistributionTimeEntity;
import com.ralvivia.hxdymobile.entity.distribution.DistributionVersionsEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/*
 *   @interface 请求
 */
public interface DistributionApiService {
    /**
     * 获取片方发行电影列表
     */
    @GET("api/faxing/pianfang/movies")
    Call<DistributionListEntity> getDistributionMovies(@QueryMap Map<String, String> params);

    /**
     * 获取电影发行详情
     */
    @GET("api/faxing/pianfang/movie/detail")
    Call<DistributionDetailEntity> getPianfangFaxingDetail(@QueryMap Map<String, String> params);

    /**
     * 获取版本统计
     */
    @GET("api/faxing/pianfang/movie/revenue/versions")
    Call<DistributionVersionsEntity> getPianfangFaxingVersions(@QueryMap Map<String, String> params);

    /**
     * 获取影城票房
     */
    @GET("api/faxing/pianfang/movie/revenue/query")
    Call<DistributionBoxofficeEntity> getPianfangFaxingBoxOffice(@QueryMap Map<String, String> params);

    /**
     * 获取影城信息
     */
    @GET("api/faxing/cinema/info")
    Call<CinemaInfoEntity> getCinemaInfo(@QueryMap Map<String, String> params);

    /**
     * 获取连锁信息
     */
    @GET("api/faxing/chain/info")
    Call<ChainInfoEntity> getChainInfo(@QueryMap Map<String, String> params);

    /**
     * 获取硬盘信息
     */
    @GET("api/faxing/disk/query")
    Call<DiskInfoEntity> getDiskList(@QueryMap Map<String, String> params);

    /**
     * 获取公司信息
     */
    @GET("api/faxing/company/info")
    Call<CompanyInfoEntity> getCompanyInfo(@QueryMap Map<String, String> params);

    /**
     * 获取更新时间
     */
    @GET("api/faxing/last_update_time")
    Call<DistributionTimeEntity> getUpdateTime();

}
