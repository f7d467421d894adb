// Stand-in for blankj utilcode's ScreenUtils: the screen width from the platform's DisplayMetrics.
package com.blankj.utilcode.utils;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
