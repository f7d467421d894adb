/*
 * Full news article with counters, author, group, and per-user praise and favorite int flags; the
 * body stays a raw Gson JsonArray for callers to walk.
 */
package com.ralvivia.hxdymobile.entity.news;

import com.google.gson.JsonArray;
import com.ralvivia.hxdymobile.entity.user.UserSimpleInfo;

public class NewsDetail {

    public long id;
    public long user_id;
    public long group_id;
    public String title;
    public long is_top;
    public long praise_count;
    public long fav_count;
    public long comment_count;
    public JsonArray content;
    public String created_at;
    public String updated_at;

    public int has_praised;
    public int has_fav;

    public UserSimpleInfo user;
    public NewsGroupInfo group;
}
