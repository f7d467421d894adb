/*
 * Feeds a RecyclerView with rows that show a cinema's name and address, and reports a tap on a row
 * to a single listener. The owning screen calls setData once for each page it fetches. The list
 * only ever grows, and every append triggers a full refresh. One holder type, filled by Butter
 * Knife from the row layout, builds and binds every row, and the tap listener is attached at bind
 * time with the bound cinema captured.
 */
package com.priberia.assistant.ui.data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.data.MovieCinemasListEntity;
import com.priberia.assistant.entity.data.MovieCompareEntity;

import java.util.ArrayList;
import java.util.List;

public class CinemaListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 子项布局类型
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    OnCheckItem onCheckItem;
    /**
     * Collects every page passed to setData. Nothing here removes entries, so getItemCount is the
     * total loaded so far.
     */
    List<MovieCinemasListEntity.CinemaInfo> dataList = new ArrayList<>();
    private LayoutInflater inflater;

    CinemaListRecyclerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnCheckItem(OnCheckItem onCheckItem) {
        this.onCheckItem = onCheckItem;
    }

    /**
     * Appends rather than replaces, so a caller that pages by offset gets one continuous list.
     * Passing the same page twice would show its rows twice.
     */
    public void setData(List<MovieCinemasListEntity.CinemaInfo> data) {
        dataList.addAll(data);
        this.notifyDataSetChanged();
    }

    public void setListData(List<MovieCompareEntity.MovieCompareItem> dataMovieList) {
        this.notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Both view types inflate the same row layout; any other type leaves holder null.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
            case VIEW_TYPE_ITEM:
                holder = new ItemViewHolder(inflater.inflate(R.layout.cinema_select_item, parent, false));
                break;
        }
        return holder;
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                break;
            case VIEW_TYPE_ITEM:
                initItem(holder, position);
                break;
        }
    }

    private void initItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final MovieCinemasListEntity.CinemaInfo cinemaInfo = dataList.get(position);
            ((ItemViewHolder) holder).textCinemaName.setText(cinemaInfo.name);
            ((ItemViewHolder) holder).textCinemaAdd.setText(cinemaInfo.address);

            // Set again on every bind because holders are recycled: the listener must capture the
            // cinema at this position now, not the one the view showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCheckItem != null)
                        onCheckItem.onCheckItem(v,cinemaInfo);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    public interface OnCheckItem {
        void onCheckItem(View view, MovieCinemasListEntity.CinemaInfo cinemaInfo);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_cinema_name)
        TextView textCinemaName;
        @BindView(R.id.text_cinema_add)
        TextView textCinemaAdd;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
