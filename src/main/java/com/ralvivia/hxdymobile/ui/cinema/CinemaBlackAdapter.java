/*
 * Shows each element of a JSON array as a row with a name and an optional remark. setData replaces
 * the whole array and redraws the list, and each bind reads one element and picks its labels by
 * the element's kind. An object supplies "name" and "remark" when they are present and not JSON
 * null; a placeholder name stands in when the name is missing. Any element that is not an object,
 * such as a number, shows the fixed chain-block label.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

/**
 * Block list of the cinema detail screen. An item is either the bare number 1 (chain_block: the
 * cinema is blocked by its chain) or a block_list object, shown by its "name" and, when present,
 * its "remark".
 */
public class CinemaBlackAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so the count is 0 before setData runs; setData stores the caller's array
     * itself, and passing null makes getItemCount fail.
     */
    private JsonArray blackArr = new JsonArray();

    public CinemaBlackAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(JsonArray data) {
        this.blackArr = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cinema_black, parent, false);
        return new CinemaBlackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CinemaBlackViewHolder blackHolder = (CinemaBlackViewHolder) holder;
        JsonElement item = blackArr.get(position);
        // Placeholder shown when an object has no usable name.
        String name = "暂无";
        String remark = null;
        if (item.isJsonObject()) {
            JsonObject obj = item.getAsJsonObject();
            // get returns null for a missing key and JsonNull for an explicit null; in both cases
            // the placeholder is kept.
            if (obj.get("name") != null && !obj.get("name").isJsonNull()) {
                name = obj.get("name").getAsString();
            }
            if (obj.get("remark") != null && !obj.get("remark").isJsonNull()) {
                remark = obj.get("remark").getAsString();
            }
        } else {
            // Every element that is not an object gets this label; its value is never read.
            name = "院线封锁";
        }
        blackHolder.nameTV.setText(name);
        // An empty remark hides the remark view just as a missing one does; visibility is set in
        // both branches because recycled holders keep their last setting.
        if (remark != null && remark.length() > 0) {
            blackHolder.remarkTV.setVisibility(View.VISIBLE);
            blackHolder.remarkTV.setText(remark);
        } else {
            blackHolder.remarkTV.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return blackArr.size();
    }

    class CinemaBlackViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cinema_black_name)
        TextView nameTV;
        @BindView(R.id.tv_cinema_black_remark)
        TextView remarkTV;

        public CinemaBlackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
