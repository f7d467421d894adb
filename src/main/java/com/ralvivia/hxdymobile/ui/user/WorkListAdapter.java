/*
 * Shows a paged list of overtime submissions, held as a JSON array, in a RecyclerView. setData
 * either replaces the array (page 1) or appends to it, then redraws every row. On bind, each row
 * reads its object by position and fills in the name title, the times and a status label whose
 * text and colour follow check_status. The row container keeps its JsonObject as a tag, and a tap
 * hands that object to the listener given to setOnItemClickListen.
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

public class WorkListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private JsonArray dataList = new JsonArray();
    /**
     * Typed as HolidayAdapter's listener interface. Every row's click handler calls it.
     */
    private HolidayAdapter.OnItemClickListen onItemClickListen;

    public interface OnItemClickListen {
        void onClick(JsonObject object);
    }

    public WorkListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListen(HolidayAdapter.OnItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent only
        // supplies layout params.
        return new WorkListViewHolder(inflater.inflate(R.layout.item_work_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((WorkListViewHolder) holder, position);
    }

    private void fillData(WorkListViewHolder holder, int position) {

        // Each item must carry real_name, create_time, start_time and end_time as non-null values,
        // or the getAsString calls below throw.
        JsonObject item = dataList.get(position).getAsJsonObject();

        String real_name = item.get("real_name").getAsString();
        String create_time = item.get("create_time").getAsString();
        String start_time = item.get("start_time").getAsString();
        String end_time = item.get("end_time").getAsString();


        holder.titleTV.setText(String.format("%s提交的加班", real_name));
        holder.timeTV.setText(create_time);
        holder.startTimeTV.setText(start_time);
        holder.endTimeTV.setText(end_time);

        // A missing or JSON-null check_status shows as submitting in grey, the same as status 0.
        if (item.get("check_status") == null || item.get("check_status").isJsonNull()) {
            holder.stateTV.setText("提交中");
            holder.stateTV.setTextColor(Color.parseColor("#939393"));
        } else {
            // -1 falls through to 8, so both show as revoked in dark grey. A code outside -1 to 8
            // sets nothing, so the label keeps whatever the recycled holder showed last.
            switch (item.get("check_status").getAsInt()) {
                case -1:

                case 8:

                    changeColor(holder, "已撤销", "#333333");
                    break;
                case 0:
                    changeColor(holder, "提交中", "#939393");
                    break;
                case 1:
                    changeColor(holder, "待审批", "#939393");
                    break;
                case 2:
                    changeColor(holder, "审批被拒绝", "#c61a2a");
                    break;
                case 3:
                    changeColor(holder, "审批通过", "#7cc8b5");
                    break;
                case 4:
                    changeColor(holder, "审批中", "#e4b26a");
                    break;
                case 5:
                    changeColor(holder, "审批通过（修改被拒绝）", "#458ddf");
                    break;
                case 6:
                    changeColor(holder, "审批通过（撤销被拒绝）", "#458ddf");
                    break;
                case 7:
                    changeColor(holder, "审批通过（已修改）", "#7cc8b5");
                    break;
            }
        }
        // The tag is replaced on every bind, so a tap passes the object of the row's current
        // position.
        holder.itemLL.setTag(item);
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must have been set before the first tap, or this call throws.
                onItemClickListen.onClick((JsonObject) v.getTag());
            }
        });
    }

    /**
     * Sets the label text and its colour together, so they always change as a pair. The colour
     * must be a string that Color.parseColor accepts, such as #RRGGBB.
     */
    private void changeColor(WorkListViewHolder holder, String state, String color) {

        holder.stateTV.setText(state);
        holder.stateTV.setTextColor(Color.parseColor(color));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Page 1 starts a fresh array, and any other page appends. For example, 10 items for page 1
     * and then 10 for page 2 give 20 rows.
     */
    public void setData(JsonArray data, int page) {
        if (page == 1) {
            dataList = new JsonArray();
        }
        dataList.addAll(data);
        // Redraws all rows, since items may have been both removed and added.
        notifyDataSetChanged();
    }

    class WorkListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_work_list_title)
        TextView titleTV;
        @BindView(R.id.tv_work_list_time)
        TextView timeTV;
        @BindView(R.id.tv_work_list_state)
        TextView stateTV;
        @BindView(R.id.tv_work_list_start_time)
        TextView startTimeTV;
        @BindView(R.id.tv_work_list_end_time)
        TextView endTimeTV;
        @BindView(R.id.ll_work_list_item)
        LinearLayout itemLL;

        public WorkListViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class, so every id must
            // exist in item_work_list.
            ButterKnife.bind(this, itemView);
        }
    }
}
