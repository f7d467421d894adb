/*
 * Holds app-wide static state and helpers: stored login data, option lookups loaded from the
 * server, cinema filter selections, and WeChat sharing. The login token, user info, login info and
 * user ID live in the shared preferences that DataBase returns, and each is read and written
 * through a getter and setter pair. checkUser and responseCheck send the user to UserLoginActivity
 * when the token is empty or a known error code arrives. loadOptionsData fills the OPTIONS_* maps
 * asynchronously, so they stay empty until the server answers. Sharing goes from showSharePanel to
 * onShareItem and then to one of four WeChat senders, each using DHApplication's API object.
 */
package com.priberia.assistant.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.WholesaleApiCall;
import com.priberia.assistant.entity.common.MyScheme;
import com.priberia.assistant.entity.user.UserInfo;
import com.priberia.assistant.entity.user.UserLoginEntity;
import com.priberia.assistant.entity.wholesale.SysListOptionsEntity;
import com.priberia.assistant.entity.wholesale.WholesaleRegionSelectEntity;
import com.priberia.assistant.ui.user.UserLoginActivity;
import com.priberia.assistant.util.SchemeUtil;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.curzbin.library.BottomDialog;
import me.curzbin.library.Item;
import me.curzbin.library.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Common {


    public static String USER_ID;


    private static final String TAG = "COMMON";
    public final static int LOGIN_RESULT_FLAG = 1;
    //微信消息类型定义
    public static String TYPE_TEXT = "text";
    public static String TYPE_IMG = "img";
    public static String TYPE_MUSIC = "music";
    public static String TYPE_VIDEO = "video";
    public static String TYPE_WEB_PAGE = "webpage";
    public static String TYPE_APP_DATA = "appdata";
    public static String TYPE_EMOJI = "emoji";


    //微信消息发送的方式
    public static final String SHARE_ID_MOMENTS = "moments";
    public static final String SHARE_ID_FRIENDS = "friends";


    public static Integer ME_INFO_UID_START = 10;
    public static Integer ME_INFO_UID_END = 40;


    //Property
    public static Map<Integer, String> OPTIONS_DISKIMAGE_ATTR = new HashMap<>();
    /**
     * These maps go from an option's integer value to its display text; loadOptionsData fills them
     * by type name.
     */
    public static Map<Integer, String> OPTIONS_IMAGE_TYPE = new HashMap<>();
    public static Map<Integer, String> OPTIONS_FRAME_TYPE = new HashMap<>();
    public static Map<Integer, String> OPTIONS_LANGUAGE_TYPE = new HashMap<>();
    public static Map<Integer, String> OPTIONS_SOUND_TYPE = new HashMap<>();

    /**
     * Null until assigned, since neither list has an initializer.
     */
    public static List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> REGION_PROVINCE_DATA;
    public static List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> REGION_CITY_DATA;


    //验证码验证时间
    public static int CODE_TIMING = 60;
    //消息未读数量
    public static int MESSAGE_UNREAD_COUNT = 0;

    //验证码发送时间
    public static String CODE_REQUEST_TIME = "";

    public static String VERSION_INFO = "online_2.0.23";

    //判断公司的标识
    public static boolean is_company_boxoffice    =   false;  //是否有票房
    public static boolean is_company_delivery     =   false;  //是否有出货
    public static boolean is_company_settlement   =   false;  //是否有分账


    public static JsonObject USER_LIST_MY_ROLE_JSON           =   new JsonObject(); //我的角色数组
    public static JsonArray CHECK_GET_MY_CHECKC_TYPE_JSON     =   new JsonArray();  //我的类型数组



    //区域过滤数组
    public static Set<String> cinema_chains        =   new HashSet<>();     //过滤条件本地存储
    public static Set<String> cinema_companies     =   new HashSet<>();

    /**
     * Each filter set holds selected values as strings, so adding a value twice keeps one copy.
     * Because they are static, selections last across screens for the life of the process.
     */
    public static Set<String> cinema_status        =   new HashSet<>();
    public static Set<String> cinema_shengs        =   new HashSet<>();
    public static Set<String> cinema_shis          =   new HashSet<>();
    public static Set<String> cinema_xians         =   new HashSet<>();
    public static Set<String> cinema_cities        =   new HashSet<>();
    public static Set<String> cinema_address       =   new HashSet<>();

    //4D
    public static Set<String> cinema_sound_types    =   new HashSet<>();
    public static Set<String> cinema_block_types    =   new HashSet<>();
    public static Set<String> cinema_effect_4ds     =   new HashSet<>();
    public static Set<String> cinema_effect_screents    =   new HashSet<>();
    public static Set<String> cinema_frame_type         =   new HashSet<>();
    public static JsonObject cinema_chains_list;
    public static JsonObject cinema_trusts_list;




    public static HashMap<String, JsonObject> CINEMA_SELECT_OPTION_TRUSTS = new HashMap<String, JsonObject>();
    public static HashMap<String, JsonObject> CINEMA_SELECT_OPTION_CHAIN  = new HashMap<String, JsonObject>();

    public static HashMap<String, JsonObject> CINEMA_SELECT_OPTION_PROVINCE_CITY = new HashMap<String, JsonObject>();
    public static HashMap<String, JsonObject> CINEMA_SELECT_OPTION_CITY     =   new HashMap<String, JsonObject>();
    public static HashMap<String, JsonObject> CINEMA_SELECT_OPTION_PROVINCE =   new HashMap<String, JsonObject>();


    public static HashMap<Integer, String> OPTIONS_EFFECT_4D_TYPE = new HashMap<>();
    public static HashMap<Integer, String> OPTIONS_EFFECT_SCREENT_TYPE = new HashMap<>();


    public static HashMap<Integer, String> OPTIONS_SERVER_OWNER_TYPE  = new HashMap<>(); //服务类型

    public static HashMap<Integer, String> OPTIONS_DISKIMAGE_ATTR_TYPE  = new HashMap<>(); //磁盘属性

    /**
     * LinkedHashMap keeps keys in insertion order, so iterating returns them in the order they
     * were added.
     */
    public static LinkedHashMap<String,Integer> OPTIONS_LEAVE_TYPE = new LinkedHashMap<>();  //加载的等级数组



    /**
     * Maps an option type name to that type's value-to-text map. loadOptionsData stores the same
     * map objects, not copies, so later puts into OPTIONS_LANGUAGE_TYPE and the others show
     * through here. The effect_4d, effect_screent and server_owner maps are not registered in it.
     */
    public static HashMap<String, Map<Integer, String>> OPTIONS_DISK_TYPE = new HashMap<>();

    public static HashMap<String, List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem>> cinema_province_city = new HashMap<>();


    /**
     * setCurrentUserInfo sets this to true when the stored company type changes. It stays true
     * until setCompanyChangedUsed clears it, so a reader can react exactly once.
     */
    public static boolean isCompanyChanged = false;

    public static boolean isCompanyChanged() {
        return isCompanyChanged;
    }

    public static void setCompanyChangedUsed() {
        isCompanyChanged = false;
    }

    /**
     * Returns true when a token is stored. Otherwise it opens the login screen and returns false,
     * so callers should stop their action on false. The token is written by updateUserToken.
     */
    public static boolean checkUser(Activity activity) {
        String userToken = DataBase.getSharedPreferences().getString("STORAGE_USER_TOKEN", "");
        if (userToken.isEmpty()) {
            Intent intent = new Intent(activity, UserLoginActivity.class);
            activity.startActivity(intent);
            return false;
        }
        return true;
    }


    /**
     * Requests every option list and sorts each returned item into a map by its type string. The
     * call is asynchronous: this method returns at once and the maps fill later, so code that
     * reads them right after calling may find them empty.
     */
    public static void loadOptionsData() {

        WholesaleApiCall.sysListOptions("").enqueue(new Callback<SysListOptionsEntity>() {
            @Override
            public void onResponse(Call<SysListOptionsEntity> call, Response<SysListOptionsEntity> response) {
                // Only HTTP 200 is handled; any other status leaves the maps as they were.
                if (response.code() == 200) {
                    SysListOptionsEntity sysListOptionsEntity = response.body();
                    // The maps are not cleared first, so a repeat load merges into earlier
                    // entries, and a value repeated within one type keeps the last display text.
                    // Items with other types are skipped. Example: an item with type sound_type,
                    // value 2 and display X is stored in OPTIONS_SOUND_TYPE as 2 to X.
                    for (int i = 0; i < sysListOptionsEntity.result.size(); i++) {
                        SysListOptionsEntity.SysListOptionsItem item = sysListOptionsEntity.result.get(i);

                        if (item.type.equals("language_type")) {
                            OPTIONS_LANGUAGE_TYPE.put(item.value, item.display);

                        } else if (item.type.equals("sound_type")) {
                            OPTIONS_SOUND_TYPE.put(item.value, item.display);

                        } else if (item.type.equals("image_type")) {
                            OPTIONS_IMAGE_TYPE.put(item.value, item.display);

                        } else if (item.type.equals("frame_type")) {
                            OPTIONS_FRAME_TYPE.put(item.value, item.display);
                        }else if(item.type.equals("effect_4d")){
                            OPTIONS_EFFECT_4D_TYPE.put(item.value,item.display);
                        }else if(item.type.equals("effect_screent")){
                            OPTIONS_EFFECT_SCREENT_TYPE.put(item.value,item.display);
                        }else if(item.type.equals("server_owner")){
                            OPTIONS_SERVER_OWNER_TYPE.put(item.value,item.display);
                        }else if(item.type.equals("diskimage_attr")){
                            OPTIONS_DISKIMAGE_ATTR_TYPE.put(item.value,item.display);
                        }
                    }

                    // These are the same map instances on every load, so registering them again
                    // just replaces each key with itself.
                    OPTIONS_DISK_TYPE.put("language_type", OPTIONS_LANGUAGE_TYPE);
                    OPTIONS_DISK_TYPE.put("sound_type", OPTIONS_SOUND_TYPE);
                    OPTIONS_DISK_TYPE.put("image_type", OPTIONS_IMAGE_TYPE);
                    OPTIONS_DISK_TYPE.put("frame_type", OPTIONS_FRAME_TYPE);
                    OPTIONS_DISK_TYPE.put("diskimage_attr", OPTIONS_DISKIMAGE_ATTR_TYPE);

                }
            }

            // Network failures are ignored and not retried, so the maps keep whatever they held
            // before.
            @Override
            public void onFailure(Call<SysListOptionsEntity> call, Throwable t) {

            }
        });
    }


    /**
     * Returns false and shows the matching message when the code is a key in AppConfig.CODE_HASH,
     * and true otherwise, so true means no known error. Code 210003 also opens the login screen.
     * The long is boxed to Long for the lookup, so it matches only if the map's keys are Long
     * values.
     */
    public static boolean responseCheck(long code, Context context) {
        if (AppConfig.CODE_HASH.containsKey(code)) {
            ToastUtils.showToastShort(AppConfig.CODE_HASH.get(code));
            if (code == 210003) {
                Intent intent = new Intent(context, UserLoginActivity.class);
                context.startActivity(intent);
            }
            return false;
        }

        return true;
    }


    public static void updateUserToken(String userToken) {
        // commit writes synchronously and returns false if the write fails. A failure is only
        // logged and is not reported to the caller.
        boolean result = DataBase.getSharedPreferences().edit().putString("STORAGE_USER_TOKEN", userToken).commit();
        if (!result) {
            Log.d(TAG, "Save user information failed!");
        }
    }

    /**
     * Returns a fresh UserInfo with default fields when nothing is stored; otherwise it returns
     * the stored JSON parsed by Gson.
     */
    public static UserInfo getCurrentUserInfo() {
        String json = DataBase.getSharedPreferences().getString("STORAGE_USER_INFO", "");
        UserInfo userInfo;
        if (TextUtils.isEmpty(json)) {
            userInfo = new UserInfo();
        } else {
            userInfo = new Gson().fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    /**
     * Serialises the whole login entity to JSON under its own key, separate from user info;
     * getLoginInfo reads it back.
     */
    public static void setLoginInfo(UserLoginEntity loginInfo) {
        boolean result = DataBase.getSharedPreferences().edit().putString("STORAGE_LOGIN_INFO", new Gson().toJson(loginInfo)).commit();
        if (!result) {
            Log.d(TAG, "Save user information failed!");
        }
    }

    /**
     * Like getCurrentUserInfo, it falls back to an empty entity when nothing is stored.
     */
    public static UserLoginEntity getLoginInfo() {
        String json = DataBase.getSharedPreferences().getString("STORAGE_LOGIN_INFO", "");
        UserLoginEntity loginInfo;
        if (TextUtils.isEmpty(json)) {
            loginInfo = new UserLoginEntity();
        } else {
            loginInfo = new Gson().fromJson(json, UserLoginEntity.class);
        }
        return loginInfo;
    }

    /**
     * The stored company type must be read before the put below, or both reads would see the new
     * value. The flag is raised only when a non-empty type was already stored and the new one
     * differs, so the first save after login does not raise it. Example: stored A with new B sets
     * the flag; stored empty with new B does not.
     */
    public static void setCurrentUserInfo(UserInfo userInfo) {
        if (!TextUtils.isEmpty(Common.getCurrentUserInfo().company_type)) {
            if (!userInfo.company_type.equals(Common.getCurrentUserInfo().company_type)) {
                isCompanyChanged = true;
            }
        }
        boolean result = DataBase.getSharedPreferences().edit().putString("STORAGE_USER_INFO", new Gson().toJson(userInfo)).commit();
        if (!result) {
            Log.d(TAG, "Save user information failed!");
        }
    }

    public static long getCurrentUserID() {
        // Returns -1 when no ID has been stored.
        return DataBase.getSharedPreferences().getLong("STORAGE_USER_ID", -1);
    }

    public static void setCurrentUserID(long userID) {
        DataBase.getSharedPreferences().edit().putLong("STORAGE_USER_ID", userID).commit();
    }

    public static String getCurrentUserToken() {
        return DataBase.getSharedPreferences().getString("STORAGE_USER_TOKEN", "");
    }


    /**
     * Opens the given address in WebViewActivity through the url extra.
     */
    public static void actionToUrl(Context context, String Url) {
        Intent intentWeb = new Intent(context, WebViewActivity.class);
        intentWeb.putExtra("url", Url);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) intentWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // e.g. from MyReceiver
        context.startActivity(intentWeb);
    }

    /**
     * Shows a bottom sheet built from the share menu and passes the tapped item's ID and the
     * captured entity to onShareItem. The parameters are final so the anonymous listener can use
     * them.
     */
    public static void showSharePanel(final ShareEntity entity, final Context context) {
        BottomDialog dialog = new BottomDialog(context)
                .title("分享到")
                .layout(1)
                .orientation(LinearLayout.VERTICAL)
                .inflateMenu(R.menu.share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        onShareItem(item.getId(), entity);
                    }
                });
        dialog.show();

    }

    /**
     * Picks the sender from the entity's shareType and the tapped menu ID: moments posts to the
     * WeChat timeline and friends posts to a chat session. Any other type or ID does nothing.
     */
    private static void onShareItem(int id, ShareEntity entity) {
        if (entity.shareType == ShareEntity.SHARE_TYPE_URL) {
            if (id == R.id.moments) {
                shareUrlToWechatMoments(entity);
            }
            if (id == R.id.friends) {
                shareUrlToWechatFriends(entity);
            }
        }
        if (entity.shareType == ShareEntity.SHARE_TYPE_IMG) {
            if (id == R.id.moments) {
                shareIMGToWechatMoments(entity);
            }
            if (id == R.id.friends) {
                shareIMGToWechatFriends(entity);
            }
        }

    }

    /**
     * Image shares pass imageUrl as the image file path and set no title or description.
     */
    private static void shareIMGToWechatMoments(ShareEntity entity) {
        WXImageObject object = new WXImageObject();
        object.imagePath = entity.imageUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = object;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(TYPE_IMG);
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        DHApplication.get().getIwxapi().sendReq(req);
    }

    private static void shareIMGToWechatFriends(ShareEntity entity) {
        WXImageObject object = new WXImageObject();
        object.imagePath = entity.imageUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = object;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(TYPE_IMG);
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        DHApplication.get().getIwxapi().sendReq(req);
    }


    /**
     * Link shares carry a title and description. The friends variant targets a chat session, and
     * the moments variant below targets the timeline.
     */
    private static void shareUrlToWechatFriends(ShareEntity entity) {
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = entity.shareUrl;
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = entity.shareTitle;
        msg.description = entity.shareDescription;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(TYPE_WEB_PAGE);
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        DHApplication.get().getIwxapi().sendReq(req);
    }

    private static void shareUrlToWechatMoments(ShareEntity entity) {
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = entity.shareUrl;
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = entity.shareTitle;
        msg.description = entity.shareDescription;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(TYPE_WEB_PAGE);
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        DHApplication.get().getIwxapi().sendReq(req);
    }

    /**
     * Builds a request tag from the type plus the current milliseconds, so two shares of one type
     * differ unless made in the same millisecond. Example: type img at millisecond 123 gives
     * img123, and a null type gives just 123.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Does nothing for an empty or null link. Web addresses open in the in-app browser. Any other
     * link is appended to the app's own scheme prefix and parsed by SchemeUtil, and the screen it
     * names is started with the parsed id and cooperatorId extras.
     */
    public static void actionJump(Context context, String link) {
        if (!TextUtils.isEmpty(link)) {
            // Built before the branch but used only for links that are not web addresses.
            String url = String.format("hyassistant://deeplink.example/app%s", link);
            MyScheme myScheme;
            if (link.startsWith("http://") || link.startsWith("https://")) {
                actionToUrl(context, link);
            } else {
                myScheme = SchemeUtil.parseScheme(url);
                Intent intent = new Intent(context, myScheme.getEntityClass());
                intent.putExtra("id", myScheme.getId());
                intent.putExtra("cooperatorId", myScheme.getFilmSide_uid());
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }


}
