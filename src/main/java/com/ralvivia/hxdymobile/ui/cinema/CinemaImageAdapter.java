/*
 * Shows one selectable row per frame type option and toggles whether each option's key is in the
 * shared Common.cinema_frame_type collection. The constructor snapshots the option map and its
 * keys once. Each position indexes that key list, and each bind looks up the row's label and
 * colours the row by whether its key is currently selected. A tap flips the selection and redraws
 * every row, so selection state lives in Common rather than in the adapter.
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

public class CinemaImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Row order is the key list's order. It follows the map's key iteration order at construction
     * and is never refreshed afterwards.
     */
    private List<Integer> frameTypeList = new ArrayList<>();
    private Map<Integer, String> frameTypeMap = new HashMap<>();

    public CinemaImageAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // The field initializer's map is replaced here. Labels are read from this map on each
        // bind, but the key list below is copied only once.
        frameTypeMap = Common.OPTIONS_DISK_TYPE.get("frame_type");
        frameTypeList = new ArrayList<>(frameTypeMap.keySet());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cinema_sound, parent, false);
        return new CinemaImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((CinemaImageViewHolder) holder, position);
    }

    private void fillData(CinemaImageViewHolder holder, int position) {
        Integer frameTypeKey = frameTypeList.get(position);
        String value = frameTypeMap.get(frameTypeKey);
        holder.soundTV.setText(value);

        holder.soundLL.setBackgroundResource(R.color.color_nineteen);
        holder.soundTV.setTextColor(Color.parseColor("#333333"));
        // Selection is stored as string keys, so the Integer key is converted before the lookup;
        // for example, key 2 counts as selected when the collection holds "2".
        if (!Common.cinema_frame_type.contains(String.valueOf(frameTypeKey))) {
            holder.soundLL.setBackgroundResource(R.color.color_nineteen);
            holder.soundTV.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.soundLL.setBackgroundResource(R.drawable.common_green_rec_left_round);
            holder.soundTV.setTextColor(Color.parseColor("#61cbb4"));
        }
        // The key is stored on the view's tag so the listener reads the row's current key rather
        // than a captured position.
        holder.soundLL.setTag(frameTypeKey);
        holder.soundLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer key = (Integer) v.getTag();
                if (Common.cinema_frame_type.contains(String.valueOf(key))){
                    Common.cinema_frame_type.remove(String.valueOf(key));
                } else {
                    Common.cinema_frame_type.add(String.valueOf(key));
                }
                // A full refresh rebinds every visible row, which repaints the toggled row with
                // its new colours.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return frameTypeList.size();
    }

    class CinemaImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_cinema_sound)
        LinearLayout soundLL;
        @BindView(R.id.tv_cinema_sound)
        TextView soundTV;

        public CinemaImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
