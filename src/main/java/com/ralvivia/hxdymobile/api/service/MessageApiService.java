package com.ralvivia.hxdymobile.api.service;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.message.MessageCommonNewsEntity;
import com.ralvivia.hxdymobile.entity.message.MessageCountEntity;
import com.ralvivia.hxdymobile.entity.message.MessageDetailEntity;
import com.ralvivia.hxdymobile.entity.message.MessageListEntity;
import com.ralvivia.hxdymobile.entity.message.MessageTypeEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/*
 *   @interface 请求
 */
public interface MessageApiService {
    /**
     * 获取信息列表1---报表推送
     */
    @GET("api/notice/report/list")
    Call<MessageCommonNewsEntity> getMessageReportList(@QueryMap Map<String, String> params);

    /**
     * 获取信息列表2---Comment评论列表
     */
    @GET("api/notice/comment/list")
    Call<MessageCommonNewsEntity> getMessageCommentList(@QueryMap Map<String, String> params);

    /**
     * 获取信息列表3---News推荐列表
     */
    @GET("api/notice/news/list")
    Call<MessageCommonNewsEntity> getMessageNewsList(@QueryMap Map<String, String> params);

    /**
     * 获取信息列表4---Account列表
     */
    @GET("api/notice/account/list")
    Call<MessageCommonNewsEntity> getBalanceList(@QueryMap Map<String, String> params);

    /**
     * 获取信息列表5---Notice列表
     */
    @GET("api/notice/message/list")
    Call<MessageCommonNewsEntity> getMessageNoticeList(@QueryMap Map<String, String> params);

    /**
     * 获取信息未读消息总数
     */
    @GET("api/notice/unread/count")
    Call<MessageCountEntity> getUnreadMessageCount();
    /**
     * 设置Account消息为已读
     */
    @FormUrlEncoded
    @POST("api/notice/account/read")
    Call<BaseEntity> readBalanceMessage(@FieldMap Map<String, String> params);
    /**
     * 设置Comment消息为已读
     */
    @FormUrlEncoded
    @POST("api/notice/comment/read")
    Call<BaseEntity> readCommentMessage(@FieldMap Map<String, String> params);
    /**
     * 设置News消息为已读
     */
    @FormUrlEncoded
    @POST("api/notice/news/read")
    Call<BaseEntity> readNewsMessage(@FieldMap Map<String, String> params);
    /**
     * 设置Notice消息为已读
     */
    @FormUrlEncoded
    @POST("api/notice/message/read")
    Call<BaseEntity> readNoticeMessage(@FieldMap Map<String, String> params);
    /**
     * 设置Report消息为已读
     */
    @FormUrlEncoded
    @POST("api/notice/report/read")
    Call<BaseEntity> readReportMessage(@FieldMap Map<String, String> params);





    /**
     * 全部标记为已读
     */
    @FormUrlEncoded
    @POST("/msg/all_msg_read")
    Call<JsonObject> msgAllMsgRead(@FieldMap Map<String, String> params);

    /**
     * 标记已读
     */
    @FormUrlEncoded
    @POST("msg/change_msg_read")
    Call<JsonObject> msgChangeMsgRead(@FieldMap Map<String, String> params);

    /**
     * 消息详情
     */
    @FormUrlEncoded
    @POST("msg/my_msg_info")
    Call<MessageDetailEntity> msgMyMsgInfo(@FieldMap Map<String, String> params);

    /**
     * 某个类别的消息列表
     */
    @FormUrlEncoded
    @POST("msg/my_category_detail_list")
    Call<MessageListEntity> msgMyCategoryDetailList(@FieldMap Map<String, String> params);

    /**
     * 我的消息
     */
    @FormUrlEncoded
    @POST("msg/my_category_list")
    Call<MessageTypeEntity> msgMyCategoryList(@FieldMap Map<String, String> params);

}
