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
 * Rows of one dropdown filter menu. The checked row is drawn in the selected colour with a tick;
 * row 0 ("不限") is checked at the start.
 */
public class ListDropDownAdapter extends BaseAdapter {

    private List<String> list;
    private LayoutInflater mInflater;
    private int checkItemPosition = 0;
    private final int rowLayout;

    public ListDropDownAdapter(Context context, List<String> list) {
        this(context, list, R.layout.item_examine_drop_down_list);
    }

    /** Rows of another layout; one without the tick view shows the check by its text alone. */
    protected ListDropDownAdapter(Context context, List<String> list, int rowLayout) {
        this.list = list;
        this.rowLayout = rowLayout;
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
            convertView = mInflater.inflate(rowLayout, parent, false);
        }
        TextView textTV = (TextView) convertView.findViewById(R.id.tv_item_drop_down_text);
        View checkIV = convertView.findViewById(R.id.iv_item_drop_down_check);
        textTV.setText(list.get(position));
        textTV.setSelected(position == checkItemPosition);
        if (checkIV != null) {
            checkIV.setVisibility(position == checkItemPosition ? View.VISIBLE : View.INVISIBLE);
        }
        return convertView;
    }
}
