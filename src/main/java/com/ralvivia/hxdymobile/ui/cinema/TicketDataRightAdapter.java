/*
 * Fills the right-hand figures of the ticket-data table with one row per JSON object, built from
 * its sum_revenue, sum_shows and sum_audience values. getView turns these into BigDecimals and
 * shows the raw counts. It passes revenue through NumUtils with "100", then works out the average
 * ticket price and the average audience per show, checking each divisor for zero first. setData
 * replaces or appends rows the same way TicketDataLeftAdapter does, so row i here lines up with
 * row i there only when both adapters receive the same arrays.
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
import com.priberia.assistant.util.NumUtils;

import java.math.BigDecimal;

public class TicketDataRightAdapter extends BaseAdapter {
    private JsonArray dailyDataArr = new JsonArray();
    private Context context;
    private LayoutInflater layoutInflater;

    public TicketDataRightAdapter(Context context) {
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
        ViewHolder holder;
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.item_ticket_data_right, parent, false);
            holder = new ViewHolder();
            holder.hallRightLL = convertView.findViewById(R.id.ll_ticket_detail_right);
            holder.showPeopleTV = convertView.findViewById(R.id.tv_ticket_data_show_people);
            holder.showTV = convertView.findViewById(R.id.tv_ticket_data_show);
            holder.peopleTV = convertView.findViewById(R.id.tv_ticket_data_people);
            holder.ticketTV = convertView.findViewById(R.id.tv_ticket_data_ticket);
            holder.priceTV = convertView.findViewById(R.id.tv_ticket_data_price);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }


        // Backgrounds alternate exactly as in the left column, with odd positions tinted and even
        // ones white, so paired rows match.
        if(position%2!=0) {
            holder.hallRightLL.setBackgroundColor(Color.parseColor("#f0f3f5"));
        }else{
            holder.hallRightLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        JsonObject item = dailyDataArr.get(position).getAsJsonObject();
        JsonElement sum_revenue = item.get("sum_revenue");
        JsonElement sum_shows = item.get("sum_shows");
        JsonElement sum_audience = item.get("sum_audience");
        // Each total starts at zero, so a missing key or a JSON null counts as 0 and leads to the
        // zero-divisor branches below.
        BigDecimal revenue = new BigDecimal(0);
        BigDecimal shows = new BigDecimal(0);
        BigDecimal audience = new BigDecimal(0);

        if(sum_revenue != null && !sum_revenue.isJsonNull()){
            // Values are read as whole numbers through getAsBigInteger and then widened to
            // BigDecimal for the divisions below.
            revenue = new BigDecimal(sum_revenue.getAsBigInteger());
        }
        if(sum_shows != null && !sum_shows.isJsonNull()){
            shows = new BigDecimal(sum_shows.getAsBigInteger());
        }
        if(sum_audience != null && !sum_audience.isJsonNull()){
            audience = new BigDecimal(sum_audience.getAsBigInteger());

        }
        holder.ticketTV.setText(NumUtils.getPoint2doubleOfString(revenue.toPlainString(),"100"));
        holder.showTV.setText(shows.toPlainString());
        holder.peopleTV.setText(audience.toPlainString());
        // With no audience, no price can be worked out, so a fixed placeholder text is shown
        // instead.
        if(audience.intValue()!=0) {
            // Revenue is in hundredths, so it is divided by audience times 100 and rounded once
            // to 2 places. For example, 123450 / (30 * 100) = 41.15.
            BigDecimal price = revenue.divide(audience.multiply(new BigDecimal(100)),2,BigDecimal.ROUND_HALF_UP);
            holder.priceTV.setText(price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
        else
        {
            holder.priceTV.setText("0 元");
        }
        if(shows.intValue()!=0) {
            // Average audience per show, rounded half-up to 2 places; for example, 30 audience
            // over 4 shows gives 7.50.
            BigDecimal show = audience.divide(shows, 2, BigDecimal.ROUND_HALF_UP);
            holder.showPeopleTV.setText(show.toPlainString());
        }
        else
        {
            // Zero shows, which includes a missing sum_shows, displays "0" instead of dividing by
            // zero.
            holder.showPeopleTV.setText("0");
        }
        return convertView;
    }

    public void setData(JsonArray dailyDataArr, int page) {
        // Page 1 resets the data and other pages append, as in TicketDataLeftAdapter.setData, so
        // both lists grow in step.
        if(page==1) {
            this.dailyDataArr = new JsonArray();
        }
        this.dailyDataArr.addAll(dailyDataArr);
        notifyDataSetChanged();
    }

    private  class ViewHolder{
        TextView showTV;
        TextView peopleTV;
        TextView ticketTV;
        TextView priceTV;
        TextView showPeopleTV;
        LinearLayout hallRightLL;

    }
}
