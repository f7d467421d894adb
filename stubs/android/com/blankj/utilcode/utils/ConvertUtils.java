// Stand-in for blankj utilcode's ConvertUtils: dp to px through the platform's DisplayMetrics.
package com.blankj.utilcode.utils;

import android.content.Context;

public class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
