/*
 * Holds message categories: result is a plain list rather than a data wrapper, and each item has
 * an id, name, title, message count and send time.
 */
package com.ralvivia.hxdymobile.entity.message;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

/**
 * 消息分类
 */

public class MessageTypeEntity extends BaseEntity {

//    sum这个分类下总共有多少条消息,id分类的id,title分类的名字

    public List<MessageTypeEntityItem> result;

    public class MessageTypeEntityItem {
        public int sum;
        public String send_time;
        public String id;
        public String name;

        public String title;
    }

}
