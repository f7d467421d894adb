/*
 * Two static helpers that share no state and can be called in any order. checkVersion hands a
 * message and download URL to the AllenVersionChecker library to build and start a download-only
 * update task. getInfo builds a comma-separated description of the device and installed app from
 * the package manager and android.os.Build.
 */
package com.priberia.assistant.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class ActivityUtils {

    /**
     * Builds the task from UIData carrying the fixed title, msg as its body and requestUrl as the
     * file to fetch, attaches a force-update listener, then starts it with excuteMission on the
     * given context.
     */
    public static void checkVersion(final String requestUrl, Context context, String msg) {
        DownloadBuilder builder = AllenVersionChecker.getInstance().downloadOnly(UIData.create().setTitle("版本更新").setContent(msg).setDownloadUrl(requestUrl));
        builder.setForceUpdateListener(new ForceUpdateListener() {
            @Override
            public void onShouldForceUpdate() {

            }
        });
        builder.excuteMission(context);
    }

    /**
     * Returns seven comma-separated fields in fixed order: a constant build tag, SDK level, OS
     * release, model, brand, versionCode and versionName, e.g. tag,28,9,MODEL,BRAND,12,1.2.0. Any
     * exception, such as the package lookup failing, is printed and "" is returned.
     */
    public static String getInfo(Context mContext) {
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            String appversioncode = String.valueOf(info.versionCode);
            String appversionname = info.versionName;
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String systemmodel = Build.MODEL;
            String systemversion = Build.VERSION.RELEASE;
            String systembrand = Build.BRAND;
            String systemsdkversion = Build.VERSION.SDK;
            String building = "android_hxdymobile";
            return String.format("%s,%s,%s,%s,%s,%s,%s", building, systemsdkversion, systemversion, systemmodel, systembrand, appversioncode, appversionname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
