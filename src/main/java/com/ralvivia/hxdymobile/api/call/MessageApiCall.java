/*
 * Builds Retrofit calls for the message features: category lists, per-category detail lists, read
 * marking, the unread count, and the notice, comment, news, report and balance feeds. Each static
 * method creates MessageApiService from getRetrofit(), usually fills a string parameter map, and
 * returns the Call unexecuted. The caller therefore decides when to execute or enqueue it.
 */
package com.ralvivia.hxdymobile.api.call;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.api.service.MessageApiService;
import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.message.MessageCommonNewsEntity;
import com.ralvivia.hxdymobile.entity.message.MessageCountEntity;
import com.ralvivia.hxdymobile.entity.message.MessageDetailEntity;
import com.ralvivia.hxdymobile.entity.message.MessageListEntity;
import com.ralvivia.hxdymobile.entity.message.MessageTypeEntity;
import com.ralvivia.hxdymobile.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class MessageApiCall extends RetrofitUtils {

	public static Call<MessageDetailEntity> msgMyMsgInfo(String id) {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);

		Map<String, String> params = new HashMap<>();
		// The caller's id is sent under the key msg_id, not under id as in the read*Message
		// methods.
		params.put("msg_id", id);
		return mService.msgMyMsgInfo(params);
	}

	public static Call<JsonObject> msgChangeMsgRead(String id) {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);

		Map<String, String> params = new HashMap<>();
		// The single id is wrapped in brackets to form a one-element list as text, so id "42" is
		// sent as msg_ids "[42]". Because id is a String, '[' + id concatenates rather than adding
		// numbers.
		params.put("msg_ids", '[' + id + ']');
		return mService.msgChangeMsgRead(params);

	}

	//用户消息详细信息
	public static Call<MessageListEntity> msgMyCategoryDetailList(String category, String page, String pagesize) {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);
		Map<String, String> params = new HashMap<>();
		// page and pagesize arrive already as strings and are sent as given, unlike the int cursor
		// and count of the feed methods below.
		params.put("pagesize", pagesize);
		params.put("category", category);
		params.put("page", page);
		return mService.msgMyCategoryDetailList(params);
	}

	//获取消息列表
	public static Call<MessageTypeEntity> msgMyCategoryList() {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);
		Map<String, String> params = new HashMap<>();
		// An empty map is passed, because the category list needs no arguments from here.
		return mService.msgMyCategoryList(params);
	}


	//修改用户阅读情况
	public static Call<JsonObject> msgAllMsgRead(String category) {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);
		Map<String, String> params = new HashMap<>();
		// Targets a whole category by its name, unlike msgChangeMsgRead, which targets one id.
		params.put("category", category);
		return mService.msgAllMsgRead(params);

	}

	/**
	 * Calls getUnreadMessageCount with no parameters and returns its MessageCountEntity call.
	 */
	public static Call<MessageCountEntity> getUnreadMessageDetail() {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);
		return mService.getUnreadMessageCount();
	}

	/**
	 * This method and the next four feed methods share one shape: the int cursor and count become
	 * decimal text, so cursor 40 with count 20 sends "40" and "20". Only the service method they
	 * call differs.
	 */
	public static Call<MessageCommonNewsEntity> getMessageNoticeList(int cursor, int count) {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("cursor", String.valueOf(cursor));
		params.put("count", String.valueOf(count));
		return mService.getMessageNoticeList(params);
	}

	public static Call<MessageCommonNewsEntity> getMessageCommentList(int cursor, int count) {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("cursor", String.valueOf(cursor));
		params.put("count", String.valueOf(count));
		return mService.getMessageCommentList(params);
	}

	public static Call<MessageCommonNewsEntity> getMessageNewsList(int cursor, int count) {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("cursor", String.valueOf(cursor));
		params.put("count", String.valueOf(count));
		return mService.getMessageNewsList(params);
	}

	public static Call<MessageCommonNewsEntity> getMessageReportList(int cursor, int count) {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("cursor", String.valueOf(cursor));
		params.put("count", String.valueOf(count));
		return mService.getMessageReportList(params);
	}

	/**
	 * Balance messages come through the message service, separately from BalanceApiCall's
	 * settlement endpoints.
	 */
	public static Call<MessageCommonNewsEntity> getBalanceList(int cursor, int count) {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("cursor", String.valueOf(cursor));
		params.put("count", String.valueOf(count));
		return mService.getBalanceList(params);
	}

	/**
	 * This method and the next four read methods take a long id and send it as text under the key
	 * id, so 1024L becomes "1024". Each one calls the service method for its own feed.
	 */
	public static Call<BaseEntity> readCommentMessage(long id) {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		return mService.readCommentMessage(params);
	}

	public static Call<BaseEntity> readNewsMessage(long id) {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		return mService.readNewsMessage(params);
	}

	public static Call<BaseEntity> readNoticeMessage(long id) {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		return mService.readNoticeMessage(params);
	}

	public static Call<BaseEntity> readReportMessage(long id) {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		return mService.readReportMessage(params);
	}

	public static Call<BaseEntity> readBalanceMessage(long id) {
		MessageApiService mService = getRetrofit().create(MessageApiService.class);
		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		return mService.readBalanceMessage(params);
	}

}
