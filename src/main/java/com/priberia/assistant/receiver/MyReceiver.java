package com.priberia.assistant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.priberia.assistant.api.call.MessageApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.common.MyScheme;
import com.priberia.assistant.ui.HomeActivity;
import com.priberia.assistant.ui.balance.BalanceDetailActivity;
import com.priberia.assistant.util.SchemeUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 自定义接收器
 *
 * 如果不定义这个 Receiver，则：
 * 1) 默认用户会打开主界面
 * 2) 接收不到自定义消息
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // A null extras bundle makes printBundle throw here, so the catch below logs it and no
            // branch runs.
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt yields 0 when the key is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

                String extras = bundle.getString("cn.jpush.android.EXTRA");
                // TextUtils.isEmpty is also true for null, so a notification with no extra at all
                // opens the home screen too.
                if (TextUtils.isEmpty(extras)) { //如果后台传空字符串过来，打开首页
                    goHome(context, bundle);
                } else {
                    // JSON errors from goOther, such as a missing link or msg_id key, propagate to
                    // the catch in onReceive, and nothing is opened.
                    goOther(context, extras);
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // Catches exceptions from every branch, including JSONException from goOther, so a bad
            // payload ends in a log line and does not escape the receiver.
            Log.e(TAG, "[MyReceiver] onReceive failed for " + intent.getAction(), e);
        }

    }

    private void goOther(Context context, String extras) throws JSONException {
        JSONObject json = new JSONObject(extras);
        // getString throws JSONException when a key is missing, so both link and msg_id must be
        // present before anything opens.
        String link = json.getString("link");
        String msg_id = json.getString("msg_id");

        String schemeUrl = String.format("hyassistant://deeplink.example/app%s", link);

        // 内部页面
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            // Only links that do not start with http:// or https:// reach this branch.
            MyScheme myScheme = SchemeUtil.parseScheme(schemeUrl);
            Intent intent = new Intent(context, myScheme.getEntityClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // a receiver's context has no task of its own
            intent.putExtra("id", myScheme.getId());
            intent.putExtra("link", link);
            // isInstance on a fresh BalanceDetailActivity is true when the target class is
            // BalanceDetailActivity or one of its supertypes; only then is cooperatorId added.
            if (myScheme.getEntityClass().isInstance(new BalanceDetailActivity())) {
                intent.putExtra("cooperatorId", myScheme.getFilmSide_uid());
            }
            // The activity starts before the read-mark request, so opening the page does not wait
            // on the network.
            context.startActivity(intent);
            //标记为已读
            MessageApiCall.msgChangeMsgRead(msg_id).enqueue(new Callback<JsonObject>() {
                // Both callbacks are empty: the read mark is fire-and-forget, and its result or
                // failure is ignored.
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });
        } else { //外部web
            // External links skip the read-mark call, so only internal pages mark the message
            // read.
            Common.actionToUrl(context, link);
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    /**
     * 通知栏消息点击跳转:打开首页
     *
     * @param context
     * @param bundle
     */
    private void goHome(Context context, Bundle bundle) {
        Intent i = new Intent(context, HomeActivity.class);
        i.putExtras(bundle);
        // NEW_TASK is required when starting from a receiver's context; CLEAR_TOP finishes any
        // activities above an existing HomeActivity in the task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // These two keys hold an int and a boolean, so they are read with typed getters; all
            // other keys go through bundle.get.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A null or empty extra is logged and left out of the output.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each JSON field becomes its own line; for example {"link":"/a","msg_id":"7"}
                    // adds one line for link and one for msg_id, both labelled with the extra key.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON is logged, and the loop moves on to the remaining keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        // Each entry starts with a newline, so an empty bundle gives an empty string.
        return sb.toString();
    }


}
