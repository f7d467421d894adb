/*
 * Models a paged message list: result holds a data list of MessageListEntityItemData plus a
 * PageInfo, so rows are reached as result.data. Each row mixes typed fields with a reminds block
 * whose data stays a raw JsonObject, so its keys are read by name where it is used.
 */
package com.priberia.assistant.entity.message;

import com.google.gson.JsonObject;
import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

public class MessageListEntity extends BaseEntity {

    /**
     * 分页结果，{"pageinfo":xx}
     */
    public MessageListEntityItem result;

    /**
     * The top level of result: the page of rows in data, plus the paging state in pageinfo.
     */
    public class MessageListEntityItem {
        /**
         * 数据，[{},{}]
         */
        public List<MessageListEntityItemData> data;
        /**
         * 分页信息,{"page":2}
         */
        public PageInfo pageinfo;
    }

    /**
     * One message row. id and msg_id are Strings, while sender, status, priority, invalid,
     * category and read_status are ints, so each must be compared using its declared type.
     */
    public class MessageListEntityItemData {
        /**
         * 分类名称
         */
        public String category_name;
        /**
         * 消息标题
         */
        public String title;
        /**
         * 消息内容
         */
        public String description;
        /**
         * 消息创建者id
         */
        public int sender;
        /**
         * 消息创建者
         */
        public String sender_name;
        /**
         * 创建时间
         */
        public String create_time;
        /**
         * Id
         */
        public String id;
        /**
         * 跳转的URL
         */
        public String link;
        /**
         * 未读状态
         */
        public int read_status;
        /**
         * 接收者
         */
        public String[] receivers;
        /**
         * 通知展示的URL
         */
        public String show_platform;
        /**
         * 状态
         */
        public int status;
        /**
         * 优先级
         */
        public int priority;
        /**
         * 是否过期
         */
        public int invalid;
        /**
         * 发送时间
         */
        public String send_time;
        /**
         * 分类
         */
        public int category;
        /**
         * 消息ID
         */
        public String msg_id;
        /**
         * 消息提醒事件触发
         */
        public MessageListEntityItemReminds reminds;
        /**
         * 推送消息时不可达的消息
         */
        public String unsend_res;
    }

    public class MessageListEntityItemReminds {
        /**
         * is_all is an int flag, and data keeps the remind payload as an untyped JsonObject.
         */
        public int is_all;
        public JsonObject data;
    }
}
