/*
 * Declares the message endpoints as Retrofit calls in two styles. The list reads under api/notice
 * and getUnreadMessageCount use GET, with any arguments in a query map. The read-marking calls and
 * the msg group send form-encoded POST bodies. The read-marking calls return either BaseEntity or
 * a raw Gson JsonObject. The remaining calls convert into typed entities such as
 * MessageListEntity, MessageTypeEntity and MessageCountEntity.
 */
package com.priberia.assistant.api.service;

import com.google.gson.JsonObject;
import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.message.MessageCommonNewsEntity;
import com.priberia.assistant.entity.message.MessageCountEntity;
import com.priberia.assistant.entity.message.MessageDetailEntity;
import com.priberia.assistant.entity.message.MessageListEntity;
import com.priberia.assistant.entity.message.MessageTypeEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The path of msgAllMsgRead starts with a slash, so Retrofit resolves it against the host root and
 * drops any path in the base URL. The other msg paths and the api/notice paths append to the base
 * URL path.
 */
public interface MessageApiService {
    /**
     * 点评回复列表
     *
     * @return MessageCommonNewsEntity
     */
    @GET("api/notice/comment/list")
    Call<MessageCommonNewsEntity> getMessageCommentList(@QueryMap Map<String, String> params);

    /**
     * 账目变动列表
     *
     * @return MessageCommonNewsEntity
     */
    @GET("api/notice/account/list")
    Call<MessageCommonNewsEntity> getBalanceList(@QueryMap Map<String, String> params);

    /**
     * 新闻推荐列表
     *
     * @return MessageCommonNewsEntity
     */
    @GET("api/notice/news/list")
    Call<MessageCommonNewsEntity> getMessageNewsList(@QueryMap Map<String, String> params);

    /**
     * 机构公告消息
     *
     * @return MessageCommonNewsEntity
     */
    @GET("api/notice/message/list")
    Call<MessageCommonNewsEntity> getMessageNoticeList(@QueryMap Map<String, String> params);

    /**
     * 定时报告检索列表
     *
     * @return MessageCommonNewsEntity
     */
    @GET("api/notice/report/list")
    Call<MessageCommonNewsEntity> getMessageReportList(@QueryMap Map<String, String> params);

    /**
     * 点评消息标记已读
     *
     * @return BaseEntity
     */
    @POST("api/notice/comment/read")
    @FormUrlEncoded
    Call<BaseEntity> readCommentMessage(@FieldMap Map<String, String> params);

    /**
     * 新闻消息标记已读
     *
     * @return BaseEntity
     */
    @POST("api/notice/news/read")
    @FormUrlEncoded
    Call<BaseEntity> readNewsMessage(@FieldMap Map<String, String> params);

    /**
     * 定时任务消息标记已读
     *
     * @return BaseEntity
     */
    @POST("api/notice/report/read")
    @FormUrlEncoded
    Call<BaseEntity> readReportMessage(@FieldMap Map<String, String> params);

    /**
     * 机构公告消息标记已读
     *
     * @return BaseEntity
     */
    @POST("api/notice/message/read")
    @FormUrlEncoded
    Call<BaseEntity> readNoticeMessage(@FieldMap Map<String, String> params);

    //----------新结算消息----

    @POST("/msg/all_msg_read")
    @FormUrlEncoded
    Call<JsonObject> msgAllMsgRead(@FieldMap Map<String, String> params);

    /**
     * Returns a raw JsonObject, so callers read result fields by name and get null for absent
     * ones.
     */
    @POST("msg/change_msg_read")
    @FormUrlEncoded
    Call<JsonObject> msgChangeMsgRead(@FieldMap Map<String, String> params);

    /**
     * Sends its arguments as POST form fields rather than query parameters, unlike the api/notice
     * list calls above.
     */
    @POST("msg/my_category_detail_list")
    @FormUrlEncoded
    Call<MessageListEntity> msgMyCategoryDetailList(@FieldMap Map<String, String> params);

    /**
     * The map holds the form fields for the request body, and the reply converts into
     * MessageTypeEntity.
     */
    @POST("msg/my_category_list")
    @FormUrlEncoded
    Call<MessageTypeEntity> msgMyCategoryList(@FieldMap Map<String, String> params);

    /**
     * NewsApiService.getNewsDetailById also returns MessageDetailEntity, so both replies convert
     * into one shape.
     */
    @POST("msg/my_msg_info")
    @FormUrlEncoded
    Call<MessageDetailEntity> msgMyMsgInfo(@FieldMap Map<String, String> params);

    //-----------------------------
    // New API
    //-----------------------------
    /**
     * 消息数量获取
     *
     * @return MessageCountEntity
     */
    @GET("api/notice/unread/count")
    Call<MessageCountEntity> getUnreadMessageCount();

    /**
     * 账目变动消息标记已读
     *
     * @return BaseEntity
     */
    @POST("api/notice/account/read")
    @FormUrlEncoded
    Call<BaseEntity> readBalanceMessage(@FieldMap Map<String, String> params);
}
