// Stand-in for donkingliang ImageSelector: start() opens ImageSelectorActivity with startActivityForResult; it hands on to the platform's ACTION_GET_CONTENT picker and returns the paths (earlier selection first) under "select_result".
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {

    /** The key under which the caller's onActivityResult reads the picked paths. */
    public static final String SELECT_RESULT = "select_result";

    private ImageSelector() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private boolean single;
        private int maxSelectCount = 9;
        private ArrayList<String> selected;

        private Builder() {
        }

        /** The platform picker offers no camera entry; the flag is accepted and not used. */
        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /** These paths come back first in the result, ahead of the newly picked ones. */
        public Builder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        /** The platform picker shows its own previews; the flag is accepted and not used. */
        public Builder setViewImage(boolean viewImage) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.EXTRA_MAX, single ? 1 : maxSelectCount);
            intent.putStringArrayListExtra(ImageSelectorActivity.EXTRA_SELECTED,
                    single || selected == null ? new ArrayList<String>() : new ArrayList<>(selected));
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
