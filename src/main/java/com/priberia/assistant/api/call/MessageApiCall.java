/*
 * Wraps the message endpoints as static methods that each create a MessageApiService proxy from
 * the inherited getRetrofit() instance, fill a string map with request parameters and return the
 * Call unexecuted. There are two families: category-based calls that page by page number and mark
 * messages read by id list or by category, and cursor-paged lists for notices, comments, news,
 * reports and balance messages, each with a matching per-id read call. No state is kept between
 * calls.
 */
package com.priberia.assistant.api.call;

import com.google.gson.JsonObject;
import com.priberia.assistant.api.service.MessageApiService;
import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.message.MessageCommonNewsEntity;
import com.priberia.assistant.entity.message.MessageCountEntity;
import com.priberia.assistant.entity.message.MessageDetailEntity;
import com.priberia.assistant.entity.message.MessageListEntity;
import com.priberia.assistant.entity.message.MessageTypeEntity;
import com.priberia.assistant.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class MessageApiCall extends RetrofitUtils {

    /**
     * The id is sent under msg_id as given; a null msgid is put into the map as null.
     */
    public static Call<MessageDetailEntity> msgMyMsgInfo(String msgid) {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);
        Map<String, String> options = new HashMap<>();
        options.put("msg_id", msgid);

        return messageApiService.msgMyMsgInfo(options);
    }

    public static Call<JsonObject> msgChangeMsgRead(String id) {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);
        Map<String, String> options = new HashMap<>();
        // msg_ids takes a bracketed list, so the single id is wrapped by concatenation: id 17
        // becomes [17]. A comma-joined string such as 3,4 would yield [3,4], and a null id yields
        // [null].
        options.put("msg_ids", "[" + id + "]");

        return messageApiService.msgChangeMsgRead(options);
    }

    /**
     * Pages one category's messages by page number rather than by cursor.
     */
    public static Call<MessageListEntity> msgMyCategoryDetailList(String eventCategory, String pageNum, String count) {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);
        Map<String, String> options = new HashMap<>();
        // pageNum and count are already strings and are passed through unchecked under page and
        // pagesize.
        options.put("pagesize", count);
        options.put("category", eventCategory);
        options.put("page", pageNum);

        return messageApiService.msgMyCategoryDetailList(options);
    }

    public static Call<MessageTypeEntity> msgMyCategoryList() {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);
        // Empty map: the category list takes no parameters.
        Map<String, String> options = new HashMap<>();

        return messageApiService.msgMyCategoryList(options);
    }

    public static Call<JsonObject> msgAllMsgRead(String eventCategory) {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);
        Map<String, String> options = new HashMap<>();
        // Unlike msgChangeMsgRead, this sends a category rather than message ids.
        options.put("category", eventCategory);

        return messageApiService.msgAllMsgRead(options);
    }


    /**
     * The unread count request carries no parameter map.
     */
    public static Call<MessageCountEntity> getUnreadMessageCount() {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);

        return messageApiService.getUnreadMessageCount();
    }

    /**
     * First of five cursor-paged list calls with identical parameters, cursor and count sent as
     * decimal strings; only the service method differs, so a paging change must be made in all
     * five.
     */
    public static Call<MessageCommonNewsEntity> getMessageNoticeList(int cursor, int count) {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);

        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));

        return messageApiService.getMessageNoticeList(options);
    }

    public static Call<MessageCommonNewsEntity> getMessageCommentList(int cursor, int count) {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);

        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));

        return messageApiService.getMessageCommentList(options);
    }

    public static Call<MessageCommonNewsEntity> getMessageNewsList(int cursor, int count) {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);

        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));

        return messageApiService.getMessageNewsList(options);
    }

    public static Call<MessageCommonNewsEntity> getMessageReportList(int cursor, int count) {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);

        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));

        return messageApiService.getMessageReportList(options);
    }

    /**
     * Goes through MessageApiService, not the settlement service in BalanceApiCall, and is paged
     * like the other message lists.
     */
    public static Call<MessageCommonNewsEntity> getBalanceList(int cursor, int count) {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);

        Map<String, String> options = new HashMap<>();
        options.put("cursor", String.valueOf(cursor));
        options.put("count", String.valueOf(count));

        return messageApiService.getBalanceList(options);
    }

    /**
     * First of five read calls that send one numeric id under the key id, converted with
     * String.valueOf; each kind of message has its own service method.
     */
    public static Call<BaseEntity> readCommentMessage(long id) {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);

        Map<String, String> options = new HashMap<>();
        options.put("id", String.valueOf(id));

        return messageApiService.readCommentMessage(options);
    }

    public static Call<BaseEntity> readNewsMessage(long id) {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);

        Map<String, String> options = new HashMap<>();
        options.put("id", String.valueOf(id));

        return messageApiService.readNewsMessage(options);
    }

    public static Call<BaseEntity> readNoticeMessage(long id) {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);

        Map<String, String> options = new HashMap<>();
        options.put("id", String.valueOf(id));

        return messageApiService.readNoticeMessage(options);
    }

    public static Call<BaseEntity> readReportMessage(long id) {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);

        Map<String, String> options = new HashMap<>();
        options.put("id", String.valueOf(id));

        return messageApiService.readReportMessage(options);
    }

    /**
     * Read counterpart of getBalanceList.
     */
    public static Call<BaseEntity> readBalanceMessage(long id) {
        MessageApiService messageApiService = getRetrofit().create(MessageApiService.class);

        Map<String, String> options = new HashMap<>();
        options.put("id", String.valueOf(id));

        return messageApiService.readBalanceMessage(options);
    }
}
