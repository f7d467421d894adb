/*
 * Lists the disk-version entries of one request in a RecyclerView, one item_mother_disk row per
 * element of a Gson JsonArray. The activity hands the array over through setDiskArray, which
 * replaces it and redraws; until then the row count is zero. Each bind reads the entry's fields,
 * turns the numeric type codes into labels through the maps in Common.OPTIONS_DISK_TYPE, and
 * shades alternate rows.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.core.Common;

import java.util.Map;

public class MotherDiskContentAdapter extends RecyclerView.Adapter {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives.
     */
    private JsonArray diskArray = new JsonArray();

    public MotherDiskContentAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_mother_disk, parent, false);
        return new MotherDiskContentItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((MotherDiskContentItemViewHolder) holder, position);

    }

    private void fillData(MotherDiskContentItemViewHolder holder, int position) {
        // movie_name, pid and the four type codes have to be present. remark alone may be missing
        // or JSON null, and then the row shows "无".
        JsonObject diskObject = diskArray.get(position).getAsJsonObject();
        JsonElement remarkE = diskObject.get("remark");
        String remark = "";
        if (remarkE != null && !remarkE.isJsonNull()) {
            remark = remarkE.getAsString();
        } else {
            remark = "无";
        }
        String movie_name = diskObject.get("movie_name").getAsString();
        String pid = diskObject.get("pid").getAsString();
        int sound_type = diskObject.get("sound_type").getAsInt();
        int language_type = diskObject.get("language_type").getAsInt();
        int image_type = diskObject.get("image_type").getAsInt();
        int frame_type = diskObject.get("frame_type").getAsInt();

        holder.remarkTV.setText(remark);
        holder.nameTV.setText(movie_name);
        holder.numberTV.setText(pid);
        // Each map is looked up by field name. A code with no label gives null, which the
        // concatenation below prints as the text null.
        Map<Integer, String> frameTypeMap = Common.OPTIONS_DISK_TYPE.get("frame_type");
        Map<Integer, String> imageTypeMap = Common.OPTIONS_DISK_TYPE.get("image_type");
        Map<Integer, String> languageTypeMap = Common.OPTIONS_DISK_TYPE.get("language_type");
        Map<Integer, String> soundTypeMap = Common.OPTIONS_DISK_TYPE.get("sound_type");
        holder.imageTV.setText(frameTypeMap.get(frame_type) + "/" + imageTypeMap.get(image_type));
        holder.languageTV.setText(languageTypeMap.get(language_type));
        holder.soundTV.setText(soundTypeMap.get(sound_type));

        // Odd positions get color_seventeen and even ones white, so rows 0, 1 and 2 are white,
        // shaded, white. Both branches set a colour because holders are recycled between
        // positions.
        if (position % 2 != 0) {
            holder.diskItemLL.setBackgroundResource(R.color.color_seventeen);
        } else {
            holder.diskItemLL.setBackgroundResource(R.color.color_white);
        }
    }

    @Override
    public int getItemCount() {
        return diskArray.size();
    }

    public void setDiskArray(JsonArray diskArray) {
        // Keeps the caller's array itself, so later changes to it show after the next refresh.
        this.diskArray = diskArray;
        notifyDataSetChanged();
    }

    /**
     * Views are bound in the constructor, so fillData can use them straight away.
     */
    public class MotherDiskContentItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_mother_disk_item)
        LinearLayout diskItemLL;
        @BindView(R.id.tv_mother_disk_number)
        TextView numberTV;
        @BindView(R.id.tv_mother_disk_name)
        TextView nameTV;
        @BindView(R.id.tv_mother_disk_image)
        TextView imageTV;
        @BindView(R.id.tv_mother_disk_sound)
        TextView soundTV;
        @BindView(R.id.tv_mother_disk_language)
        TextView languageTV;
        @BindView(R.id.tv_mother_disk_demo)
        TextView remarkTV;


        public MotherDiskContentItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
