// Stand-in for lijunguan imgselector: startSelect() opens the donkingliang ImageSelector stand-in's screen with
// startActivityForResult (4132); it hands on to the platform's ACTION_GET_CONTENT picker and returns the picked
// images, copied to the cache dir, under "selected_result".
package io.github.lijunguan.imgselector;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {

    /** The request code and the key the caller's onActivityResult reads. */
    public static final int REQUEST_SELECT_IMAGE = 4132;
    public static final String SELECTED_RESULT = "selected_result";

    private int maxCount = 9;

    private ImageSelector() {
    }

    public static ImageSelector getInstance() {
        return new ImageSelector();
    }

    public ImageSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** The platform picker has no select model of its own; the max count decides single or multiple. */
    public ImageSelector setSelectModel(int selectModel) {
        return this;
    }

    /** The platform picker offers no camera entry; the flag is accepted and not used. */
    public ImageSelector setShowCamera(boolean showCamera) {
        return this;
    }

    public void startSelect(Activity activity) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX, maxCount);
        intent.putExtra(ImageSelectorActivity.EXTRA_RESULT_KEY, SELECTED_RESULT);
        activity.startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }
}
