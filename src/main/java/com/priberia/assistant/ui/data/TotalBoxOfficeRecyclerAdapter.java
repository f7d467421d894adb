/*
 * Shows a list of box office rank rows built from MovieRankEntity data. setData either replaces
 * the held list or appends to it and then refreshes all rows. Every position uses one view type.
 * Each row shows the title, the revenue formatted by NumUtils and a date range. Tapping a row
 * opens DataMovieDetailActivity with that movie's id.
 */
package com.priberia.assistant.ui.data;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.data.MovieRankEntity;
import com.priberia.assistant.util.NumUtils;

import java.util.ArrayList;
import java.util.List;

public class TotalBoxOfficeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int VIEW_TYPE_ITEM = 1;
    private LayoutInflater inflater;
    private MovieRankEntity.Data data;

    /**
     * After a CURSOR 0 call this field refers to the very list object inside that data, not a
     * copy.
     */
    List<MovieRankEntity.MovieRankItem> dataMovieList = new ArrayList<>();


    TotalBoxOfficeRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(MovieRankEntity.Data data, int CURSOR) {
        this.data = data;

        // A CURSOR of 0 starts over: a first page of 20 items gives 20 rows. A later call with a
        // nonzero CURSOR and 20 more items gives 40 rows.
        if (CURSOR == 0) {
            dataMovieList = data.list;
        } else {
            // New items are added to whatever list is currently held, which after a CURSOR 0 call
            // is the earlier data's own list.
            dataMovieList.addAll(data.list);
        }
        notifyDataSetChanged();
    }

    public void setListData(List<MovieRankEntity.MovieRankItem> dataMovieList) {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Only VIEW_TYPE_ITEM creates a holder, and getItemViewType returns only that value, so
        // the null default is never reached.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                viewHolder = new ItemViewHolder(inflater.inflate(R.layout.fragment_data_home_item, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ITEM:
                initItem(holder, position);
                break;
        }


    }


    /**
     * The click handler reads the position captured at bind time. This stays correct because every
     * data change calls notifyDataSetChanged, which rebinds all rows.
     */
    private void initItem(final RecyclerView.ViewHolder holder, final int position) {

        // The text fields are filled with the title, the formatted total revenue, and the last
        // release date and last show date joined by "至".
        if (holder instanceof ItemViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), DataMovieDetailActivity.class);
                    // The movie id travels under DataMovieDetailActivity.INTENT_MOVIE_ID, which is
                    // the key the detail screen reads.
                    intent.putExtra(DataMovieDetailActivity.INTENT_MOVIE_ID, dataMovieList.get(position).movie_info.id);
                    v.getContext().startActivity(intent);
                }
            });

            ((ItemViewHolder) holder).textDataMovieName.setText(dataMovieList.get(position).movie_info.title);
            ((ItemViewHolder) holder).textDataMovieBoxOffice.setText(NumUtils.getDisplayBoxOfficeRevenue(dataMovieList.get(position).total_revenue));
            ((ItemViewHolder) holder).textDataMovieDetail.setText(dataMovieList.get(position).movie_info.last_release_date + "至" + dataMovieList.get(position).movie_info.last_show_date);
        }

    }


    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so nothing is bound.
        return dataMovieList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }


    /**
     * The three fields are set by ButterKnife.bind in the constructor, so they are usable as soon
     * as the holder is created.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_data_movie_name)
        TextView textDataMovieName;
        @BindView(R.id.text_data_movie_detail)
        TextView textDataMovieDetail;
        @BindView(R.id.text_data_movie_box_office)
        TextView textDataMovieBoxOffice;

        ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


}
