/*
 * Holds unread message counters: data has an int count and a latest send time string for each
 * message category.
 */
package com.ralvivia.hxdymobile.entity.message;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

public class MessageCountEntity extends BaseEntity {
    public Data data;

    public class Data {
        //    account-未读信息数量,
//    news-未读资讯数量,
//    comment-未读评论数量,
//    report-未读日报数量,
//    last_account_time-最近一条账户信息的发送时间,
//    last_message_time-最近一条系统消息的发送时间,
//    last_news_time-最近一条资讯的发送时间,
//    last_comment_time-最近一条评论的发送时间,
//    last_report_time-最近一条日报的发送时间

        public String last_message_time;
        public String last_news_time;
        public String last_comment_time;
        public String last_report_time;
        public String last_account_time;
        /**
         * The int counters read 0 when never assigned, which cannot be told apart from a real
         * count of zero.
         */
        public int message;
        public int account;
        public int news;
        public int comment;
        public int report;
    }
}
