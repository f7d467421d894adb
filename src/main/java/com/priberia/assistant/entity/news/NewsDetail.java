/*
 * Holds a full news post. The body stays a raw Gson JsonArray, and the author and group appear
 * both as ids and as nested objects, alongside counters and int flags for praise, favourite and
 * top state.
 */
package com.priberia.assistant.entity.news;

import com.google.gson.JsonArray;
import com.priberia.assistant.entity.user.UserSimpleInfo;

/**
 * Vlog实体对象
 */
public class NewsDetail {
    public long id;
    public String title;                // 新闻标题
    public JsonArray content;          // 内容

    public long user_id;
    public UserSimpleInfo user;
    public long group_id;               // 所属组Id

    public long fav_count;
    public long comment_count;
    public long praise_count;

    public int has_praised;
    public int has_fav;
    public long is_top;

    public String created_at;
    public String updated_at;
    public NewsGroupInfo group;         // 所属组
}
