/*
 * Holds a news post as shown in a list: a title, a comment count and a NewsSimplifyContent preview
 * instead of the full body. The author and group are given both as ids and as nested objects.
 */
package com.priberia.assistant.entity.news;

import com.priberia.assistant.entity.user.UserSimpleInfo;

/**
 * Vlog列表项
 */
public class NewsItem {
    public long id;                         // 记录ID
    public String title;                    // 标题

    public long comment_count;              // 评论数

    public NewsSimplifyContent simplify_content;    // 精简内容

    public long user_id;
    public UserSimpleInfo user;             // 发布人信息

    public long group_id;                   // 组ID
    public NewsGroupInfo group;             // 所属组

    public String created_at;               // 创建时间
    public String updated_at;               // 修改时间
}
