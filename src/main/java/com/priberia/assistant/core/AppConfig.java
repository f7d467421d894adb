package com.priberia.assistant.core;

import android.Manifest;

import java.util.HashMap;
import java.util.Map;

/**
 * Fixed settings: the API's address, the statuses that end a session and the storage permissions.
 */
public class AppConfig {

    /**
     * The API's address; the system property api.base.url points the app at another server.
     */
    public static String getBaseUrl() {
        return System.getProperty("api.base.url", "https://api2.assistant.example/");
    }

    /**
     * Statuses whose message is shown instead of the data; 210001 and 210003 end the session.
     */
    public static final Map<Long, String> CODE_HASH = new HashMap<>();

    static {
        CODE_HASH.put(210001L, "登录已过期，请重新登录");
        CODE_HASH.put(210003L, "您的账号已在其他设备登录，请重新登录");
    }

    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
