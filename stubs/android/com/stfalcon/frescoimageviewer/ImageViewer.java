// Stand-in for FrescoImageViewer: a full-screen platform Dialog with a support ViewPager of fresco SimpleDraweeViews, opened at the start position.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ImageViewer {

    private final Dialog dialog;

    private ImageViewer(Dialog dialog) {
        this.dialog = dialog;
    }

    public static class Builder<T> {

        private final Context context;
        private final List<T> images;
        private int startPosition;

        public Builder(Context context, List<T> images) {
            this.context = context;
            this.images = images;
        }

        public Builder<T> setStartPosition(int position) {
            this.startPosition = position;
            return this;
        }

        public ImageViewer show() {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ViewPager pager = new ViewPager(context);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return images.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // Pages here are plain SimpleDraweeViews fit to center, so they cannot be
                    // pinch-zoomed or swiped away. FrescoImageViewer's own pages do zoom, and its
                    // viewer closes on a swipe. Here only the Dialog's back-key handling closes
                    // the viewer.
                    SimpleDraweeView image = new SimpleDraweeView(container.getContext());
                    image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    T item = images.get(position);
                    image.setImageURI(item instanceof Uri ? (Uri) item : Uri.parse(String.valueOf(item)));
                    container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    return image;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            if (startPosition >= 0 && startPosition < images.size()) {
                pager.setCurrentItem(startPosition, false);
            }
            dialog.setContentView(pager);
            dialog.show();
            return new ImageViewer(dialog);
        }
    }
}
