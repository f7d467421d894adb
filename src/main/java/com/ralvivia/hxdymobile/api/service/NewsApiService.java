package com.ralvivia.hxdymobile.api.service;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.message.MessageDetailEntity;
import com.ralvivia.hxdymobile.entity.news.NewsBannerADEntity;
import com.ralvivia.hxdymobile.entity.news.NewsCommentEntity;
import com.ralvivia.hxdymobile.entity.news.NewsDetailEntity;
import com.ralvivia.hxdymobile.entity.news.NewsEntity;
import com.ralvivia.hxdymobile.entity.news.NewsGroupEntity;
import com.ralvivia.hxdymobile.entity.news.news.NewsBannerEntity;
import com.ralvivia.hxdymobile.entity.news.news.NewsListEntity;
import com.ralvivia.hxdymobile.entity.news.news.NewsMoviesEntity;
import com.ralvivia.hxdymobile.entity.news.news.NewsPraiseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/*
 *   @interface 请求
 */
public interface NewsApiService {
    /**
     * 获取新闻列表
     */
    @FormUrlEncoded
    @POST("news/get_news_list")
    Call<NewsListEntity> getNewsList(@FieldMap Map<String, String> params);

    /**
     * 我点赞的新闻列表
     */
    @FormUrlEncoded
    @POST("news/get_my_praise")
    Call<NewsListEntity> getMyPraise(@FieldMap Map<String, String> params);

    /**
     * 获取Banner
     */
    @GET("api/common/banner")
    Call<NewsBannerADEntity> getNewsBanner();

    /**
     * 获取Banner-首页后的Banner
     */
    @FormUrlEncoded
    @POST("news/get_banners")
    Call<NewsBannerEntity> getNewsBanners(@FieldMap Map<String, Integer> params);

    /**
     * 获取广告
     */
    @GET("api/common/ad")
    Call<NewsBannerADEntity> getNewsAD();

    /**
     * 通过ID获取新闻详情
     */
    @FormUrlEncoded
    @POST("news/get_news_detail")
    Call<MessageDetailEntity> getNewsDetailById(@FieldMap Map<String, String> params);

    /**
     * MY新闻列表
     */
    @GET("api/news/list/my")
    Call<NewsEntity> getNewsListMy(@QueryMap Map<String, String> params);

    /**
     * 种类新闻分组列表
     */
    @FormUrlEncoded
    @POST("api/news/groups")
    Call<NewsGroupEntity> getNewsGroupList(@FieldMap Map<String, String> params);

    /**
     * 新闻列表
     */
    @FormUrlEncoded
    @POST("api/news/list/new")
    Call<NewsEntity> getNewsListNew(@FieldMap Map<String, String> params);

    /**
     * 周边推荐电影
     */
    @FormUrlEncoded
    @POST("news/get_movies")
    Call<NewsMoviesEntity> getMovies(@FieldMap Map<String, String> params);

    /**
     * 新闻点赞
     */
    @FormUrlEncoded
    @POST("news/set_news_praise")
    Call<NewsPraiseEntity> setNewsPraise(@FieldMap Map<String, String> params);

    /**
     * 新闻详情
     */
    @FormUrlEncoded
    @POST("api/news/detail")
    Call<NewsDetailEntity> getNewsDetail(@FieldMap Map<String, String> params);
    //*********************对新闻的操作***************************//
    /**
     * 创建新的评论
     */
    @FormUrlEncoded
    @POST("api/comment/create")
    Call<BaseEntity> userCommentCreate(@FieldMap Map<String, String> params);

    /**
     * 我的收藏列表
     */
    @GET("api/record/fav/list")
    Call<NewsEntity> getNewsListFav(@QueryMap Map<String, String> params);

    /**
     * 点赞的列表
     */
    @GET("api/record/praise/list")
    Call<NewsEntity> getNewsListPraise(@QueryMap Map<String, String> params);

    /**
     * 点赞接口
     */
    @GET("api/news/praise/set")
    Call<BaseEntity> setPraise(@QueryMap Map<String, String> params);

    /**
     * 收藏接口
     */
    @GET("api/news/fav/set")
    Call<BaseEntity> setFav(@QueryMap Map<String, String> params);

    /**
     * 分享接口
     */
    @GET("api/news/share/set")
    Call<BaseEntity> setShare(@QueryMap Map<String, String> params);

    /**
     * 取消点赞接口
     */
    @GET("api/news/praise/unset")
    Call<BaseEntity> unsetPraise(@QueryMap Map<String, String> params);

    /**
     * 取消收藏接口
     */
    @GET("api/news/fav/unset")
    Call<BaseEntity> unsetFav(@QueryMap Map<String, String> params);

    /**
     * 取消分享接口
     */
    @GET("api/news/share/unset")
    Call<BaseEntity> unsetShare(@QueryMap Map<String, String> params);


    /**
     * 评论列表
     */
    @FormUrlEncoded
    @POST("api/comment/list")
    Call<NewsCommentEntity> getNewsCommentList(@FieldMap Map<String, String> params);
}
