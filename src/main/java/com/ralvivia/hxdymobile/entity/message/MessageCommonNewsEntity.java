/*
 * Holds a page of news comment messages: data has count and a list of items. Each item links a
 * read flag and timestamps to a NewsCommentItem and its NewsItem.
 */
package com.ralvivia.hxdymobile.entity.message;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.news.NewsCommentItem;
import com.ralvivia.hxdymobile.entity.news.NewsItem;

import java.util.List;

public class MessageCommonNewsEntity extends BaseEntity {
    public Data data;

    public class Data {
        public int count;
        public List<MessageCommonNewsItem> list;
    }

    public class MessageCommonNewsItem {
        //    id: "ID",
//    target_id: "评论 ID",
//    is_read: "是否已读",
//    created_at: "创建时间",
//    updated_at: "更新时间",
//    comment: "评论信息",
//    news: "资讯信息"

        public long id;
        public long target_id;
        public long user_id;
        /**
         * is_read is a long, not a boolean, so read state is tested by its numeric value.
         */
        public long is_read;

        public String created_at;
        public String updated_at;

        public NewsCommentItem comment;
        public NewsItem news;

    }


}
