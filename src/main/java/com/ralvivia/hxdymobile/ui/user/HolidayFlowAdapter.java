/*
 * Renders a list of approval steps held in a Gson JsonArray as RecyclerView rows. setData replaces
 * the array and redraws every row. onBindViewHolder hands each row to fillData, which reads one
 * JSON object. It maps its numeric status to a label and color, highlights the name tag for
 * rejected or approved steps, and shows the connector lines above and below so the rows read as a
 * vertical timeline. The holder's views are bound by ButterKnife when the holder is created.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

/**
 * Shows one row per approval step in flowList. Each entry must carry check_user_name and
 * check_status.
 */
public class HolidayFlowAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;


    /**
     * Starts as an empty array, so getItemCount returns 0 until setData is called.
     */
    private JsonArray flowList = new JsonArray();

    public HolidayFlowAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolidayFlowViewHolder(inflater.inflate(R.layout.item_holiday_flow, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only HolidayFlowViewHolder rows, and
        // there is a single view type.
        fillData((HolidayFlowViewHolder) holder, position);
    }

    private void fillData(HolidayFlowViewHolder holder, int position) {
        JsonObject item = flowList.get(position).getAsJsonObject();

        // A missing key makes item.get return null, and this line then throws a
        // NullPointerException.
        String check_user_name = item.get("check_user_name").getAsString();
        int check_status = item.get("check_status").getAsInt();
        // The grey tag and hidden lines are reset on every bind because rows are recycled. Only
        // statuses 2 and 3 recolor the tag, so other statuses must not inherit a red or green tag
        // from an earlier row.
        holder.downLineV.setVisibility(View.INVISIBLE);
        holder.upLineV.setVisibility(View.INVISIBLE);
        holder.tagNameTV.setBackgroundResource(R.drawable.common_grey_rec_round);
        holder.tagNameTV.setTextColor(Color.parseColor("#939393"));
        // Statuses -1 and 8 share one label. A status outside -1 to 8 sets no text or color, so
        // the state view keeps whatever it showed in its previous binding.
        switch (check_status) {
            case -1:
            case 8:
                changeColor(holder.stateTV, "已撤销", "#333333");
                break;
            case 0:
                changeColor(holder.stateTV, "提交中", "#939393");
                break;
            case 1:
                changeColor(holder.stateTV, "待审批", "#939393");
                break;
            case 2:
                changeColor(holder.stateTV, "审批被拒绝", "#c61a2a");
                holder.tagNameTV.setBackgroundResource(R.drawable.common_red_rec_round);
                holder.tagNameTV.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 3:
                changeColor(holder.stateTV, "审批通过", "#7cc8b5");
                holder.tagNameTV.setBackgroundResource(R.drawable.common_green_rec_round);
                holder.tagNameTV.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 4:
                changeColor(holder.stateTV, "审批中", "#e4b26a");
                break;
            case 5:
                changeColor(holder.stateTV, "审批通过（修改被拒绝）", "#458ddf");
                break;
            case 6:
                changeColor(holder.stateTV, "审批通过（撤销被拒绝）", "#458ddf");
                break;
            case 7:
                changeColor(holder.stateTV, "审批通过（已修改）", "#7cc8b5");
                break;
        }
        // The first row shows only its down line, the last only its up line, and middle rows show
        // both. A one-row list takes the first branch, because position 0 is tested first.
        if (position == 0) {
            holder.upLineV.setVisibility(View.INVISIBLE);
            holder.downLineV.setVisibility(View.VISIBLE);
        } else if (position == (flowList.size() - 1)) {
            holder.upLineV.setVisibility(View.VISIBLE);
            holder.downLineV.setVisibility(View.INVISIBLE);
        } else {
            holder.upLineV.setVisibility(View.VISIBLE);
            holder.downLineV.setVisibility(View.VISIBLE);
        }
        holder.nameTV.setText(check_user_name);
        // The tag repeats the approver's name, styled by status as set above.
        holder.tagNameTV.setText(check_user_name);


        // remark and check_time may be missing or JSON null. The text view is then cleared.
        if (item.get("remark") != null && !item.get("remark").isJsonNull()) {
            holder.remarkTV.setText(item.get("remark").getAsString());
        } else {
            holder.remarkTV.setText("");
        }
        if (item.get("check_time") != null && !item.get("check_time").isJsonNull()) {
            holder.timeTV.setText(item.get("check_time").getAsString());
        } else {
            holder.timeTV.setText("");
        }

    }

    /**
     * color must be a string Color.parseColor accepts, such as "#rrggbb", or it throws
     * IllegalArgumentException.
     */
    private void changeColor(TextView stateTV, String state, String color) {
        stateTV.setText(state);
        stateTV.setTextColor(Color.parseColor(color));
    }

    @Override
    public int getItemCount() {
        return flowList.size();
    }

    public void setData(JsonArray flowList) {
        // The caller's array is kept by reference and read directly on every later bind.
        this.flowList = flowList;
        this.notifyDataSetChanged();
    }


    /**
     * Fields are package-private so the generated ViewBinding class can assign them.
     */
    class HolidayFlowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_holiday_flow_name)
        TextView nameTV;
        @BindView(R.id.tv_holiday_flow_state)
        TextView stateTV;
        @BindView(R.id.tv_holiday_flow_time)
        TextView timeTV;
        @BindView(R.id.tv_holiday_flow_remark)
        TextView remarkTV;
        @BindView(R.id.v_holiday_flow_down_line)
        View downLineV;
        @BindView(R.id.v_holiday_flow_up_line)
        View upLineV;
        @BindView(R.id.tv_holiday_tage_name)
        TextView tagNameTV;

        public HolidayFlowViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class. A missing id
            // throws here, at holder creation.
            ButterKnife.bind(this, itemView);


        }
    }
}
