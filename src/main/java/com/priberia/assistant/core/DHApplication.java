/*
 * Sets up the app process. In onCreate it records itself as the static instance, then starts crash
 * catching, crash reporting, player options, push, image loading, the WeChat API and the X5 web
 * engine, in that order. Other classes reach it through get(), which returns null until onCreate
 * has run. It also owns the WeChat API object used for sharing.
 */
package com.priberia.assistant.core;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.priberia.assistant.util.DensityUtil;
import com.priberia.assistant.util.MyCatchException;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.Option;
import tcking.github.com.giraffeplayer2.PlayerManager;

public class DHApplication extends MultiDexApplication {

    private static DHApplication application;
    private IWXAPI iwxapi;

    public DHApplication() {
        super();
    }

    public static DHApplication get() {
        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // load.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Creates and registers the API object on first use if initLib has not already done so, then
     * returns that same instance on every call.
     */
    public IWXAPI getIwxapi() {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return this.iwxapi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that DataBase and other callers of get() work during the setup steps
        // below.
        application = this;

        MyCatchException.getInstance().init(this.getApplicationContext());
        CrashReport.initCrashReport(this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);


        GiraffePlayer.debug = true; //debug开启
        GiraffePlayer.nativeDebug = false; //ijkplayer native底层日志开启,注意:debug如果关闭,则这个值不生效
        PlayerManager.getInstance().getDefaultVideoInfo().addOption(Option.create(1, "multiple_requests", 1L));

        initPush();
        initLib();
        initX5web();
    }

    private void initX5web() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Starts asynchronously; the callback only logs the outcome.
        QbSdk.initX5Environment(this.getApplicationContext(), cb);
    }

    private void initPush() {
        JPushInterface.setDebugMode(true);
    }

    private void initLib() {
        DensityUtil.init();
        Fresco.initialize(this);
        // Creates and registers the API object eagerly at startup, so getIwxapi normally finds it
        // ready.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
