/*
 * Decides whether an image load may start for a fragment, context or activity. The fragment and
 * context overloads reduce to the activity check, which rejects a finishing or destroyed activity.
 */
package com.priberia.assistant.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;

public class AndroidLifecycleUtils {

    public static boolean canLoadImage(Fragment fragment) {
        if (fragment == null) {
            return false;
        }

        return canLoadImage(fragment.getActivity());
    }

    public static boolean canLoadImage(Context context) {
        if (context == null) {
            return false;
        }

        if (context instanceof Activity) {
            return canLoadImage((Activity) context);
        }

        // A context that is not an activity has no activity lifecycle to check, so it is always
        // allowed.
        return true;
    }

    public static boolean canLoadImage(Activity activity) {
        if (activity == null) {
            return false;
        }

        // Activity.isDestroyed exists only from API 17, so older devices are judged by isFinishing
        // alone.
        boolean destroyed = Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
        if (destroyed || activity.isFinishing()) {
            return false;
        }

        return true;
    }
}
