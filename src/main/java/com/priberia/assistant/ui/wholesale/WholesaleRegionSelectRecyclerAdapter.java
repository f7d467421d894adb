/*
 * Shows each region item's name in a row inflated from item_wholesale_region_select. setData
 * copies the given items into the adapter's own list and redraws. Each bind attaches a fresh click
 * listener for that row; the adapter's listener is read only when a row is tapped, so it may be
 * set or replaced at any time.
 */
package com.priberia.assistant.ui.wholesale;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.wholesale.WholesaleRegionSelectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per city option. A tap hands the row's code (parsed as a number) and name to the
 * listener.
 */
public class WholesaleRegionSelectRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Kept apart from the caller's list, so later changes to that list are not seen until setData
     * runs again.
     */
    private List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public WholesaleRegionSelectRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Replaces the rows and redraws the list.
     */
    public void setData(List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> list) {
        data.clear();
        // A null list throws here, after the old rows have already been cleared.
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegionViewHolder(inflater.inflate(R.layout.item_wholesale_region_select, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WholesaleRegionSelectEntity.WholesaleRegionSelectItem item = data.get(position);
        ((RegionViewHolder) holder).nameTV.setText(item.name);
        // A new listener is set on every bind, so a recycled row always reports the item it shows
        // now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing.
                if (onItemClickListener != null) {
                    // code must be plain decimal text: "42" becomes 42L, while "4a" or null throws
                    // NumberFormatException inside the click handler.
                    onItemClickListener.onItemClick(Long.parseLong(item.code), item.name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class RegionViewHolder extends RecyclerView.ViewHolder {
        TextView nameTV;

        RegionViewHolder(View itemView) {
            super(itemView);
            // The lookup runs once per holder, not on every bind.
            nameTV = (TextView) itemView.findViewById(R.id.tv_item_wholesale_region_select_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(long code, String name);
    }
}
