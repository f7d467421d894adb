package com.ralvivia.hxdymobile.ui.desktop;

import android.content.Context;

import com.ralvivia.hxdymobile.R;

import java.util.List;

/**
 * Cells of the approval-type dropdown menu. It keeps the caller's list itself, so names added to
 * that list later show up; the checked cell is drawn framed in the selected colour.
 */
public class GridDropDownAdapter extends ListDropDownAdapter {

    public GridDropDownAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_examine_drop_down_grid);
    }
}
