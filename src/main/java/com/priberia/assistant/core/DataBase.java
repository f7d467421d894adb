/*
 * Returns the app's private SharedPreferences file, named after the package.
 * DHApplication.onCreate must have run first.
 */
package com.priberia.assistant.core;

import android.content.Context;
import android.content.SharedPreferences;

public class DataBase {

    public static SharedPreferences getSharedPreferences() {
        String package_name = DHApplication.get().getPackageName();
        return DHApplication.get().getSharedPreferences(package_name, Context.MODE_PRIVATE);
    }
}
