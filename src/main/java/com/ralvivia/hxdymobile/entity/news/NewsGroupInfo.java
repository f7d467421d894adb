/*
 * An id and name pair, which NewsItem and NewsDetail hold as their group.
 */
package com.ralvivia.hxdymobile.entity.news;

/**
 * 新闻分组信息
 */

public class NewsGroupInfo {

    public long id;
    public String name;

}
