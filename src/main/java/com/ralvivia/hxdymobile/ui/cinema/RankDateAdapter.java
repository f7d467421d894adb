/*
 * Lists rank dates in a RecyclerView, one JsonObject per row, showing each item's "time" value and
 * passing the tapped item to a listener. setData swaps in a new list and redraws every row.
 * fillData tags each row layout with its item, so the click handler reports the object that row
 * shows at tap time.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

import java.util.ArrayList;
import java.util.List;

public class RankDateAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<JsonObject> rankDateList = new ArrayList<>();
    private OnItemClickListen onItemClickListen;

    public RankDateAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself, not a copy, so the caller's later edits show only after another
     * notify or rebind.
     */
    public void setData(List<JsonObject> dateList) {
        rankDateList = dateList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListen(OnItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_rank_date, parent, false);
        return new RankDateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((RankDateViewHolder) holder, position);
    }


    private void fillData(RankDateViewHolder holder, int position) {
        JsonObject item = rankDateList.get(position);
        // Each item must have a non-null "time" entry, because getAsString is called on it
        // directly.
        holder.dateTV.setText(item.get("time").getAsString());
        holder.dateLL.setTag(item);
        holder.dateLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set or replaced after rows are
                // bound.
                if (onItemClickListen != null) {
                    JsonObject rank = (JsonObject) v.getTag();
                    onItemClickListen.onItemClick(rank);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return rankDateList.size();
    }

    public class RankDateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rank_date)
        TextView dateTV;
        @BindView(R.id.ll_rank_date)
        LinearLayout dateLL;

        public RankDateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Package-access callback, so implementers must be in this package.
     */
    interface OnItemClickListen {
        void onItemClick(JsonObject rank);
    }
}
