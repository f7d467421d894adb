/*
 * Models a paged news list: result wraps NewsListData entries and a PageInfo, and each entry holds
 * its own list of NewsListDataContent parts. Per the comments below, list_style decides how an
 * entry is shown and site is passed on when it is opened.
 */
package com.priberia.assistant.entity.news.news;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

public class NewsListEntity extends BaseEntity {
    public NewsListItem result;

    public class NewsListItem {
        public List<NewsListData> data;
        public PageInfo pageinfo;
    }

    public class NewsListData {
        public static final String NEWS_ITEM_ID_FLAG = "NEWS_ITEM_ID";//宏定义点击item传递的名称
        public String author;
        public List<NewsListDataContent> content;
        public String created_at;
        /**
         * id is a String while movie_id is a long, so the two cannot be compared without
         * converting one.
         */
        public String id;
        public int is_top;
        public int is_visible;
        //四种样式的型号列表【key=>按哪类样式处理,对应样式】【1=>默认,4138】,【2=>视频,4570】,【3=>图片,2436】
        public int list_style;
        public long movie_id;
        public long position;
        public String site;//点击详情需要传递
        public String title;
        public String updated_at;
        public String user_id;
        public long view;
    }

    public class NewsListDataContent {
        public String cover_filecode;
        public String cover_url;
        public String filecode;
        public String title;
        public String type;
        public String url;

        public String video_filecode;
        public String video_url;
    }
}
