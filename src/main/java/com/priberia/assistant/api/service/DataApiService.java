/*
 * Maps the endpoints under api/data onto Retrofit calls. A proxy created from this interface turns
 * each method into a GET request and converts the reply into the declared entity type through the
 * configured converter. Every method here is a GET. When parameters are present, they come from a
 * string map appended to the URL query. getCityAll, getNearMovies and getMovieRateCompare send no
 * parameters. No state is shared between methods: each returned Call is a one-shot request that
 * the caller runs with execute or enqueue, and must clone to repeat. The paths have no leading
 * slash, so they resolve under the path of the base URL.
 */
package com.priberia.assistant.api.service;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.data.BoxofficeRevenueEntity;
import com.priberia.assistant.entity.data.BoxofficeTotalEntity;
import com.priberia.assistant.entity.data.ChainRankingDetailEntity;
import com.priberia.assistant.entity.data.CinemasDiquListEntity;
import com.priberia.assistant.entity.data.CityAllEntity;
import com.priberia.assistant.entity.data.CompanyRankingDetailEntity;
import com.priberia.assistant.entity.data.MovieBoxofficeRevenueDailyEntity;
import com.priberia.assistant.entity.data.MovieCalendarEntity;
import com.priberia.assistant.entity.data.MovieChainsRankingEntity;
import com.priberia.assistant.entity.data.MovieCinemaCompareEntity;
import com.priberia.assistant.entity.data.MovieCinemasDetailEntity;
import com.priberia.assistant.entity.data.MovieCinemasListEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingDetailEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingEntity;
import com.priberia.assistant.entity.data.MovieCompanyRankingEntity;
import com.priberia.assistant.entity.data.MovieCompareEntity;
import com.priberia.assistant.entity.data.MovieInfoEntity;
import com.priberia.assistant.entity.data.MoviePosterEntity;
import com.priberia.assistant.entity.data.MoviePriceCompareEntity;
import com.priberia.assistant.entity.data.MovieRankEntity;
import com.priberia.assistant.entity.data.MovieRateCompareEntity;
import com.priberia.assistant.entity.data.MovieReginRankingEntity;
import com.priberia.assistant.entity.data.MovieVideoEntity;
import com.priberia.assistant.entity.data.SubscribeListEntity;
import com.priberia.assistant.entity.news.NewsEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * getCinemaSelect, subscribeCreate and subscribeRemove return only BaseEntity rather than a
 * specific entity. They still use GET, so their arguments travel in the query string rather than
 * in a body. The ranking calls come in pairs whose detail path adds /item to the same ranking
 * path, as with getMovieCompanyRank and getMovieCompanyRankDetail, getMovieCinemaRank and
 * getMovieCinemaRankDetail, and getMovieChainsRank and getMovieChainRankDetail. The keys each map
 * needs are not fixed or checked here. A null key or value in any map makes Retrofit throw
 * IllegalArgumentException.
 */
public interface DataApiService {
    /**
     * 城市列表获取
     *
     * @return CityAllEntity
     */
    @GET("api/data/city/all")
    Call<CityAllEntity> getCityAll();

    /**
     * 影院列表获取
     *
     * @return MovieCinemasListEntity
     */
    @GET("api/data/cinema/query")
    Call<MovieCinemasListEntity> getCinemaList(@QueryMap Map<String, String> params);

    /**
     * 影院选择
     *
     * @return BaseEntity
     */
    @GET("api/data/cinema/select")
    Call<BaseEntity> getCinemaSelect(@QueryMap Map<String, String> params);

    /**
     * 地区列表获取
     *
     * @return CinemasDiquListEntity
     */
    @GET("api/data/diqu/list")
    Call<CinemasDiquListEntity> getDiquList(@QueryMap Map<String, String> params);

    /**
     * 影片列表获取（上映日历）
     *
     * @return MovieCalendarEntity
     */
    @GET("api/data/movie/calendar")
    Call<MovieCalendarEntity> getMovieCalendar(@QueryMap Map<String, String> params);

    /**
     * 影片详情获取
     *
     * @return MovieInfoEntity
     */
    @GET("api/data/movie/detail")
    Call<MovieInfoEntity> getMovieInfoDetail(@QueryMap Map<String, String> params);

    /**
     * 影片海报获取
     *
     * @return MoviePosterEntity
     */
    @GET("api/data/movie/posters")
    Call<MoviePosterEntity> getMoviePosters(@QueryMap Map<String, String> params);

    /**
     * 影片视频获取
     *
     * @return MovieVideoEntity
     */
    @GET("api/data/movie/videos")
    Call<MovieVideoEntity> getMovieVideos(@QueryMap Map<String, String> params);

    /**
     * 影片新闻获取
     *
     * @return NewsEntity
     */
    @GET("api/data/movie/news")
    Call<NewsEntity> getMovieNews(@QueryMap Map<String, String> params);

