/*
 * Shows one row per sound type and toggles each type in or out of the shared selection in
 * Common.cinema_sound_types. The constructor reads the type map from Common.OPTIONS_DISK_TYPE once
 * and copies its keys into soundList, which fixes the row order and count. fillData labels each
 * row from the map and colours it by whether its key is selected. A click flips that key in the
 * shared set and redraws every row, so the set alone decides what is highlighted.
 */
package com.ralvivia.hxdymobile.ui.cinema;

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

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.core.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CinemaSoundAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<Integer> soundList = new ArrayList<>();
    private Map<Integer, String> soundMap = new HashMap<>();

    public CinemaSoundAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // This replaces the empty map from the field initialiser. When the "sound_type" entry is
        // absent, soundList stays empty and getItemCount() returns 0, so fillData is never
        // reached.
        soundMap = Common.OPTIONS_DISK_TYPE.get("sound_type");
        if (soundMap != null) {
            // Row order is whatever order the map's keySet iterates in. The list is built only
            // here, so later changes to the map do not add or remove rows.
            soundList = new ArrayList<>(soundMap.keySet());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cinema_sound, parent, false);
        return new CinemaSoundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((CinemaSoundViewHolder) holder, position);

    }

    private void fillData(CinemaSoundViewHolder holder, int position) {
        final Integer soundKey = soundList.get(position);
        String value = soundMap.get(soundKey);
        holder.soundTV.setText(value);
        // The selection set holds keys as strings, so key 3 is looked up as "3". The click handler
        // must use the same String.valueOf form, or a toggle would never match this check.
        if (!Common.cinema_sound_types.contains(String.valueOf(soundKey))) {
            holder.soundLL.setBackgroundResource(R.color.color_nineteen);
            holder.soundTV.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.soundLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
            holder.soundTV.setTextColor(Color.parseColor("#61cbb4"));
        }
        // The key travels on the view's tag. The click handler then reads the row's key from the
        // clicked view instead of the position captured at bind time.
        holder.soundLL.setTag(soundKey);
        holder.soundLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer skey = (Integer) v.getTag();
                if (Common.cinema_sound_types.contains(String.valueOf(skey))) {
                    Common.cinema_sound_types.remove(String.valueOf(skey));
                } else {
                    Common.cinema_sound_types.add(String.valueOf(skey));
                }
                // A full refresh rebinds every row, so the toggled row's background and text
                // colour are recomputed from the updated set.
                CinemaSoundAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return soundList.size();
    }


    class CinemaSoundViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_cinema_sound)
        LinearLayout soundLL;
        @BindView(R.id.tv_cinema_sound)
        TextView soundTV;

        public CinemaSoundViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
