/*
 * Paged news list response: result holds paging info and rows, and each row carries metadata plus
 * a list of typed content blocks with URLs, covers, a video and a title.
 */
package com.ralvivia.hxdymobile.entity.news.news;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

public class NewsListEntity extends BaseEntity {

    public NewsListItem result;

    /**
     * These inner classes are non-static, so creating one outside this file needs an outer
     * instance, as in entity.new NewsListItem().
     */
    public class NewsListItem {
        public PageInfo pageinfo;
        public List<NewsListData> data;
    }

    public class NewsListData {
        public String id; //新闻ID
        public String title; //资讯标题
        public long position;  //调整位置
        public long view;  //浏览量
        public int is_top; //是否置顶
        public int is_visible; //是否显示
        public String site;  //网站
        public String author;  //作者
        public long movie_id; //片名ID
        public int list_style; //列表风格
        public String created_at; //创建时间
        public String updated_at; //刷新时间
        public String user_id; //用户ID
        public List<NewsListDataContent> content; //新闻内容

        /**
         * A compile-time constant, so it can be read as NewsListData.NEWS_ITEM_ID_FLAG without an
         * outer instance.
         */
        public static final String NEWS_ITEM_ID_FLAG = "NEWS_ITEM_ID";

    }

    public class NewsListDataContent {
        public String type;
        public String url;
        public String filecode;
        public String cover_url;
        public String cover_filecode;
        public String video_url;
        public String video_filecode;
        public String title;
    }
}
