/*
 * Paged movie list response: result carries page info and movie rows, and each row holds
 * descriptive text fields, a poster with its file code, and the int field huaxia.
 */
package com.ralvivia.hxdymobile.entity.news.news;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

public class NewsMoviesEntity extends BaseEntity {
    public NewsMoviesItem result;


    public class NewsMoviesItem {
        public PageInfo pageinfo;
        public List<NewsMoviesData> data;
    }

    public class NewsMoviesData {
        public long movie_id; //电影ID
        public String title; //电影名
        public String type; //电影类型
        public String country; //国家
        public String cast; //演员
        public String poster; //海报地址
        public String filecode; //附件码
        public String director; //导演
        public String time_length; //片长
        public String show_date; //上映时间
        /**
         * This is a String, not a boolean, so callers must compare its text rather than test a
         * flag.
         */
        public String invalid;  //删除标识
        public String create_time; //创建时间
        public String last_modify; //刷新时间
        public int huaxia;
    }
}
