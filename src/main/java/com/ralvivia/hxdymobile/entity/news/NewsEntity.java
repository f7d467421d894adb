/*
 * News list response carrying status and msg, then data with a count and a NewsItem list.
 */
package com.ralvivia.hxdymobile.entity.news;

import java.util.List;

/**
 * 新闻实体
 */

public class NewsEntity {

    public long status;
    public String msg;
    public Data data;

    public class Data {
        public long count;
        public List<NewsItem> list;
    }


}
