/*
 * Shows a paged list of approval requests held as Gson objects, one row each with an icon, title,
 * two dates, submitter, status, step progress and a follow button. setExamineListData replaces the
 * rows on page 1 and appends on later pages. RecyclerView then calls onCreateViewHolder and
 * onBindViewHolder, and fillData copies one JSON object into a row's views. Taps on the follow
 * button or the row go to the ExamineItemClickListen set by the owner, and the user id read at
 * construction decides which rows show as followed.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.core.Common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class ExamineListAdapter extends RecyclerView.Adapter {
    private LayoutInflater mInflater;
    private JsonArray projectArray = new JsonArray();
    private Context context;
    /**
     * oform parses each item's create_time and last_modify, and tform renders them as month and
     * day only, so the year and clock time do not appear in the row.
     */
    private SimpleDateFormat oform = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    private SimpleDateFormat tform = new SimpleDateFormat("MM月dd日");
    private ExamineItemClickListen examineItemClickListen;
    /**
     * Maps check_type strings to row icons; initIcon fills it once from the constructor.
     */
    private Map<String, Integer> iconMap = new HashMap<>();
    private String userId;

    public interface ExamineItemClickListen {
        void onItemClick(String checkId, String type);

        void onItemGzClick(String checkId);

        void onItemcancelGz(String checkId);
    }

    public ExamineListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // The uid is read once here, so follow state is always judged for the user logged in when
        // the adapter was built.
        userId = Common.getLoginInfo().result.uid;
        initIcon();
    }

    public void setExamineItemClickListen(ExamineItemClickListen examineItemClickListen) {
        this.examineItemClickListen = examineItemClickListen;
    }

    private void initIcon() {
        iconMap.put("5", R.mipmap.ic_examine_miyao_s);
        iconMap.put("6", R.mipmap.ic_examine_hyingpan_s);
        iconMap.put("8", R.mipmap.ic_examine_eryingpan_s);
        iconMap.put("9", R.mipmap.ic_examine_mubantiepian_s);
        iconMap.put("12", R.mipmap.ic_examine_songxiu_s);
        iconMap.put("13", R.mipmap.ic_examine_baofei_s);
        iconMap.put("14", R.mipmap.ic_examine_diushi_s);
        iconMap.put("15", R.mipmap.ic_examine_caiwubaofei_s);
        iconMap.put("7", R.mipmap.ic_examine_ermiyao_s);
        iconMap.put("1", R.mipmap.ic_examine_tingye_s);
        iconMap.put("2", R.mipmap.ic_examine_huifuyingye_s);
        iconMap.put("3", R.mipmap.ic_examine_zhuanchu_s);
        iconMap.put("4", R.mipmap.ic_examine_zryuanxian_s);
        iconMap.put("10", R.mipmap.ic_examine_mupanneirong_s);
        iconMap.put("11", R.mipmap.ic_examine_diyun_s);
        iconMap.put("16", R.mipmap.ic_examine_bujiyingpan_s);
        // Types 16 and 22 share one icon; any type not listed falls back to a default icon in
        // fillData.
        iconMap.put("22", R.mipmap.ic_examine_bujiyingpan_s);
        iconMap.put("99", R.mipmap.ic_examine_qita_s);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_examine_list, parent, false);
        return new ExamineItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A create_time or last_modify that oform cannot parse ends fillData early. The views it
        // would set after that point keep what the recycled holder showed before, and the
        // exception is only printed.
        try {
            fillData((ExamineItemViewHolder) holder, position);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void fillData(ExamineItemViewHolder holder, final int position) throws ParseException {
        // Every key read below must be present with a non-null value, since get returns null for a
        // missing key and getAsString then fails.
        final JsonObject item = projectArray.get(position).getAsJsonObject();

        String title = item.get("title").getAsString();
        String createTime = item.get("create_time").getAsString();
        String lastModify = item.get("last_modify").getAsString();
        String createUserName = item.get("create_user_name").getAsString();
        String flowStatus = item.get("flow_status").getAsString();
        String totalStep = item.get("total_step").getAsString();
        String checkStep = item.get("check_step").getAsString();
        String followUsers = item.get("follow_users").getAsString();
        String checkType = item.get("check_type").getAsString();
        final String checkId = item.get("id").getAsString();

        holder.titleTV.setText(title);
        holder.sqTimeTV.setText(tform.format(oform.parse(createTime)));
        holder.gxTimeTV.setText(tform.format(oform.parse(lastModify)));
        holder.sqNameTV.setText(createUserName);
        // A check_type such as "17", which initIcon never adds, gives null here and the default
        // icon is used.
        Integer icon = iconMap.get(checkType);
        if (icon != null && icon != 0) {
            holder.iconIV.setImageResource(icon);
        } else {
            holder.iconIV.setImageResource(R.mipmap.ic_workbench_daiding);
        }
        // For check_step 2 and total_step 5 this shows "2 / 5".
        holder.shProgressTV.setText(String.format("%s / %s", checkStep, totalStep));
        // flow_status "1" and "2" each have their own label and color; any other value, including
        // an unknown one, gets the third label and color.
        if ("1".equals(flowStatus)) {
            holder.shStateTV.setText("待审核");
            holder.shStateTV.setTextColor(Color.parseColor("#939393"));
        } else if ("2".equals(flowStatus)) {
            holder.shStateTV.setText("已退回");
            holder.shStateTV.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.shStateTV.setText("已通过");
            holder.shStateTV.setTextColor(Color.parseColor("#e4b26a"));
        }
        // The follow label depends on indexOf finding userId at a position above zero in
        // follow_users. The click handler below reads this same label back, so the text doubles as
        // the follow state.
        if (followUsers.indexOf(userId) > 0) {
            holder.gzTV.setText("已关注");
            holder.gzTV.setTextColor(Color.parseColor("#939393"));
            holder.gzTV.setBackgroundResource(R.drawable.bg_examine_list_item_gz_yes);

        }else {
            holder.gzTV.setText("关注");
            holder.gzTV.setTextColor(Color.parseColor("#333333"));
            holder.gzTV.setBackgroundResource(R.drawable.bg_examine_list_item_gz_no);
        }

        // The listener reads the check id from this tag, which is set again on every bind.
        holder.gzTV.setTag(checkId);
        holder.gzTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String checkId = (String) v.getTag();
                // Comparing against the followed label set above picks cancel versus follow.
                // examineItemClickListen is called without a null check, so it must be set before
                // any tap.
                if("已关注".equals(((TextView)v).getText().toString())){
                    examineItemClickListen.onItemcancelGz(checkId);
                }else {
                    examineItemClickListen.onItemGzClick(checkId);
                }
            }
        });

        // The whole JSON item is stored so the row click reads check_type and id from the object
        // bound at tap time.
        holder.examineItemLL.setTag(item);
        holder.examineItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonObject checkItem = (JsonObject) v.getTag();
                String checkType = checkItem.get("check_type").getAsString();
                String checkId = checkItem.get("id").getAsString();
                examineItemClickListen.onItemClick(checkId, checkType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return projectArray.size();
    }

    /**
     * Page 1 starts a fresh array, and any other page number appends: ten rows from page 1 then
     * ten from page 2 leave twenty. Elements are added to the adapter's own array, so the caller's
     * array object itself is not kept.
     */
    public void setExamineListData(JsonArray projectArray, int page) {
        if (page == 1) {
            this.projectArray = new JsonArray();
        }
        this.projectArray.addAll(projectArray);
        notifyDataSetChanged();
    }

    /**
     * Row holder whose fields ButterKnife.bind fills from the item_examine_list layout through the
     * matching view binding class.
     */
    public class ExamineItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_examine_list_icon)
        ImageView iconIV;
        @BindView(R.id.tv_examine_list_title)
        TextView titleTV;
        @BindView(R.id.tv_examine_list_gz)
        TextView gzTV;
        @BindView(R.id.tv_examine_list_time_sq)
        TextView sqTimeTV;
        @BindView(R.id.tv_examine_list_time_gx)
        TextView gxTimeTV;
        @BindView(R.id.tv_examine_list_sq_name)
        TextView sqNameTV;
        @BindView(R.id.tv_examine_list_sh_state)
        TextView shStateTV;
        @BindView(R.id.tv_examine_list_sh_progress)
        TextView shProgressTV;
        @BindView(R.id.ll_item_examine)
        LinearLayout examineItemLL;

        public ExamineItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
