/*
 * Fills the fixed left column of the ticket table with one row per screening, showing its start
 * time as HH:MM. The activity hands over the response array through setData, which replaces the
 * list and refreshes the view. getView reads "show_hour" and "show_minute" from the element at
 * that position. It reuses recycled rows through a ViewHolder stored as the view tag.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 显示表格左边的放映时间
 */

public class TicketDetailLeftAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty, so getCount returns 0 until setData runs. setData stores the caller's array
     * itself, the same instance the right adapter holds.
     */
    private JsonArray hallInfoArr = new JsonArray();
    /**
     * Pads to at least two digits, so 9 becomes "09" and 14 stays "14".
     */
    private NumberFormat numberFormat = new DecimalFormat("00");

    public TicketDetailLeftAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return hallInfoArr.size();
    }

    @Override
    public Object getItem(int position) {
        return hallInfoArr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and looked up only once; later calls reuse the holder kept in the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_ticket_detail_left, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.hallNumberTV = (TextView) convertView.findViewById(R.id.tv_cinema_hallinfo_number);
            viewHolder.hallNumberRL = (RelativeLayout) convertView.findViewById(R.id.rl_cinema_hallinfo_number);
            viewHolder.serverSnTV = (TextView) convertView.findViewById(R.id.tv_cinema_hallinfo_sn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        JsonObject hallObj = hallInfoArr.get(position).getAsJsonObject();
        int show_hour = 0;  //点
        int show_minute = 0;  //分
        JsonElement element_show_hour = hallObj.get("show_hour");  //点
        JsonElement element_show_minute = hallObj.get("show_minute");  //分
        // A missing or null hour or minute shows as 0, so a row with only hour 9 shows "09:00".
        if (element_show_hour != null && !element_show_hour.isJsonNull()) {
            show_hour = element_show_hour.getAsInt();
        }
        if (element_show_minute != null && !element_show_minute.isJsonNull()) {
            show_minute = element_show_minute.getAsInt();
        }
        viewHolder.hallNumberTV.setText(String.format("%s:%s", numberFormat.format(show_hour), numberFormat.format(show_minute)));
        // Odd positions get the grey tint and even positions get white. The right adapter uses the
        // same rule, so both halves of a row match.
        if (position % 2 != 0) {
            viewHolder.hallNumberRL.setBackgroundColor(Color.parseColor("#f0f3f5"));
        } else {
            viewHolder.hallNumberRL.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        return convertView;
    }

    public void setData(JsonArray hallInfoArr) {
        this.hallInfoArr = hallInfoArr;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        RelativeLayout hallNumberRL; //整一行的布局
        TextView hallNumberTV;  //放映时间
        TextView serverSnTV;  //播放服务器sn
    }
}
