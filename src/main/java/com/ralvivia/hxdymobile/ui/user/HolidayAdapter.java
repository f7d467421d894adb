/*
 * Feeds a RecyclerView with leave requests held in a Gson JsonArray, one row per JSON object.
 * setData fills or extends the array and refreshes the list. onBindViewHolder reads the row's
 * object and writes its times, type label and colored status into the holder's views. A tap on the
 * row hands that same object to the listener set through setOnItemClickListen.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.util.DatesUtils;

import java.util.Map;

public class HolidayAdapter extends RecyclerView.Adapter{


    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount returns 0 before the first setData call.
     */
    private JsonArray data=new JsonArray();
    private OnItemClickListen onItemClickListen;
    public HolidayAdapter(Context context){
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    public void setOnItemClickListen(OnItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolidayViewHolder(inflater.inflate(R.layout.item_holiday_list,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((HolidayViewHolder)holder,position);
    }

    private void fillData(HolidayViewHolder holder, int position) {
        // Every row object must carry start_time, end_time, create_time, leave_type and
        // check_status. A missing key makes get return null, and the next call on it throws.
        JsonObject item=data.get(position).getAsJsonObject();
        String startTime=item.get("start_time").getAsString();
        String endTime=item.get("end_time").getAsString();
        String time=item.get("create_time").getAsString();
        String leaveType=item.get("leave_type").getAsString();
        // The title uses the logged-in user's name rather than a field of the row, so every row
        // shows the same name.
        holder.titleTV.setText(String.format("%s 提交的请假",Common.getLoginInfo().result.username));
        // Start times pass 0 and end times pass 1 to tellMeAmOrPm, the same pairing the detail
        // screen uses.
        holder.startTimeTV.setText(DatesUtils.tellMeAmOrPm(0,startTime));
        holder.endTimeTV.setText(DatesUtils.tellMeAmOrPm(1,endTime));
        holder.timeTV.setText(time);
        // The label is found by value: leave_type is compared as a string with each map value, so
        // a row with leave_type "2" shows the key whose value is 2. If several keys share that
        // value, the last one met wins.
        for(Map.Entry<String, Integer> typeEntry: Common.OPTIONS_LEAVE_TYPE.entrySet()){
            if(String.valueOf(typeEntry.getValue()).equals(leaveType)){
                holder.typeTV.setText(typeEntry.getKey());
            }
        }
        // Statuses -1 and 8 share one label and color, and each label and color matches the table
        // in HolidayDetailActivity.fillData.
        switch (item.get("check_status").getAsInt()){
            //已撤销
            case -1:
            case 8:
                changeColor(holder,"已撤销","#333333");
                break;
            //提交中
            case 0:
                changeColor(holder,"提交中","#939393");
                break;
            //待审批
            case 1:
                changeColor(holder,"待审批","#939393");
                break;
            //审批被拒绝
            case 2:
                changeColor(holder,"审批被拒绝","#c61a2a");
                break;
            //审批通过
            case 3:
                changeColor(holder,"审批通过","#7cc8b5");
                break;
            //审批中
            case 4:
                changeColor(holder,"审批中","#e4b26a");
                break;
            //审批通过（修改被拒绝）
            case 5:
                changeColor(holder,"审批通过（修改被拒绝）","#458ddf");
                break;
            //审批通过（撤销被拒绝）
            case 6:
                changeColor(holder,"审批通过（撤销被拒绝）","#458ddf");
                break;
            //审批通过（已修改）
            case 7:
                changeColor(holder,"审批通过（已修改）","#7cc8b5");
                break;
        }
        // The row object is stored as the view's tag, and the click handler reads it back from the
        // clicked view. The listener therefore gets the object bound at click time, even after the
        // holder is recycled.
        holder.itemLL.setTag(item);
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListen.onClick((JsonObject)v.getTag());
            }
        });
    }

    private void changeColor(HolidayViewHolder holder,String state,String color){
        holder.stateTV.setText(state);
        holder.stateTV.setTextColor(Color.parseColor(color));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Page 1 replaces the list and any other page appends to it: page 1 with 10 items, then page 2
     * with 10, gives 20 rows. The whole list is redrawn in either case.
     */
    public void setData(JsonArray data,int page){
        if(page==1){
            this.data=new JsonArray();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills the annotated fields from itemView when the holder is constructed.
     */
    class HolidayViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_item_holiday_title)TextView titleTV;
        @BindView(R.id.tv_holiday_time)TextView timeTV;
        @BindView(R.id.tv_holiday_type)TextView typeTV;
        @BindView(R.id.tv_holiday_start_time)TextView startTimeTV;
        @BindView(R.id.tv_holiday_end_time)TextView endTimeTV;
        @BindView(R.id.tv_holiday_state)TextView stateTV;
        @BindView(R.id.ll_holiday_item)LinearLayout itemLL;


        public HolidayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    public  interface OnItemClickListen{
        void onClick(JsonObject item);
    }
}
