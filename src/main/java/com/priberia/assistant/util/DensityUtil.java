package com.priberia.assistant.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * dp to pixels and screen sizes; the context-free forms use the display read at init().
 */
public class DensityUtil {

    private static DisplayMetrics metrics;

    public static void init() {
        metrics = Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * metrics.density);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The scale at which the image file fills the screen's width.
     */
    public static float getImageScale(Context context, String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.outWidth <= 0) {
            return 1f;
        }
        return getScreenWidth(context) / (float) options.outWidth;
    }
}
