/*
 * Represents one comment as a node in a tree: children nests replies of the same type, parent_id
 * links upward, and the reply_to fields name the comment and the user being answered.
 */
package com.priberia.assistant.entity.news;

import com.priberia.assistant.entity.user.UserSimpleInfo;

import java.util.List;

/**
 * 评论对象
 */
public class NewsCommentItem {
    public long id;                     // 记录ID
    public String content;              // 评论内容

    public long parent_id;
    /**
     * This is stored separately from children, so code should not assume it equals
     * children.size().
     */
    public long children_count;
    public List<NewsCommentItem> children;

    public long news_id;
    public long user_id;                    // 评论人ID
    public UserSimpleInfo user;             // 评论人信息
    public long reply_to_id;                // 回复的评论ID
    public UserSimpleInfo reply_to_user;    // 回复的评论人信息
    public long reply_to_user_id;

    public String created_at;           // 创建时间
    public String updated_at;           // 修改时间
}
