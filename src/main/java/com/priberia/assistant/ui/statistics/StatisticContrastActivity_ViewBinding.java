/*
 * Connects StatisticContrastActivity's thirteen view fields to the views of its layout, and clears
 * them again on unbind. Each lookup goes by resource id. The three tab underlines are fetched as
 * plain views; the rest are checked against their declared types. A missing or mistyped view fails
 * at bind time with the field name in the message. unbind nulls every field and the stored target,
 * so a second call throws IllegalStateException.
 */
package com.priberia.assistant.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

/**
 * Binds views from layout resources by ButterKnife
 */

public class StatisticContrastActivity_ViewBinding<T extends StatisticContrastActivity> implements Unbinder {
    /**
     * The activity whose fields are bound; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    @UiThread
    public StatisticContrastActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
        target.rightIV = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'rightIV'", ImageView.class);
        target.dayLL = Utils.findRequiredViewAsType(source, R.id.ll_statistic_detail_tab_day, "field 'dayLL'", LinearLayout.class);
        target.lineLL = Utils.findRequiredViewAsType(source, R.id.ll_statistic_detail_tab_line, "field 'lineLL'", LinearLayout.class);
        target.movieLL = Utils.findRequiredViewAsType(source, R.id.ll_statistic_detail_tab_movie, "field 'movieLL'", LinearLayout.class);
        target.dayTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_detail_tab_day, "field 'dayTV'", TextView.class);
        target.lineTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_detail_tab_line, "field 'lineTV'", TextView.class);
        target.movieTV = Utils.findRequiredViewAsType(source, R.id.tv_statistic_detail_tab_movie, "field 'movieTV'", TextView.class);
        // The underlines are declared as plain View, so they are looked up without a type check.
        target.dayV = Utils.findRequiredView(source, R.id.v_statistic_detail_tab_day, "field 'dayV'");
        target.lineV = Utils.findRequiredView(source, R.id.v_statistic_detail_tab_line, "field 'lineV'");
        target.movieV = Utils.findRequiredView(source, R.id.v_statistic_detail_tab_movie, "field 'movieV'");
        target.contentVP = Utils.findRequiredViewAsType(source, R.id.vp_statistic_contrast_detail_content, "field 'contentVP'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since the first unbind has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.backIV = null;
        target.titleTV = null;
        target.rightIV = null;
        target.dayLL = null;
        target.lineLL = null;
        target.movieLL = null;
        target.dayTV = null;
        target.lineTV = null;
        target.movieTV = null;
        target.dayV = null;
        target.lineV = null;
        target.movieV = null;
        target.contentVP = null;
        this.target = null;
    }
}
