/*
 * Summary row of a news list: ids, title, timestamps kept as strings, author, group, and
 * simplified content made of images and a video.
 */
package com.ralvivia.hxdymobile.entity.news;

import com.ralvivia.hxdymobile.entity.user.UserSimpleInfo;

/**
 * 新闻信息类
 */

public class NewsItem {

    public long id;
    public long user_id;
    public long group_id;
    public String title;
    public long comment_count;
    public String created_at;
    public String updated_at;
    public UserSimpleInfo user;
    public NewsGroupInfo  group;
    public NewsSimplifyContent simplify_content;
}
