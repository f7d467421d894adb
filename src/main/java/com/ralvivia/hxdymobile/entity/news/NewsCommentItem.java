/*
 * One comment with its author and reply target, holding further replies as a list of the same
 * type, so comments form a tree of any depth.
 */
package com.ralvivia.hxdymobile.entity.news;

import com.ralvivia.hxdymobile.entity.user.UserSimpleInfo;

import java.util.List;

public class NewsCommentItem {

    public long id;
    public long parent_id;
    public long news_id;
    public long user_id;
    public long reply_to_user_id;
    public long reply_to_id;
    public String content;
    public String created_at;
    public String updated_at;

    public long children_count;

    public UserSimpleInfo user;
    public UserSimpleInfo reply_to_user;

    public List<NewsCommentItem> children;
}
