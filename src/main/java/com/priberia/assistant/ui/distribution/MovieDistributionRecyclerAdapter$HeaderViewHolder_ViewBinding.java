/*
 * Wires the header row's views into a HeaderViewHolder and later releases them. The constructor
 * finds each of the fifteen views by resource id inside the given root view and stores it in the
 * matching holder field. unbind clears those fields and the held target again. The two calls pair
 * up: unbind may run once per constructed binding, and a second call throws.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.LineChart;
import com.ralvivia.hxdymobile.R;

public class MovieDistributionRecyclerAdapter$HeaderViewHolder_ViewBinding<T extends MovieDistributionRecyclerAdapter.HeaderViewHolder>
        implements Unbinder {
    /**
     * Holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Runs on the UI thread because it reads the view tree under source.
     */
    @UiThread
    public MovieDistributionRecyclerAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException, with the quoted field description in its
        // message, when the id is absent from source or the view is not of the requested class. A
        // layout lacking any of these views therefore fails here rather than at first use.
        target.donutProgressCinema = Utils.findRequiredViewAsType(source, R.id.donut_progress_cinema, "field 'donutProgressCinema'", DonutProgress.class);
        target.textCinemaPercent = Utils.findRequiredViewAsType(source, R.id.text_cinema_percent, "field 'textCinemaPercent'", TextView.class);
        target.textCinemaPercentDetail = Utils.findRequiredViewAsType(source, R.id.text_cinema_percent_detail, "field 'textCinemaPercentDetail'", TextView.class);
        target.donutProgressStorage = Utils.findRequiredViewAsType(source, R.id.donut_progress_storage, "field 'donutProgressStorage'", DonutProgress.class);
        target.textStoragePercent = Utils.findRequiredViewAsType(source, R.id.text_storage_percent, "field 'textStoragePercent'", TextView.class);
        target.textStoragePercentDetail = Utils.findRequiredViewAsType(source, R.id.text_storage_percent_detail, "field 'textStoragePercentDetail'", TextView.class);
        target.donutProgressKey = Utils.findRequiredViewAsType(source, R.id.donut_progress_key, "field 'donutProgressKey'", DonutProgress.class);
        target.textKeyPercent = Utils.findRequiredViewAsType(source, R.id.text_key_percent, "field 'textKeyPercent'", TextView.class);
        target.textKeyPercentDetail = Utils.findRequiredViewAsType(source, R.id.text_key_percent_detail, "field 'textKeyPercentDetail'", TextView.class);
        target.textBoxOfficeOver = Utils.findRequiredViewAsType(source, R.id.text_box_office_over, "field 'textBoxOfficeOver'", TextView.class);
        target.textBoxOfficePro = Utils.findRequiredViewAsType(source, R.id.text_box_office_pro, "field 'textBoxOfficePro'", TextView.class);
        target.textBoxOfficeOffset = Utils.findRequiredViewAsType(source, R.id.text_box_office_offset, "field 'textBoxOfficeOffset'", TextView.class);
        target.textDateSelected = Utils.findRequiredViewAsType(source, R.id.text_date_selected, "field 'textDateSelected'", TextView.class);
        target.linearDateClickWrapper = Utils.findRequiredViewAsType(source, R.id.linear_date_click_wrapper, "field 'linearDateClickWrapper'", LinearLayout.class);
        target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the holder's references to the header views.
        target.donutProgressCinema = null;
        target.textCinemaPercent = null;
        target.textCinemaPercentDetail = null;
        target.donutProgressStorage = null;
        target.textStoragePercent = null;
        target.textStoragePercentDetail = null;
        target.donutProgressKey = null;
        target.textKeyPercent = null;
        target.textKeyPercentDetail = null;
        target.textBoxOfficeOver = null;
        target.textBoxOfficePro = null;
        target.textBoxOfficeOffset = null;
        target.textDateSelected = null;
        target.linearDateClickWrapper = null;
        target.chartLine = null;

        // Clearing target last makes any later unbind call hit the check above.
        this.target = null;
    }
}
