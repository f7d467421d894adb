/*
 * Wraps the endpoints under api/faxing as Retrofit GET calls. Each call turns a string map into
 * query parameters and converts the reply into its entity type. getUpdateTime takes no arguments.
 * The others depend entirely on the map the caller fills, since no parameter names are fixed here.
 */
package com.priberia.assistant.api.service;

import com.priberia.assistant.entity.distribution.ChainInfoEntity;
import com.priberia.assistant.entity.distribution.CinemaInfoEntity;
import com.priberia.assistant.entity.distribution.CompanyInfoEntity;
import com.priberia.assistant.entity.distribution.DiskInfoEntity;
import com.priberia.assistant.entity.distribution.DistributionBoxofficeEntity;
import com.priberia.assistant.entity.distribution.DistributionDetailEntity;
import com.priberia.assistant.entity.distribution.DistributionListEntity;
import com.priberia.assistant.entity.distribution.DistributionTimeEntity;
import com.priberia.assistant.entity.distribution.DistributionVersionsEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The pianfang/movie calls share one path prefix and differ only in their last segments. Detail,
 * versions and revenue/query are separate requests, and nothing here orders them or combines their
 * results. Each returned Call runs once, so clone it to retry. A null map key or value makes
 * Retrofit throw IllegalArgumentException.
 */
public interface DistributionApiService {
    /**
     * 最后更新时间获取
     *
     * @return DistributionTimeEntity
     */
    @GET("api/faxing/last_update_time")
    Call<DistributionTimeEntity> getUpdateTime();

    /**
     * 首页即将上映、正在上映
     *
     * @return DistributionListEntity
     */
    @GET("api/faxing/pianfang/movies")
    Call<DistributionListEntity> getDistributionMovies(@QueryMap Map<String, String> params);

    /**
     * 放影日期天数获取
     *
     * @return DistributionDetailEntity
     */
    @GET("api/faxing/pianfang/movie/detail")
    Call<DistributionDetailEntity> getPianfangFaxingDetail(@QueryMap Map<String, String> params);

    /**
     * 版本类型获取
     *
     * @return DistributionVersionsEntity
     */
    @GET("api/faxing/pianfang/movie/revenue/versions")
    Call<DistributionVersionsEntity> getPianfangFaxingVersions(@QueryMap Map<String, String> params);

    /**
     * 影片票房数据获取
     *
     * @return DistributionBoxofficeEntity
     */
    @GET("api/faxing/pianfang/movie/revenue/query")
    Call<DistributionBoxofficeEntity> getPianfangFaxingBoxOffice(@QueryMap Map<String, String> params);

    /**
     * 影院信息获取
     *
     * @return CinemaInfoEntity
     */
    @GET("api/faxing/cinema/info")
    Call<CinemaInfoEntity> getCinemaInfo(@QueryMap Map<String, String> params);

    /**
     * 连锁信息获取
     *
     * @return ChainInfoEntity
     */
    @GET("api/faxing/chain/info")
    Call<ChainInfoEntity> getChainInfo(@QueryMap Map<String, String> params);

    /**
     * 院线信息获取
     *
     * @return CompanyInfoEntity
     */
    @GET("api/faxing/company/info")
    Call<CompanyInfoEntity> getCompanyInfo(@QueryMap Map<String, String> params);

    /**
     * 移动硬盘查询获取
     *
     * @return DiskInfoEntity
     */
    @GET("api/faxing/disk/query")
    Call<DiskInfoEntity> getDiskList(@QueryMap Map<String, String> params);
}
