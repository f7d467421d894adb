/*
 * Receives push SDK broadcasts and acts on each one according to its intent action. Registration,
 * notification-received, rich-push and connection events are only logged, and custom messages are
 * handed to processCustomMessage. An opened notification starts a screen: if it carries an extra
 * JSON string, goOther opens its link either as a web URL or as an in-app activity resolved by
 * SchemeUtil, and only in the in-app case asks the server to mark the message read. Without an
 * extra, goHome brings up HomeActivity with the notification's extras. printBundle builds the log
 * text for every broadcast before the action is checked.
 */
package com.ralvivia.hxdymobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.HomeActivity;
import com.priberia.assistant.api.call.MessageApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.common.MyScheme;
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
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag used by every log call in this class, including the static printBundle.
     */
    private static final String TAG = "JIGUANG-Example";

    /**
     * Handles each push broadcast by its action. Any exception thrown in a branch, including a
     * malformed extra in goOther, is caught and logged at the end of this method and nothing
     * further happens for that broadcast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // getExtras returns null when the intent has no extras; printBundle then throws on the
            // next line and the catch below ends the broadcast.
            Bundle bundle = intent.getExtras();
            // Logging comes before the action check, so the extras of every broadcast, handled or
            // not, are walked by printBundle.
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the key is absent, so a missing ID is logged as 0.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                // TextUtils.isEmpty treats both null and "" as empty, so a missing EXTRA key also
                // leads to goHome.
                if (!TextUtils.isEmpty(extra)) {
                    goOther(context, extra);
                } else {
                    goHome(context, bundle);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            Log.e(TAG, "[MyReceiver] onReceive failed - " + intent.getAction(), e);

        }

    }

    private void processCustomMessage(Context context, Bundle bundle) {

    }

    /**
     * Needs extra to be a JSON object with "link" and "msg_id" fields; getString throws
     * JSONException if either is missing, and onReceive's catch then logs it, so no screen opens
     * and no read mark is sent.
     */
    private void goOther(Context context, String extra) throws JSONException {
        JSONObject jsonObject = new JSONObject(extra);
        String link = jsonObject.getString("link");
        String msg_id = jsonObject.getString("msg_id");
        // The link is appended to the app scheme prefix unchanged, e.g. a link "/balance/detail"
        // becomes the prefix followed by "/balance/detail"; the result is used only in the in-app
        // branch.
        String callbackUrl = String.format("hyassistant://ralvivia.com/app%s", link);
        // A link starting with http:// or https:// opens as a URL. The read-mark request below is
        // sent only from the other branch, after an in-app screen is started.
        if(link.startsWith("http://") || link.startsWith("https://")){
            Common.actionToUrl(context,link);
        }else {
            // SchemeUtil supplies the target activity class and the id; the raw link is passed as
            // well so the target screen can read it.
            MyScheme scheme = SchemeUtil.parseScheme(callbackUrl);
            Intent mIntent = new Intent(context, scheme.getEntityClass());
            mIntent.putExtra("id", scheme.getId());
            mIntent.putExtra("link", link);
            // A receiver's Context is not an Activity, and starting an activity from such a
            // context needs FLAG_ACTIVITY_NEW_TASK.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // cooperatorId is added only when a new BalanceDetailActivity instance belongs to the
            // resolved class, i.e. when the target is the balance detail screen or a subclass of
            // it.
            if (scheme.getEntityClass().isInstance(new BalanceDetailActivity())) {
                mIntent.putExtra("cooperatorId", scheme.getFilmSide_uid());
            }
            context.startActivity(mIntent);
            // Sent after startActivity has been called; both callbacks are empty, so the outcome
            // of the read-mark request has no effect here and is not retried.
            MessageApiCall.msgChangeMsgRead(msg_id).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // NOTIFICATION_ID and CONNECTION_CHANGE are read with their typed getters and EXTRA is
        // expanded as JSON; any other key is printed through bundle.get and string concatenation.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds no line to the output; it is only noted in the log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key gets its own line, e.g. {"link":"/a","msg_id":"7"}
                    // yields "key:cn.jpush.android.EXTRA, value: [link - /a]" and "... [msg_id -
                    // 7]"; optString turns non-string values into text.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; that key adds nothing and the loop goes on
                    // with the other keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        // An empty bundle gives "".
        return sb.toString();
    }

    /**
     * Copies every notification extra onto the HomeActivity intent; CLEAR_TOP removes activities
     * above an existing HomeActivity in its task, and NEW_TASK is needed because the context comes
     * from a receiver.
     */
    private void goHome(Context context, Bundle bundle) {
        Intent i = new Intent(context, HomeActivity.class);
        i.putExtras(bundle);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

    }
}
