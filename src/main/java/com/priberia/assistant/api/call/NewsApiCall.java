/*
 * Builds Retrofit requests for the news feature: banners, page-based and cursor-based news lists,
 * detail pages, comments and replies, and the fav, praise and share set and unset calls. Each
 * method asks the inherited getRetrofit() for a NewsApiService proxy and hands the service method
 * a map of request values, when that method takes one. The returned Call has not been sent yet;
 * the caller executes or enqueues it and handles the parsed entity. The class keeps no state
 * between calls, so the methods need no particular order. Older lists page with page and pagesize,
 * newer ones with cursor and count.
 */
package com.priberia.assistant.api.call;

import android.text.TextUtils;

import com.priberia.assistant.api.service.NewsApiService;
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
import com.priberia.assistant.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Extending RetrofitUtils lets these static methods call getRetrofit() without qualifying it;
 * every member is static, so callers never need an instance.
 */
public class NewsApiCall extends RetrofitUtils {

    /**
     * Unlike most methods here, the map holds Integer values, so site goes to the service as a
     * number rather than as text built in this class.
     */
    public static Call<NewsBannerEntity> getNewsBanners(int site) {
        // A new service proxy is created on every call; this class caches nothing.
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, Integer> options = new HashMap<>();
        options.put("site", site);
        return newsApi.getNewsBanners(options);
    }

    /**
     * site, page and pageSize are always sent as decimal text: site 1, page 2, pageSize 20 gives
     * the entries site=1, page=2 and pagesize=20.
     */
    public static Call<NewsListEntity> getNewsList(int site, String title, int page, int pageSize) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("site", String.valueOf(site));
        // TextUtils.isEmpty is true for both null and "", so a missing title leaves the key out
        // instead of sending an empty value.
        if (!TextUtils.isEmpty(title)) {
            options.put("title", title);
        }
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));

        return newsApi.getNewsList(options);
    }

    /**
     * Sends the String id under news_id and parses a MessageDetailEntity; getNewsDetail further
     * down uses a different service method, the key id and a long value.
     */
    public static Call<MessageDetailEntity> getNewsDetailById(String newsId) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", newsId);
        return newsApi.getNewsDetailById(options);
    }

    public static Call<NewsMoviesEntity> getMovies(String title, String start, String end, int page, int pageSize) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        // start is put even when it is null or empty, whereas end and title are dropped in that
        // case, so start is the one filter that is always present in the map.
        options.put("start", start);
        if (!TextUtils.isEmpty(end)) {
            options.put("end", end);
        }
        if (!TextUtils.isEmpty(title)) {
            options.put("title", title);
        }
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));

        return newsApi.getMovies(options);
    }

    public static Call<NewsPraiseEntity> setNewsPraise(String newsId) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", newsId);
        return newsApi.setNewsPraise(options);
    }

    /**
     * The map stays empty, so this method adds no request values of its own.
     */
    public static Call<NewsListEntity> getMyPraise() {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        return newsApi.getMyPraise(options);
    }


    /**
     * cursor and count are sent as decimal text. This method and the next two call the same
     * getNewsListNew service method.
     */
    public static Call<NewsEntity> getNewsListNew(int cursor, int count) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return newsApi.getNewsListNew(options);
    }

    /**
     * Adds one group_id key on top of the plain cursor list: cursor 0, count 20, group_id 7 yields
     * the map {cursor=0, count=20, group_id=7}.
     */
    public static Call<NewsEntity> getNewsListNewByGroup(int cursor, int count, long group_id) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        options.put("group_id", String.valueOf(group_id));
        return newsApi.getNewsListNew(options);
    }

    /**
     * Adds user_id instead of group_id. No method here puts both keys, so the two filters cannot
     * be combined through this class.
     */
    public static Call<NewsEntity> getNewsListNewByUser(int cursor, int count, long user_id) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        options.put("user_id", String.valueOf(user_id));
        return newsApi.getNewsListNew(options);
    }

    /**
     * No values are sent; the map stays empty.
     */
    public static Call<NewsGroupEntity> getNewsGroupList() {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        return newsApi.getNewsGroupList(options);
    }


    /**
     * getNewsBanner and getNewsAD pass no map at all, and both parse their responses into
     * NewsBannerADEntity.
     */
    public static Call<NewsBannerADEntity> getNewsBanner() {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        return newsApi.getNewsBanner();
    }

    public static Call<NewsBannerADEntity> getNewsAD() {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        return newsApi.getNewsAD();
    }

    //       资讯详情
    public static Call<NewsDetailEntity> getNewsDetail(long news_id) {
        // The key here is id, not news_id as in the comment, fav and praise calls; String.valueOf
        // turns the long 1024 into the text 1024.
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("id", String.valueOf(news_id));
        return newsApi.getNewsDetail(options);
    }

    /**
     * Top-level comments are selected by news_id. getNewsReplyList below calls the same service
     * method with parent_id instead, so the two requests differ only in which id key the map
     * carries.
     */
    public static Call<NewsCommentEntity> getNewsCommentList(long news_id, int cursor, int count) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return newsApi.getNewsCommentList(options);
    }


    public static Call<NewsCommentEntity> getNewsReplyList(long parent_id, int cursor, int count) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        options.put("parent_id", String.valueOf(parent_id));
        return newsApi.getNewsCommentList(options);
    }

    public static Call<BaseEntity> userCommentCreate(long news_id, String content) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        // String.valueOf returns a String argument unchanged, but a null content becomes the text
        // null instead of leaving the key out.
        options.put("content", String.valueOf(content));
        return newsApi.userCommentCreate(options);
    }

    //    回复评论
    public static Call<BaseEntity> userCommentReply(long news_id, long reply_to, String content) {
        // Replies go through userCommentCreate as well; the only difference from a new comment is
        // the extra reply_to key. HashMap keeps no insertion order, so the order of the puts has
        // no effect on the request.
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("reply_to", String.valueOf(reply_to));
        options.put("news_id", String.valueOf(news_id));
        options.put("content", String.valueOf(content));
        return newsApi.userCommentCreate(options);
    }

    /**
     * setFav, unsetFav and the praise and share pairs below each send only news_id, each to its
     * own service method. None of them checks the current state first, so calling set twice sends
     * two identical requests.
     */
    public static Call<BaseEntity> setFav(long news_id) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        return newsApi.setFav(options);
    }

    public static Call<BaseEntity> unsetFav(long news_id) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        return newsApi.unsetFav(options);
    }

    /**
     * This setPraise takes a long id and returns BaseEntity, whereas setNewsPraise above takes a
     * String id, returns NewsPraiseEntity and calls a different service method.
     */
    public static Call<BaseEntity> setPraise(long news_id) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        return newsApi.setPraise(options);
    }


    public static Call<BaseEntity> unsetPraise(long news_id) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        return newsApi.unsetPraise(options);
    }

    public static Call<BaseEntity> setShare(long news_id) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        return newsApi.setShare(options);
    }

    public static Call<BaseEntity> unsetShare(long news_id) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        return newsApi.unsetShare(options);
    }


    /**
     * getNewsListMy, getNewsListFav and getNewsListPraise build the same cursor and count map and
     * differ only in the service method they call.
     */
    public static Call<NewsEntity> getNewsListMy(int cursor, int count) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return newsApi.getNewsListMy(options);
    }
    public static Call<NewsEntity> getNewsListFav(int cursor, int count) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return newsApi.getNewsListFav(options);
    }
    public static Call<NewsEntity> getNewsListPraise(int cursor, int count) {
        NewsApiService newsApi = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return newsApi.getNewsListPraise(options);
    }

}
