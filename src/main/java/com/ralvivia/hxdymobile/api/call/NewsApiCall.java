/*
 * Builds Retrofit Call objects for the news, movie, comment and reaction endpoints. Each static
 * method takes the Retrofit instance from the inherited getRetrofit(), creates a NewsApiService
 * proxy from it, fills a fresh parameter map and returns the Call without running it, so the
 * caller decides whether to execute or enqueue it. No state is kept between calls. Numbers are
 * turned into decimal strings with String.valueOf, and optional text arguments are left out of the
 * map when null or empty. Several methods share one service endpoint and differ only in which keys
 * they send, so the key set is what selects the kind of data returned.
 */
package com.ralvivia.hxdymobile.api.call;

import android.text.TextUtils;

import com.ralvivia.hxdymobile.api.service.NewsApiService;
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
import com.ralvivia.hxdymobile.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Holds only static factory methods; extending RetrofitUtils lets them call getRetrofit() without
 * qualification.
 */
public class NewsApiCall extends RetrofitUtils {

    public static Call<NewsBannerEntity> getNewsBanners(int site) {
        NewsApiService service = getRetrofit().create(NewsApiService.class);
        Map<String, Integer> options = new HashMap<>();
        // Unlike the rest of this class, this method uses an Integer-valued map, so site is handed
        // to the service as a number rather than a string.
        options.put("site", site);
        return service.getNewsBanners(options);
    }

    //news list
    public static Call<NewsListEntity> getNewsList(int site, String title, int page, int pageSize) {
        NewsApiService service = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("site", String.valueOf(site));
        // TextUtils.isEmpty is true for both null and "", so a blank title sends no title key at
        // all instead of an empty filter.
        if (!TextUtils.isEmpty(title))
            options.put("title", title);
        options.put("page", String.valueOf(page));
        // The parameter key is spelled pagesize in lowercase, while the Java argument is pageSize;
        // page and pageSize are always sent.
        options.put("pagesize", String.valueOf(pageSize));
        return service.getNewsList(options);
    }

    //news detail by id
    public static Call<MessageDetailEntity> getNewsDetailById(String newsId) {
        NewsApiService service = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        // Parses into MessageDetailEntity and sends the id as news_id, whereas getNewsDetail
        // further down sends it as id and parses into NewsDetailEntity.
        options.put("news_id", newsId);
        return service.getNewsDetailById(options);
    }

    //movie list
    public static Call<NewsMoviesEntity> getMovies(String title, String start, String end, int page, int pageSize) {
        NewsApiService service = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        // start is put unconditionally, so callers must supply it, while end and title below are
        // skipped when null or empty.
        options.put("start", start);
        if (!TextUtils.isEmpty(end))
            options.put("end", end);
        if (!TextUtils.isEmpty(title))
            options.put("title", title);
        options.put("page", String.valueOf(page));
        options.put("pagesize", String.valueOf(pageSize));
        return service.getMovies(options);
    }

    //news praise
    public static Call<NewsPraiseEntity> setNewsPraise(String newsId) {
        NewsApiService service = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", newsId);
        return service.setNewsPraise(options);
    }

    //my praise
    public static Call<NewsListEntity> getMyPraise() {
        NewsApiService service = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        // The map is left empty, so this call passes no per-request parameters of its own.
        return service.getMyPraise(options);
    }


    /**
     * Cursor paging: cursor and count take the place of the page and pagesize pair used by the
     * list methods above.
     */
    public static Call<NewsEntity> getNewsListNew(int cursor, int count) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return newsApiService.getNewsListNew(options);
    }

    /**
     * Reuses the getNewsListNew endpoint and adds group_id as a filter; the next method does the
     * same with user_id.
     */
    public static Call<NewsEntity> getNewsListNewByGroup(int cursor, int count, long group_id) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        // A long is sent as its decimal text, so a group_id of 42 becomes "42".
        options.put("group_id", String.valueOf(group_id));
        return newsApiService.getNewsListNew(options);
    }

    public static Call<NewsEntity> getNewsListNewByUser(int cursor, int count, long user_id) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        options.put("user_id", String.valueOf(user_id));
        return newsApiService.getNewsListNew(options);
    }

    public static Call<NewsGroupEntity> getNewsGroupList() {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        return newsApiService.getNewsGroupList(options);
    }

    /**
     * Takes no parameters and returns NewsBannerADEntity, the same type as getNewsAD below, but
     * from a separate service method.
     */
    public static Call<NewsBannerADEntity> getNewsBanner() {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        return newsApiService.getNewsBanner();
    }

    public static Call<NewsBannerADEntity> getNewsAD() {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        return newsApiService.getNewsAD();
    }

    public static Call<NewsDetailEntity> getNewsDetail(long news_id) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        // The key here is id, while the comment, favourite, praise and share calls below send the
        // same value under news_id.
        options.put("id", String.valueOf(news_id));
        return newsApiService.getNewsDetail(options);
    }

    public static Call<NewsCommentEntity> getNewsCommentList(long news_id, int cursor, int count) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        // Selects top-level comments by news_id; getNewsReplyList calls the same
        // getNewsCommentList endpoint with parent_id instead, so the key sent decides which set of
        // comments comes back.
        options.put("news_id", String.valueOf(news_id));
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return newsApiService.getNewsCommentList(options);
    }

    public static Call<NewsCommentEntity> getNewsReplyList(long parent_id, int cursor, int count) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        // Sends no news_id, only the parent comment and the paging pair.
        options.put("parent_id", String.valueOf(parent_id));
        return newsApiService.getNewsCommentList(options);
    }

    public static Call<BaseEntity> userCommentCreate(long news_id, String content) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        options.put("content", String.valueOf(content));
        return newsApiService.userCommentCreate(options);
    }

    /**
     * Goes through the same userCommentCreate endpoint as a new comment and differs from
     * userCommentCreate only by the extra reply_to key.
     */
    public static Call<BaseEntity> userCommentReply(long news_id, long reply_to, String content) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("reply_to", String.valueOf(reply_to));
        options.put("news_id", String.valueOf(news_id));
        options.put("content", String.valueOf(content));
        return newsApiService.userCommentCreate(options);
    }

    /**
     * Favourite, praise and share each have a separate set and unset endpoint rather than one
     * toggle, so the caller must know the current state to pick which method to call.
     */
    public static Call<BaseEntity> setFav(long news_id) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        return newsApiService.setFav(options);
    }

    public static Call<BaseEntity> unsetFav(long news_id) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        return newsApiService.unsetFav(options);
    }

    public static Call<BaseEntity> setPraise(long news_id) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        return newsApiService.setPraise(options);
    }

    public static Call<BaseEntity> unsetPraise(long news_id) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        return newsApiService.unsetPraise(options);
    }

    public static Call<BaseEntity> setShare(long news_id) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        return newsApiService.setShare(options);
    }

    public static Call<BaseEntity> unsetShare(long news_id) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("news_id", String.valueOf(news_id));
        return newsApiService.unsetShare(options);
    }

    /**
     * The own-list, favourite-list and praise-list methods use the same cursor and count paging as
     * getNewsListNew but call their own endpoints, with no filter key.
     */
    public static Call<NewsEntity> getNewsListMy(int cursor, int count) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return newsApiService.getNewsListMy(options);
    }

    public static Call<NewsEntity> getNewsListFav(int cursor, int count) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return newsApiService.getNewsListFav(options);
    }

    public static Call<NewsEntity> getNewsListPraise(int cursor, int count) {
        NewsApiService newsApiService = getRetrofit().create(NewsApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));
        return newsApiService.getNewsListPraise(options);
    }
}
