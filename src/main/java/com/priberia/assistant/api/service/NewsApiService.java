/*
 * Declares the news endpoints as Retrofit calls in two sets. Those under api/ mix GET query maps
 * with form-encoded POSTs, and the news/ set uses only form-encoded POSTs. Praise, fav and share
 * each have a separate set call and unset call, both GET and both returning BaseEntity. Toggling
 * therefore means choosing which of the two to send rather than passing a flag.
 */
package com.priberia.assistant.api.service;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.message.MessageDetailEntity;
import com.priberia.assistant.entity.news.NewsBannerADEntity;
import com.priberia.assistant.entity.news.NewsCommentEntity;
import com.priberia.assistant.entity.news.NewsDetailEntity;
import com.priberia.assistant.entity.news.NewsEntity;
import com.priberia.assistant.entity.news.NewsGroupEntity;
import com.priberia.assistant.entity.news.news.NewsBannerEntity;
import com.priberia.assistant.entity.news.news.NewsListEntity;
import com.priberia.assistant.entity.news.news.NewsMoviesEntity;
import com.priberia.assistant.entity.news.news.NewsPraiseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * getNewsListNew, getNewsDetail, getNewsGroupList, getNewsCommentList and userCommentCreate send
 * POST form fields. The other list calls and the set and unset calls use GET. getNewsAD and
 * getNewsBanner take no arguments, and both convert into NewsBannerADEntity. getNewsBanners takes
 * an Integer-valued map whose values Retrofit writes as strings.
 */
public interface NewsApiService {

    //-------------新版
    /**
     * 我的收藏新闻列表
     *
     * @return NewsEntity
     */
    @GET("api/record/fav/list")
    Call<NewsEntity> getNewsListFav(@QueryMap Map<String, String> params);

    /**
     * 我的新闻列表
     *
     * @return NewsEntity
     */
    @GET("api/news/list/my")
    Call<NewsEntity> getNewsListMy(@QueryMap Map<String, String> params);

    /**
     * 最新新闻列表
     *
     * @return NewsEntity
     */
    @POST("api/news/list/new")
    @FormUrlEncoded
    Call<NewsEntity> getNewsListNew(@FieldMap Map<String, String> params);

    /**
     * 我的点赞新闻列表
     *
     * @return NewsEntity
     */
    @GET("api/record/praise/list")
    Call<NewsEntity> getNewsListPraise(@QueryMap Map<String, String> params);

    /**
     * 新闻详情获取
     *
     * @return NewsDetailEntity
     */
    @POST("api/news/detail")
    @FormUrlEncoded
    Call<NewsDetailEntity> getNewsDetail(@FieldMap Map<String, String> params);

    /**
     * 新闻点赞
     *
     * @return BaseEntity
     */
    @GET("api/news/praise/set")
    Call<BaseEntity> setPraise(@QueryMap Map<String, String> params);

    /**
     * 新闻取消点赞
     *
     * @return BaseEntity
     */
    @GET("api/news/praise/unset")
    Call<BaseEntity> unsetPraise(@QueryMap Map<String, String> params);

    /**
     * 新闻收藏
     *
     * @return BaseEntity
     */
    @GET("api/news/fav/set")
    Call<BaseEntity> setFav(@QueryMap Map<String, String> params);

    /**
     * 新闻取消收藏
     *
     * @return BaseEntity
     */
    @GET("api/news/fav/unset")
    Call<BaseEntity> unsetFav(@QueryMap Map<String, String> params);

    /**
     * 新闻分享
     *
     * @return BaseEntity
     */
    @GET("api/news/share/set")
    Call<BaseEntity> setShare(@QueryMap Map<String, String> params);

    /**
     * 新闻取消分享
     *
     * @return BaseEntity
     */
    @GET("api/news/share/unset")
    Call<BaseEntity> unsetShare(@QueryMap Map<String, String> params);

    /**
     * 新闻点评分组列表
     *
     * @return NewsGroupEntity
     */
    @POST("api/news/groups")
    @FormUrlEncoded
    Call<NewsGroupEntity> getNewsGroupList(@FieldMap Map<String, String> params);

    /**
     * 新闻评论列表
     *
     * @return NewsCommentEntity
     */
    @POST("api/comment/list")
    @FormUrlEncoded
    Call<NewsCommentEntity> getNewsCommentList(@FieldMap Map<String, String> params);

    /**
     * 用户评论创建
     *
     * @return BaseEntity
     */
    @POST("api/comment/create")
    @FormUrlEncoded
    Call<BaseEntity> userCommentCreate(@FieldMap Map<String, String> params);

    /**
     * 广告列表获取
     *
     * @return NewsBannerADEntity
     */
    @GET("api/common/ad")
    Call<NewsBannerADEntity> getNewsAD();

    /**
     * 图集列表获取
     *
     * @return NewsBannerADEntity
     */
    @GET("api/common/banner")
    Call<NewsBannerADEntity> getNewsBanner();

    //-------------------------------------------------------------------------------------------

    @POST("news/get_banners")
    @FormUrlEncoded
    Call<NewsBannerEntity> getNewsBanners(@FieldMap Map<String, Integer> params);

    /**
     * Converts into NewsListEntity, the same type getMyPraise returns, so both replies have one
     * shape.
     */
    @POST("news/get_news_list")
    @FormUrlEncoded
    Call<NewsListEntity> getNewsList(@FieldMap Map<String, String> params);

    /**
     * A form-encoded POST whose fields all come from the caller's map, since the method fixes
     * none.
     */
    @POST("news/get_movies")
    @FormUrlEncoded
    Call<NewsMoviesEntity> getMovies(@FieldMap Map<String, String> params);

    /**
     * Returns MessageDetailEntity rather than NewsDetailEntity, so its reply shares the shape of
     * MessageApiService.msgMyMsgInfo, not of getNewsDetail.
     */
    @POST("news/get_news_detail")
    @FormUrlEncoded
    Call<MessageDetailEntity> getNewsDetailById(@FieldMap Map<String, String> params);

    /**
     * Unlike setPraise and unsetPraise, this single POST converts into NewsPraiseEntity instead of
     * BaseEntity.
     */
    @POST("news/set_news_praise")
    @FormUrlEncoded
    Call<NewsPraiseEntity> setNewsPraise(@FieldMap Map<String, String> params);

    /**
     * Form fields come from the caller's map, and a null key or value makes Retrofit throw
     * IllegalArgumentException.
     */
    @POST("news/get_my_praise")
    @FormUrlEncoded
    Call<NewsListEntity> getMyPraise(@FieldMap Map<String, String> params);
}
