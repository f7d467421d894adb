/*
 * Shows one row per cinema from a JSON array handed in through setData, together with a movie id.
 * Binding a row fills in the cinema name and address, then rebuilds a strip of equal-width price
 * cells from the row's nested objects. Tapping a row opens the cinema comparison screen with the
 * cinema id, its name and the stored movie id. Every position reports the item type, and both view
 * types inflate the same layout.
 */
package com.priberia.assistant.ui.data;

import android.content.Context;
import android.content.Intent;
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
import com.priberia.assistant.entity.data.MovieCompareEntity;
import com.priberia.assistant.util.NumUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CompareMoviePriceRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private MovieCompareEntity data;
    private Date displayDate;
    private String queryTypeDay;

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private LayoutInflater inflater;

    CompareMoviePriceRecyclerAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }

    JsonArray dataList = new JsonArray();
    private long movie_id;
    /**
     * Replaces the whole list and rebinds every row; the movie id stored here goes into each row's
     * click intent.
     */
    public void setData(JsonArray data,long movie_id){
        this.dataList = data;
        this.movie_id = movie_id;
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
                // Header and item types share one layout; any other view type leaves the holder
                // null.
                viewHolder = new ItemViewHolder(inflater.inflate(
                        R.layout.compare_movie_price_item, parent, false));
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
        if (holder instanceof ItemViewHolder) {
            // Each element must be a JSON object with string "name" and "address" members, since
            // getAsJsonObject and getAsString throw otherwise. The wrapper is emptied because
            // holders are recycled: without that, price cells from a previously shown cinema would
            // pile up next to these.
            final JsonObject dataJson = dataList.get(position).getAsJsonObject();
            ((ItemViewHolder) holder).textCinemaName.setText(dataJson.get("name").getAsString());
            ((ItemViewHolder) holder).textCinemaAdd.setText(dataJson.get("address").getAsString());
            ((ItemViewHolder) holder).linearContentWrapper.removeAllViews();

            // one price cell per entry that carries a "max" price
            Iterator iter = dataJson.entrySet().iterator();
            while (iter.hasNext()){
                Map.Entry<String, JsonElement> entry =(Map.Entry)iter.next();
                // Skips plain values such as name and address, and any object without "max". For
                // example, {"name":..., "A":{"max":..,"min":..}} yields only one cell, labelled
                // "A".
                if(!entry.getValue().isJsonObject()||!entry.getValue().getAsJsonObject().has("max")){
                    continue;
                }
                // Inflated with no parent, so the layout's own root params are dropped and
                // replaced by the ones set below.
                View viewContent = inflater.inflate(R.layout.compare_movie_price,null);
                TextView textPrice = (TextView) viewContent.findViewById(R.id.text_price);
                TextView textName = (TextView) viewContent.findViewById(R.id.text_price_name);
                JsonObject object = entry.getValue().getAsJsonObject();

                // A JSON-null max or min becomes an empty string, so a null min makes the text
                // start with "-" followed by the max and 元. The entry's key becomes the cell's
                // label.
                String max = object.get("max").isJsonNull() ? "" : NumUtils.getDisplayPrice(object.get("max").getAsString());
                String min = object.get("min").isJsonNull() ? "" : NumUtils.getDisplayPrice(object.get("min").getAsString());
                textPrice.setText(min+"-"+max+"元");
                textName.setText(entry.getKey());

                // Width 0 with weight 1 makes the cells split the row equally; for example, three
                // cells each take a third of the wrapper.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                viewContent.setLayoutParams(layoutParams);

                ((ItemViewHolder) holder).linearContentWrapper.addView(viewContent);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows whose "id" is JSON null ignore taps.
                    if(!dataJson.get("id").isJsonNull()){
                        Intent intent = new Intent(view.getContext(), CompareCinemaActivity.class);
                        intent.putExtra(CompareCinemaActivity.COMPARE_CINEMA_ID, dataJson.get("id").getAsString());
                        intent.putExtra(CompareCinemaActivity.COMPARE_CINEMA_NAME, dataJson.get("name").getAsString());
                        intent.putExtra(CompareCinemaActivity.COMPARE_MOVIE_ID, movie_id);

                        view.getContext().startActivity(intent);
                    }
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
        // Always returns the item type, so VIEW_TYPE_HEADER is never bound and the default branch
        // in onBindViewHolder is not reached.
        return VIEW_TYPE_ITEM;
    }

    /**
     * Holds one cinema row; ButterKnife.bind fills the annotated fields from the row view.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_cinema_name)
        TextView textCinemaName;
        @BindView(R.id.text_cinema_add)
        TextView textCinemaAdd;

        @BindView(R.id.linear_content_wrapper)
        LinearLayout linearContentWrapper;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
