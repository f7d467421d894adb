package com.ralvivia.hxdymobile.entity.message;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.entity.common.BaseEntity;

/**
 * 最新消息详细
 */

public class MessageDetailEntity extends BaseEntity {
    //    id: "消息ID",
//    title: "标题",
//    content: "消息内容",
//    sender: "发送人ID",
//    category: "分类",
//    send_time: "发送时间",

    public JsonObject result;
}
