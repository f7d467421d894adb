/*
 * Holds a paged message list: result has page info and a list of message records. Each record has
 * sender, category and status fields and a reminds block whose data is kept as a raw Gson
 * JsonObject.
 */
package com.ralvivia.hxdymobile.entity.message;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

/**
 * 最新消息列表
 */

public class MessageListEntity extends BaseEntity {

    public MessageListEntityItem result;

    public class MessageListEntityItem {
        public PageInfo pageinfo;
        public List<MessageListEntityItemData> data;

    }

    public class MessageListEntityItemData {

        public String show_platform;
        public String create_time;
        public String link;
        public int invalid;
        public String id;
        public int priority;
        public int category;
        /**
         * receivers is an array rather than a List, so use length, not size(), to count it.
         */
        public String[] receivers;
        public int read_status;
        public String msg_id;
        public String title;
        public String category_name;
        //存放未发送的接收端名称
        public String unsend_res;
        public MessageListEntityItemReminds reminds;
        public String send_time;

        public int sender;

        public String sender_name;

        public int status;

        public String description;

    }

    public class MessageListEntityItemReminds {
        /**
         * data stays a raw JsonObject, so callers read its members by key instead of through typed
         * fields.
         */
        public JsonObject data;

        public int is_all;

    }

}
