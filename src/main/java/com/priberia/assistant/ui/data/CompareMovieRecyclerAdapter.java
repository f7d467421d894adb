/*
 * Lists movies taken from a comparison entity, one row each with the movie name and a select
 * button. setData copies the entity's list into the adapter's own list and refreshes it. Pressing
 * a row's button opens the movie comparison screen with that movie's id and name.
 */
package com.priberia.assistant.ui.data;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.data.MovieCompareEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompareMovieRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private MovieCompareEntity data;
    private Date displayDate;
    private String queryTypeDay;

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private LayoutInflater inflater;
    CompareMovieRecyclerAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }
    List<MovieCompareEntity.MovieCompareItem> dataMovieList = new ArrayList<>();

    /**
     * Keeps the entity and copies its data.data.list into dataMovieList, clearing first so that
     * repeated calls replace the rows rather than append to them. The nested list must be
     * non-null, because addAll throws on null.
     */
    public void setData(MovieCompareEntity data){
        this.data = data;
        dataMovieList.clear();
        dataMovieList.addAll(this.data.data.list);
        notifyDataSetChanged();
    }

    public void setListData(List<MovieCompareEntity.MovieCompareItem> dataMovieList) {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
            case VIEW_TYPE_ITEM:
                // Both view types use the movie row layout; any other type yields a null holder.
                viewHolder = new ItemViewHolder(inflater.inflate(
                        R.layout.compare_movie_item, parent, false));
                break;
            default:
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
            default:
                break;
        }
    }

    private void initItem(RecyclerView.ViewHolder holder, final int position){
        // Holders of any other class are left untouched.
        if (holder instanceof ItemViewHolder) {

            ((ItemViewHolder) holder).textMovieName.setText(dataMovieList.get(position).name);
            ((ItemViewHolder) holder).buttonSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is read from dataMovieList at click time, using the position
                    // captured when the row was bound.
                    Intent intent = new Intent(view.getContext(), CompareMovieActivity.class);
                    intent.putExtra(CompareMovieActivity.COMPARE_MOVIE_ID, dataMovieList.get(position).id);
                    intent.putExtra(CompareMovieActivity.COMPARE_MOVIE_NAME, dataMovieList.get(position).name);
                    view.getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the copied list, so it is zero until setData runs.
        return dataMovieList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the item type.
        return VIEW_TYPE_ITEM;
    }

    /**
     * ButterKnife.bind in the constructor fills textMovieName and buttonSelect from the row view.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_movie_name)
        TextView textMovieName;
        @BindView(R.id.button_select)
        Button buttonSelect;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