    /**
     * 近似影片获取
     *
     * @return MovieCompareEntity
     */
    @GET("api/data/cinema/near_movies")
    Call<MovieCompareEntity> getNearMovies();

    /**
     * 近似场次影院获取
     *
     * @return MovieCinemaCompareEntity
     */
    @GET("api/data/cinema/movie_shows")
    Call<MovieCinemaCompareEntity> getMovieCinemaCompare(@QueryMap Map<String, String> params);

    /**
     * 票价水平比较
     *
     * @return MoviePriceCompareEntity
     */
    @GET("api/data/cinema/price_compare")
    Call<MoviePriceCompareEntity> getMoviePriceCompare(@QueryMap Map<String, String> params);

    /**
     * 评分水平比较
     *
     * @return MovieRateCompareEntity
     */
    @GET("api/data/cinema/near_movie_rate")
    Call<MovieRateCompareEntity> getMovieRateCompare();

    /**
     * 影院基础信息及订阅状态获取
     *
     * @return MovieCinemasDetailEntity
     */
    @GET("api/data/cinema/detail")
    Call<MovieCinemasDetailEntity> getMovieCinemaDetail(@QueryMap Map<String, String> params);

    /**
     * 影片票房趋势曲线数据获取
     *
     * @return MovieBoxofficeRevenueDailyEntity
     */
    @GET("api/data/boxoffice/revenue/movie/daily")
    Call<MovieBoxofficeRevenueDailyEntity> queryMovieBoxofficeRevenueDaily(@QueryMap Map<String, String> params);

    /**
     * 区域票房占比数据获取
     *
     * @return BoxofficeTotalEntity
     */
    @GET("api/data/boxoffice/revenue/total")
    Call<BoxofficeTotalEntity> getRegionBoxOfficeTotal(@QueryMap Map<String, String> params);

    /**
     * 城市票房数据获取
     *
     * @return MovieReginRankingEntity
     */
    @GET("api/data/boxoffice/revenue/region/ranking")
    Call<MovieReginRankingEntity> getMovieCityRank(@QueryMap Map<String, String> params);

    /**
     * 连锁票房占比数据获取
     *
     * @return MovieChainsRankingEntity
     */
    @GET("api/data/boxoffice/revenue/chains/ranking")
    Call<MovieChainsRankingEntity> getMovieChainsRank(@QueryMap Map<String, String> params);

    /**
     * 院线票房数据获取
     *
     * @return MovieCompanyRankingEntity
     */
    @GET("api/data/boxoffice/revenue/company/ranking")
    Call<MovieCompanyRankingEntity> getMovieCompanyRank(@QueryMap Map<String, String> params);

    /**
     * 院线下具体影院票房数据获取
     *
     * @return CompanyRankingDetailEntity
     */
    @GET("api/data/boxoffice/revenue/company/ranking/item")
    Call<CompanyRankingDetailEntity> getMovieCompanyRankDetail(@QueryMap Map<String, String> params);

    /**
     * 影院票房数据获取
     *
     * @return MovieCinemasRankingEntity
     */
    @GET("api/data/boxoffice/revenue/cinemas/ranking")
    Call<MovieCinemasRankingEntity> getMovieCinemaRank(@QueryMap Map<String, String> params);

    /**
     * 影院票房明细数据获取
     *
     * @return MovieCinemasRankingDetailEntity
     */
    @GET("api/data/boxoffice/revenue/cinemas/ranking/item")
    Call<MovieCinemasRankingDetailEntity> getMovieCinemaRankDetail(@QueryMap Map<String, String> params);

    /**
     * 影片票房排行信息获取
     *
     * @return MovieRankEntity
     */
    @GET("api/data/boxoffice/revenue/movies/ranking")
    Call<MovieRankEntity> getMovieRank(@QueryMap Map<String, String> params);

    /**
     * 连锁城市下影院票房数据获取
     *
     * @return ChainRankingDetailEntity
     */
    @GET("api/data/boxoffice/revenue/chains/ranking/item")
    Call<ChainRankingDetailEntity> getMovieChainRankDetail(@QueryMap Map<String, String> params);

    /**
     * 区域连锁票房查询接口
     *
     * @return BoxofficeRevenueEntity
     */
    @GET("api/data/boxoffice/revenue/query")
    Call<BoxofficeRevenueEntity> queryBoxofficeRevenue(@QueryMap Map<String, String> params);

    /**
     * 我的关注院线订阅集合获取
     *
     * @return SubscribeListEntity
     */
    @GET("api/data/subscribe/list")
    Call<SubscribeListEntity> getSubscribeList(@QueryMap Map<String, String> params);

    /**
     * 院线内影院订阅
     *
     * @return BaseEntity
     */
    @GET("api/data/subscribe/create")
    Call<BaseEntity> subscribeCreate(@QueryMap Map<String, String> params);

    /**
     * 院线内影院取消订阅
     *
     * @return BaseEntity
     */
    @GET("api/data/subscribe/remove")
    Call<BaseEntity> subscribeRemove(@QueryMap Map<String, String> params);
}
