package com.ralvivia.hxdymobile.ui.desktop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;

import java.util.List;

/**
 * Cells of the approval-type dropdown menu. It keeps the caller's list itself, so names added to
 * that list later show up; the checked cell is drawn framed in the selected colour.
 */
public class GirdDropDownAdapter extends BaseAdapter {

    private List<String> list;
    private LayoutInflater mInflater;
    private int checkItemPosition = 0;

    public GirdDropDownAdapter(Context context, List<String> list) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_examine_drop_down_grid, parent, false);
        }
        TextView textTV = (TextView) convertView.findViewById(R.id.tv_item_drop_down_text);
        textTV.setText(list.get(position));
        textTV.setSelected(position == checkItemPosition);
        return convertView;
    }
}
