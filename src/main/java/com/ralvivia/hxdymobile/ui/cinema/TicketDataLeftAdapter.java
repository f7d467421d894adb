/*
 * Fills the left-hand column of the ticket-data table with one row per element of a JSON array.
 * Each row shows the element's show_day, rewritten from yyyyMMdd to yyyy-MM-dd, on a background
 * that alternates by row. setData fills or extends the array and asks for a redraw. getView reuses
 * row views through a ViewHolder stored in each view's tag.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TicketDataLeftAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until the first setData call.
     */
    private JsonArray dailyDataArr = new JsonArray();
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * format produces the displayed text and formatResult parses the incoming value; getView is
     * the only user of either.
     */
    private SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat formatResult=new SimpleDateFormat("yyyyMMdd");

    public TicketDataLeftAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return dailyDataArr.size();
    }

    @Override
    public Object getItem(int position) {
        return dailyDataArr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A show_day that cannot be parsed raises a ParseException, which is caught below and only
        // logged, so a view is still returned for the row.
        try {
        ViewHolder holder;
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.item_ticket_detail_left, parent, false);
            holder = new ViewHolder();
            holder.hallNumberTV = convertView.findViewById(R.id.tv_cinema_hallinfo_number);
            holder.hallNumberRL = convertView.findViewById(R.id.rl_cinema_hallinfo_number);
            holder.serverSnTV = convertView.findViewById(R.id.tv_cinema_hallinfo_sn);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
            JsonObject item = dailyDataArr.get(position).getAsJsonObject();
            JsonElement show_day = item.get("show_day");
            // A missing key or a JSON null shows a placeholder text, so parsing is tried only when
            // a value is present.
            if (show_day == null || show_day.isJsonNull()) {
                holder.hallNumberTV.setText("暂无");
            } else {
                String showDay=format.format(formatResult.parse(item.get("show_day").getAsString()));
                holder.hallNumberTV.setText(showDay);
            }

        // Odd positions get the tinted background and even positions get white, so position 3
        // gives 3 % 2 = 1 and is tinted. The colour is set on every call because a recycled view
        // keeps its previous colour.
        if(position%2!=0) {
            holder.hallNumberRL.setBackgroundColor(Color.parseColor("#f0f3f5"));
        }else{
            holder.hallNumberRL.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public void setData(JsonArray dailyDataArr, int page) {
        // Page 1 starts a new array, and any other page number appends after the rows already
        // held. The passed array's elements are copied in; the array itself is not kept.
        if(page==1) {
            this.dailyDataArr = new JsonArray();
        }
        this.dailyDataArr.addAll(dailyDataArr);
        notifyDataSetChanged();
    }

    private  class ViewHolder{
        TextView hallNumberTV;
        TextView serverSnTV;
        RelativeLayout hallNumberRL;
    }
}
