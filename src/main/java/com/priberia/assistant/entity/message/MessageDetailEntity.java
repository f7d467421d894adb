/*
 * Carries a message summary as a raw Gson JsonObject in result. No typed fields are bound, so
 * callers read members by key and check that each exists and has the expected type before using
 * it.
 */
package com.priberia.assistant.entity.message;

import com.google.gson.JsonObject;
import com.priberia.assistant.entity.common.BaseEntity;

public class MessageDetailEntity extends BaseEntity {

    /**
     * 消息摘要 JsonObject，格式如下：
     *
     *      {
     *          {"id":19,"create_time":"2017-09-01 15:20:08","title":"\u963f\u6dfb\u5fb7\u4fe1\u767e\u5206\u4e4b\u95e8","show_platform":"pc/msg/index.html#/notice_list/19","link":"http://link.example"},
     *          {"id":8,"create_time":"2017-09-01 15:20:08","title":"\u963f\u6dfb\u5fb7\u4fe1\u767e\u5206\u4e4b\u95e8","show_platform":"app/msg/index.html#/notice_list/8","link":"http://link.example"},
     *      }
     *
     */
    public JsonObject result;

}
