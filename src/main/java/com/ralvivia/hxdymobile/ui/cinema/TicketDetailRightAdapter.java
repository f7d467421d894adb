/*
 * Fills the scrollable right part of the ticket table, with one row per screening showing hall,
 * film title, audience and revenue. It receives the same array as the left adapter through
 * setData. getView reads the fields of the element at that position and falls back to defaults for
 * missing or null values. Revenue is rescaled by 100 for display.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

import java.math.BigDecimal;

/**
 * 显示表格右边的数据
 */

public class TicketDetailRightAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty, so the table has no rows before setData. It holds the same array instance as
     * the left adapter, which keeps the row counts equal.
     */
    private JsonArray hallInfoArr = new JsonArray();

    public TicketDetailRightAdapter(Context context) {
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
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_ticket_detail_right, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.hallRightLL = (LinearLayout) convertView.findViewById(R.id.ll_ticket_detail_right);
            viewHolder.roomTV = (TextView) convertView.findViewById(R.id.tv_ticket_detail_room);
            viewHolder.filmTV = (TextView) convertView.findViewById(R.id.tv_ticket_detail_film);
            viewHolder.peopleTV = (TextView) convertView.findViewById(R.id.tv_ticket_detail_people);
            viewHolder.ticketTV = (TextView) convertView.findViewById(R.id.tv_ticket_detail_ticket);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The alternating tint follows the left adapter's rule, so each screening's row lines up
        // visually across both lists.
        if (position % 2 != 0) {
            viewHolder.hallRightLL.setBackgroundColor(Color.parseColor("#f0f3f5"));
        } else {
            viewHolder.hallRightLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Every element must be a JSON object, or getAsJsonObject fails.
        JsonObject hallObj = hallInfoArr.get(position).getAsJsonObject();
        // These defaults appear when a field is missing or null: an empty hall and title, and "0"
        // for audience and revenue.
        String hall = ""; //房间名
        String title = ""; //当前影片名
        String audience = "0";  //人数
        String revenue = "0"; //票房；
        JsonElement element_hall = hallObj.get("hall");  //房间名
        JsonElement element_show_hour = hallObj.get("show_hour");  //点
        JsonElement element_show_minute = hallObj.get("show_minute");  //分
        JsonElement element_title = hallObj.get("title"); //当前影片名
        JsonElement element_shows = hallObj.get("shows"); //场次
        JsonElement element_audience = hallObj.get("audience"); //人数
        JsonElement element_revenue = hallObj.get("revenue"); //票房
        if (element_hall != null && !element_hall.isJsonNull()) {
            hall = element_hall.getAsString();
        }
        if (element_show_hour != null && !element_show_hour.isJsonNull()) {
            element_show_hour.getAsString();
        }
        if (element_show_minute != null && !element_show_minute.isJsonNull()) {
            element_show_minute.getAsString();
        }
        if (element_title != null && !element_title.isJsonNull()) {
            title = element_title.getAsString();
        }
        if (element_shows != null && !element_shows.isJsonNull()) {
            element_shows.getAsString();
        }
        if (element_shows != null && !element_shows.isJsonNull()) {
            element_shows.getAsString();
        }
        if (element_shows != null && !element_shows.isJsonNull()) {
            element_shows.getAsString();
        }
        if (element_audience != null && !element_audience.isJsonNull()) {
            audience = element_audience.getAsString();
        }
        // The revenue string is parsed as BigDecimal and divided by 100, rounded half up to two
        // decimals. For example, "12345" becomes "123.45" and "5" becomes "0.05". A non-numeric
        // value makes the constructor throw.
        if (element_revenue != null && !element_revenue.isJsonNull()) {
            revenue = element_revenue.getAsString();
            revenue = new BigDecimal(revenue).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }

        // All four texts are set on every call, so a recycled row never keeps the previous
        // screening's values.
        viewHolder.roomTV.setText(hall);
        viewHolder.filmTV.setText(title);
        viewHolder.peopleTV.setText(audience);
        viewHolder.ticketTV.setText(revenue);
        return convertView;
    }

    public void setData(JsonArray hallInfoArr) {
        // The array must not be null, because getCount and getView use it directly.
        this.hallInfoArr = hallInfoArr;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        LinearLayout hallRightLL;  //整一行的布局
        TextView roomTV;  //放映房间
        TextView filmTV; //当前播放电影名
        TextView peopleTV; //人数
        TextView ticketTV; //票房
    }
}
