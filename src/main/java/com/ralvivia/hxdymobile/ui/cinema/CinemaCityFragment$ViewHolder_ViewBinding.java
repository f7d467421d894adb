/*
 * Binds the eighteen Button fields of a CinemaCityFragment.ViewHolder to the views with matching
 * ids inside a source view, and later clears them. The constructor does every lookup at once, so
 * all fields are set before it returns. unbind then nulls each field and drops the held target,
 * which limits one binding to a single unbind call.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

/**
 * T is bounded by CinemaCityFragment.ViewHolder so every field assignment below type-checks
 * against that holder's Button fields.
 */
public class CinemaCityFragment$ViewHolder_ViewBinding<T extends CinemaCityFragment.ViewHolder> implements Unbinder {

    /**
     * Holds the bound holder until unbind runs; afterwards it is null, and that null is what marks
     * the bindings as cleared.
     */
    protected T target;

    @UiThread
    public CinemaCityFragment$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the found view to Button; ButterKnife
        // throws if the id is absent or the view has another type, and the quoted field name is
        // used in that error message. One missing view therefore fails the whole constructor.
        target.buttonClickRecord1 = Utils.findRequiredViewAsType(source, R.id.button_click_record1, "field 'buttonClickRecord1'", Button.class);
        target.buttonClickRecord2 = Utils.findRequiredViewAsType(source, R.id.button_click_record2, "field 'buttonClickRecord2'", Button.class);
        target.buttonClickRecord3 = Utils.findRequiredViewAsType(source, R.id.button_click_record3, "field 'buttonClickRecord3'", Button.class);
        target.buttonCountry = Utils.findRequiredViewAsType(source, R.id.button_country, "field 'buttonCountry'", Button.class);
        target.buttonFirstCity = Utils.findRequiredViewAsType(source, R.id.button_first_city, "field 'buttonFirstCity'", Button.class);
        target.buttonSecondCity = Utils.findRequiredViewAsType(source, R.id.button_second_city, "field 'buttonSecondCity'", Button.class);
        target.buttonThirdCity = Utils.findRequiredViewAsType(source, R.id.button_third_city, "field 'buttonThirdCity'", Button.class);
        target.buttonFourthCity = Utils.findRequiredViewAsType(source, R.id.button_fourth_city, "field 'buttonFourthCity'", Button.class);
        target.buttonBeijing = Utils.findRequiredViewAsType(source, R.id.button_beijing, "field 'buttonBeijing'", Button.class);
        target.buttonShanghai = Utils.findRequiredViewAsType(source, R.id.button_shanghai, "field 'buttonShanghai'", Button.class);
        target.buttonChongqing = Utils.findRequiredViewAsType(source, R.id.button_chongqing, "field 'buttonChongqing'", Button.class);
        target.buttonHangzhou = Utils.findRequiredViewAsType(source, R.id.button_hangzhou, "field 'buttonHangzhou'", Button.class);
        target.buttonChengdu = Utils.findRequiredViewAsType(source, R.id.button_chengdu, "field 'buttonChengdu'", Button.class);
        target.buttonGuangzhou = Utils.findRequiredViewAsType(source, R.id.button_guangzhou, "field 'buttonGuangzhou'", Button.class);
        target.buttonShenzhen = Utils.findRequiredViewAsType(source, R.id.button_shenzhen, "field 'buttonShenzhen'", Button.class);
        target.buttonNanjing = Utils.findRequiredViewAsType(source, R.id.button_nanjing, "field 'buttonNanjing'", Button.class);
        target.buttonSuzhou = Utils.findRequiredViewAsType(source, R.id.button_suzhou, "field 'buttonSuzhou'", Button.class);
        target.buttonWuhan = Utils.findRequiredViewAsType(source, R.id.button_wuhan, "field 'buttonWuhan'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field means the holder no longer refers to the header views once the
        // binding ends.
        target.buttonClickRecord1 = null;
        target.buttonClickRecord2 = null;
        target.buttonClickRecord3 = null;
        target.buttonCountry = null;
        target.buttonFirstCity = null;
        target.buttonSecondCity = null;
        target.buttonThirdCity = null;
        target.buttonFourthCity = null;
        target.buttonBeijing = null;
        target.buttonShanghai = null;
        target.buttonChongqing = null;
        target.buttonHangzhou = null;
        target.buttonChengdu = null;
        target.buttonGuangzhou = null;
        target.buttonShenzhen = null;
        target.buttonNanjing = null;
        target.buttonSuzhou = null;
        target.buttonWuhan = null;

        // Cleared last, so the null check above trips on any later call.
        this.target = null;
    }
}
