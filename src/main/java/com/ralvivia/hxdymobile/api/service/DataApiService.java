/*
 * Declares the read-side data endpoints as a Retrofit interface: every method is a GET whose
 * parameters go into the query string, and whose JSON reply is turned into the named entity type
 * by the converter registered on the Retrofit instance. Ranking endpoints come in pairs, a list
 * path and the same path with "/item" appended for one entry's detail. Three methods, getCityAll,
 * getNearMovies and getMovieRateCompare, take no arguments, so any filtering for them has to come
 * from the base URL, headers or interceptors, not from the call. Subscribing to and removing a
 * followed movie go through GET as well, so they carry their parameters in the URL like the
 * queries do.
 */
package com.ralvivia.hxdymobile.api.service;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.data.BoxofficeRevenueEntity;
import com.ralvivia.hxdymobile.entity.data.BoxofficeTotalEntity;
import com.ralvivia.hxdymobile.entity.data.ChainRankingDetailEntity;
import com.ralvivia.hxdymobile.entity.data.CinemasDiquListEntity;
import com.ralvivia.hxdymobile.entity.data.CityAllEntity;
import com.ralvivia.hxdymobile.entity.data.CompanyRankingDetailEntity;
import com.ralvivia.hxdymobile.entity.data.MovieBoxofficeRevenueDailyEntity;
import com.ralvivia.hxdymobile.entity.data.MovieCalendarEntity;
import com.ralvivia.hxdymobile.entity.data.MovieChainsRankingEntity;
import com.ralvivia.hxdymobile.entity.data.MovieCinemaCompareEntity;
import com.ralvivia.hxdymobile.entity.data.MovieCinemasDetailEntity;
import com.ralvivia.hxdymobile.entity.data.MovieCinemasListEntity;
import com.ralvivia.hxdymobile.entity.data.MovieCinemasRankingDetailEntity;
import com.ralvivia.hxdymobile.entity.data.MovieCinemasRankingEntity;
import com.ralvivia.hxdymobile.entity.data.MovieCompanyRankingEntity;
import com.ralvivia.hxdymobile.entity.data.MovieCompareEntity;
import com.ralvivia.hxdymobile.entity.data.MovieInfoEntity;
import com.ralvivia.hxdymobile.entity.data.MoviePosterEntity;
import com.ralvivia.hxdymobile.entity.data.MoviePriceCompareEntity;
import com.ralvivia.hxdymobile.entity.data.MovieRankEntity;
import com.ralvivia.hxdymobile.entity.data.MovieRateCompareEntity;
import com.ralvivia.hxdymobile.entity.data.MovieReginRankingEntity;
import com.ralvivia.hxdymobile.entity.data.MovieVideoEntity;
import com.ralvivia.hxdymobile.entity.data.SubscribeListEntity;
import com.ralvivia.hxdymobile.entity.news.NewsEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface DataApiService {
    /**
     * 查询票房
     */
    @GET("api/data/boxoffice/revenue/query")
    Call<BoxofficeRevenueEntity> queryBoxofficeRevenue(@QueryMap Map<String, String> params);

    /**
     * 获取电影每日票房
     */
    @GET("api/data/boxoffice/revenue/movie/daily")
    Call<MovieBoxofficeRevenueDailyEntity> queryMovieBoxofficeRevenueDaily(@QueryMap Map<String, String> params);

    /**
     * 获取上映日历列表
     */
    @GET("api/data/movie/calendar")
    Call<MovieCalendarEntity> getMovieCalendar(@QueryMap Map<String, String> params);

    /**
     * 获取片商列表
     */
    @GET("api/data/boxoffice/revenue/company/ranking")
    Call<MovieCompanyRankingEntity> getMovieCompanyRank(@QueryMap Map<String, String> params);

    /**
     * 获取片商票房详情
     */
    @GET("api/data/boxoffice/revenue/company/ranking/item")
    Call<CompanyRankingDetailEntity> getMovieCompanyRankDetail(@QueryMap Map<String, String> params);

    /**
     * 获取直营连锁列表
     */
    @GET("api/data/boxoffice/revenue/chains/ranking")
    Call<MovieChainsRankingEntity> getMovieChainsRank(@QueryMap Map<String, String> params);

    /**
     * 获取直营连锁详情
     */
    @GET("api/data/boxoffice/revenue/chains/ranking/item")
    Call<ChainRankingDetailEntity> getMovieChainRankDetail(@QueryMap Map<String, String> params);

    /**
     * 获取影院票房列表
     */
    @GET("api/data/boxoffice/revenue/cinemas/ranking")
    Call<MovieCinemasRankingEntity> getMovieCinemaRank(@QueryMap Map<String, String> params);

    /**
     * 获取影院票房详情
     */
    @GET("api/data/boxoffice/revenue/cinemas/ranking/item")
    Call<MovieCinemasRankingDetailEntity> getMovieCinemaRankDetail(@QueryMap Map<String, String> params);

    /**
     * 获取电影资料详情
     */
    @GET("api/data/movie/detail")
    Call<MovieInfoEntity> getMovieInfoDetail(@QueryMap Map<String, String> params);

    /**
     * 获取地区票房列表
     */
    @GET("api/data/boxoffice/revenue/region/ranking")
    Call<MovieReginRankingEntity> getMovieCityRank(@QueryMap Map<String, String> params);

    /**
     * 获取电影票房排行
     */
    @GET("api/data/boxoffice/revenue/movies/ranking")
    Call<MovieRankEntity> getMovieRank(@QueryMap Map<String, String> params);

    /**
     * 影院电影档期列表
     */
    @GET("api/data/cinema/movie_shows")
    Call<MovieCinemaCompareEntity> getMovieCinemaCompare(@QueryMap Map<String, String> params);

    /**
     * 获取影院列表
     */
    @GET("api/data/cinema/query")
    Call<MovieCinemasListEntity> getCinemaList(@QueryMap Map<String, String> params);

    /**
     * 获取全部城市
     */
    @GET("api/data/city/all")
    Call<CityAllEntity> getCityAll();

    /**
     * 获取地区票房
     */

    @GET("api/data/boxoffice/revenue/total")
    Call<BoxofficeTotalEntity> getRegionBoxOfficeTotal(@QueryMap Map<String, String> params);

    /**
     * 获取上映电影列表
     */
    @GET("api/data/cinema/near_movies")
    Call<MovieCompareEntity> getNearMovies();

    /**
     * 获取影院详情
     */
    @GET("api/data/cinema/detail")
    Call<MovieCinemasDetailEntity> getMovieCinemaDetail(@QueryMap Map<String, String> params);

    /**
     * 获取影院选择接口
     */
    @GET("api/data/cinema/select")
    Call<BaseEntity> getCinemaSelect(@QueryMap Map<String, String> params);

    /**
     * 获取电影海报列表
     */
    @GET("api/data/movie/posters")
    Call<MoviePosterEntity> getMoviePosters(@QueryMap Map<String, String> params);

    /**
     * 获取电影视频列表
     */
    @GET("api/data/movie/videos")
    Call<MovieVideoEntity> getMovieVideos(@QueryMap Map<String, String> params);

    /**
     * 获取电影新闻列表
     */
    @GET("api/data/movie/news")
    Call<NewsEntity> getMovieNews(@QueryMap Map<String, String> params);

    /**
     * 获取地区列表
     */
    @GET("api/data/diqu/list")
    Call<CinemasDiquListEntity> getDiquList(@QueryMap Map<String, String> params);

    /**
     * 获取影院票价对比
     */
    @GET("api/data/cinema/price_compare")
    Call<MoviePriceCompareEntity> getMoviePriceCompare(@QueryMap Map<String, String> params);

    /**
     * 获取附近电影排片率对比
     */
    @GET("api/data/cinema/near_movie_rate")
    Call<MovieRateCompareEntity> getMovieRateCompare();

    /**
     * 获取关注电影列表
     */
    @GET("api/data/subscribe/list")
    Call<SubscribeListEntity> getSubscribeList(@QueryMap Map<String, String> params);

    /**
     * 关注电影
     */
    @GET("api/data/subscribe/create")
    Call<BaseEntity> subscribeCreate(@QueryMap Map<String, String> params);

    /**
     * 取消关注电影
     */
    @GET("api/data/subscribe/remove")
    Call<BaseEntity> subscribeRemove(@QueryMap Map<String, String> params);

}
