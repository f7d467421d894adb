/*
 * Lists message categories: result is a list of items, each giving a category's title, last send
 * time, id, name and message sum.
 */
package com.priberia.assistant.entity.message;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class MessageTypeEntity extends BaseEntity {

    /**
     * 消息分类数据，格式如下：
     *
     *      [{"title":"好评播报","send_time":"2017-08-28 15:21:16","id":10,"name":"report","sum":16},{"title":"评论","send_time":"2017-08-30 11:13:09","id":11,"name":"comment","sum":25}]
     *
     */
    public List<MessageTypeEntityItem> result;


    /**
     * id is declared as a String although the sample shows numeric ids, so it is compared as text.
     */
    public class MessageTypeEntityItem {
        /**
         * 消息标题
         */
        public String title;
        /**
         * 发送时间
         */
        public String send_time;
        /**
         * 消息类型ID
         */
        public String id;
        /**
         * 消息类型名称
         */
        public String name;
        /**
         * 消息数
         */
        public int sum;
    }

}
