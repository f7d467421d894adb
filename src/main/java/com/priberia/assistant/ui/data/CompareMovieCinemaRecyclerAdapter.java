/*
 * Feeds a RecyclerView from a Gson JsonArray, one row per array element. setData replaces the
 * array and redraws everything. onBindViewHolder puts each element's show_time and hall strings
 * into the row's two text views, then builds one weighted price cell for each entry of its price
 * object. Every position reports the item view type, so the header constant only shares the item
 * layout in onCreateViewHolder.
 */
package com.priberia.assistant.ui.data;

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
import com.priberia.assistant.entity.data.MovieCompareEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CompareMovieCinemaRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0x00;
    private static final int VIEW_TYPE_ITEM = 0x01;

    private MovieCompareEntity data;
    private LayoutInflater inflater;
    private Date displayDate;
    private String queryTypeDay;

    CompareMovieCinemaRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Starts empty so getItemCount returns 0 before the first setData; setData replaces it by
     * plain assignment.
     */
    JsonArray dataList = new JsonArray();


    public void setData(JsonArray data) {
        dataList = data;
        // The whole array is swapped, so every row is redrawn; there is no comparison of old and
        // new rows.
        notifyDataSetChanged();
    }

    public void setListData(List<MovieCompareEntity.MovieCompareItem> dataMovieList) {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Both view types inflate the same row layout; any other type leaves the holder null.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
            case VIEW_TYPE_ITEM:
                holder = new ItemViewHolder(inflater.inflate(R.layout.compare_movie_price_item, parent, false));
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ITEM:
                initItem(holder, position);
                break;
        }
    }


    private void initItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            JsonObject dataJson = dataList.get(position).getAsJsonObject();
            ((ItemViewHolder) holder).textCinemaName.setText(dataJson.get("show_time").getAsString());
            ((ItemViewHolder) holder).textCinemaAdd.setText(dataJson.get("hall").getAsString());
            ((ItemViewHolder) holder).linearContentWrapper.removeAllViews();//在绑定数据前删除所有数据

            // Each key of the price object becomes a cell label and its integer value the amount;
            // Gson keeps the keys in parsed order, which sets the cell order.
            JsonObject itemJson = dataJson.get("price").getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : itemJson.entrySet()) {
                View view = inflater.inflate(R.layout.compare_movie_price, null);
                TextView textPrice = (TextView) view.findViewById(R.id.text_price);
                TextView textName = (TextView) view.findViewById(R.id.text_price_name);
                // Values are in hundredths and integer division truncates, so 3550 becomes 35 and
                // the cell shows 35元.
                int yuan = entry.getValue().getAsInt() / 100;
                textPrice.setText(yuan + "元");
                textName.setText(entry.getKey());
                // Zero width with weight 1 splits the row width equally among the price cells;
                // four entries would each take a quarter.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                view.setLayoutParams(layoutParams);
                ((ItemViewHolder) holder).linearContentWrapper.addView(view);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always the item type, so onBindViewHolder sends every position through initItem.
        return VIEW_TYPE_ITEM;
    }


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
