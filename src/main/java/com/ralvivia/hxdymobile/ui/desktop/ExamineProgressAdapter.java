/*
 * Renders an approval timeline from a JSON array, one row per step: the first row is the
 * submission and each later row shows its check_status. setProgressData swaps in the whole array
 * and refreshes. fillData then picks images and labels from the row's position and status. Rows
 * for returned steps show a remark icon that passes the step's JSON object to the
 * ExamineProgressClickListen.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

public class ExamineProgressAdapter extends RecyclerView.Adapter {
    private LayoutInflater mInflater;
    private JsonArray progressArray = new JsonArray();
    private Context context;
    private ExamineProgressClickListen clickListen;

    public interface ExamineProgressClickListen {
        void onRemarkClick(JsonObject item);
    }

    public ExamineProgressAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setClickListen(ExamineProgressClickListen clickListen) {
        this.clickListen = clickListen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_examine_progress, parent, false);
        return new ExamineProgressItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((ExamineProgressItemViewHolder) holder, position);
    }

    private void fillData(ExamineProgressItemViewHolder holder, int position) {
        String peopleName = "";
        String gName = "";

        JsonObject item = progressArray.get(position).getAsJsonObject();
        JsonElement userName = item.get("check_user_name");
        JsonElement groupName = item.get("group_name");
        // group_name and check_user_name may be absent or JSON null and then count as empty. With
        // only a group name G, the text becomes "G " with a trailing space.
        if (userName != null && !userName.isJsonNull()) {
            peopleName = userName.getAsString();
        }
        if (groupName != null && !groupName.isJsonNull()) {
            gName = groupName.getAsString();
        }
        peopleName = gName + " " + peopleName;

        // check_time must be present and non-null. An empty time clears the text a recycled holder
        // already had.
        String time = item.get("check_time").getAsString();
        // check_status must be present and numeric even on the first row, where it is read but not
        // used.
        int checkStatus = item.get("check_status").getAsInt();
        if (!TextUtils.isEmpty(time)) {
            holder.timeTV.setText(time);
        } else {
            holder.timeTV.setText("");
        }
        // The step label is the zero-based position, so the submission row shows 0 and the first
        // reviewer shows 1.
        holder.stepTV.setText(String.valueOf(position));
        // Hidden on every bind so a recycled holder that showed a returned step does not keep its
        // remark icon.
        holder.remarkIV.setVisibility(View.GONE);
        // Only the last row gets the arrow image and keeps bottomV's space as INVISIBLE; every
        // other row removes it with GONE. For three steps the last row is position 2.
        if (position == progressArray.size() - 1) {
            holder.bottomIV.setImageResource(R.mipmap.ic_examine_progress_arrow);
            holder.bottomV.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomIV.setImageResource(R.mipmap.ic_examine_progress_middle);
            holder.bottomV.setVisibility(View.GONE);
        }

        // Position 0 is always labeled as the submission, whatever its check_status.
        if (position == 0) {
            holder.topIV.setImageResource(R.mipmap.ic_examine_progresss_top);
            holder.peopleTV.setText(peopleName + "  提交审批");
            holder.stateIV.setImageResource(R.mipmap.ic_examine_progress_pass_point);
        } else {
            // Statuses 1, 2 and 3 each set the state image and label. Any other value leaves both
            // as the recycled holder had them.
            switch (checkStatus) {
                case 1:
                    holder.stateIV.setImageResource(R.mipmap.ic_examine_progress_middle_point);
                    holder.peopleTV.setText(peopleName + "  等待审批");
                    break;
                case 2:
                    holder.stateIV.setImageResource(R.mipmap.ic_examine_progress_end_point);
                    holder.peopleTV.setText(peopleName + "  退回审批");
                    holder.remarkIV.setVisibility(View.VISIBLE);
                    holder.remarkIV.setTag(item);
                    holder.remarkIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // clickListen is read at tap time, so it must be set by then; the tag
                            // holds the item bound last.
                            clickListen.onRemarkClick((JsonObject) v.getTag());
                        }
                    });

                    break;
                case 3:
                    holder.stateIV.setImageResource(R.mipmap.ic_examine_progress_pass_point);
                    holder.peopleTV.setText(peopleName + "  通过审批");
                    break;
                default:
                    break;
            }
            holder.topIV.setImageResource(R.mipmap.ic_examine_progress_middle);
        }
    }

    @Override
    public int getItemCount() {
        return progressArray.size();
    }

    /**
     * The given array is stored as is, replacing the previous one, so changes the caller later
     * makes to it show up on the next bind.
     */
    public void setProgressData(JsonArray progressArray) {
        this.progressArray = progressArray;
        notifyDataSetChanged();
    }

    public class ExamineProgressItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_examine_progress_time)
        TextView timeTV;
        @BindView(R.id.tv_examine_progress_people)
        TextView peopleTV;
        @BindView(R.id.tv_examine_progress_step)
        TextView stepTV;
        @BindView(R.id.iv_examine_progress_state)
        ImageView stateIV;
        @BindView(R.id.iv_examine_progress_top)
        ImageView topIV;
        @BindView(R.id.iv_examine_progress_bottom)
        ImageView bottomIV;
        @BindView(R.id.iv_examine_progress_remark)
        ImageView remarkIV;
        @BindView(R.id.v_examine_progress_bottom)
        View bottomV;

        public ExamineProgressItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
