/*
 * Reports, for five message categories, the time of the latest entry as a String and a matching
 * int count.
 */
package com.priberia.assistant.entity.message;

import com.priberia.assistant.entity.common.BaseEntity;

public class MessageCountEntity extends BaseEntity {

    public Data data;

    /**
     * 数据主体
     */
    public class Data {

        public String last_message_time;    // 通知
        public String last_account_time;    // 业务助理
        public String last_report_time;     // 好评播报
        public String last_comment_time;    // 评论
        public String last_news_time;       // 新闻

        /**
         * Each count pairs with the last_*_time field of the same category; for example, message
         * goes with last_message_time.
         */
        public int message;     // 最此之前所有未阅通知消息
        public int account;     // 最新时间之前业务助理
        public int report;      // 最此之前所有未阅好评播报
        public int comment;     // 最此之前所有未阅评论
        public int news;        // 最此之前所有未阅新闻

    }

}
