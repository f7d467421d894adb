/*
 * Group list response carrying status and msg, then data with a count and a NewsGroupInfo list.
 */
package com.ralvivia.hxdymobile.entity.news;

import java.util.List;

/**
 * 新闻分组
 */

public class NewsGroupEntity {

    public long status;
    public String msg;
    public Data data;

    public class Data {
        public long count;
        public List<NewsGroupInfo> list;
    }
}
