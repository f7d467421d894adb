/*
 * Models a page of news notifications: data gives a count and a list of items. Each item links a
 * notified user to a NewsItem and a NewsCommentItem taken from the news package, so changes to
 * those types reach this entity too.
 */
package com.priberia.assistant.entity.message;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.news.NewsCommentItem;
import com.priberia.assistant.entity.news.NewsItem;

import java.util.List;

public class MessageCommonNewsEntity extends BaseEntity {

    public Data data;

    /**
     * 数据主体
     */
    public class Data {
        public int count;
        public List<MessageCommonNewsItem> list;
    }

    /**
     * 通知新闻详情
     */
    public class MessageCommonNewsItem {
        public long id;                     // 记录ID

        /**
         * The read flag is held as a long rather than a boolean.
         */
        public long is_read;

        public String created_at;           // 创建时间
        public String updated_at;           // 修改时间

        public long user_id;                // 通知用户Id
        public NewsItem news;               // 通知新闻
        public NewsCommentItem comment;     // 通知评论
        public long target_id;
    }

}
