/*
 * Fills a list view with one row per element of a JSON array, each row holding one text cell per
 * movie. Each cell reads the row's JSON object under the movie id as a string and shows "-" when
 * that string is empty. setData replaces both inputs together and asks the list to redraw.
 */
package com.pridaren.bidirtabledemo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.data.MovieRateCompareEntity;

import java.util.ArrayList;
import java.util.List;

public class LvInfoAdapter extends BaseAdapter {
    private Context context;

    private JsonArray jsonArray = new JsonArray();
    private List<MovieRateCompareEntity.MovieItem> movie_infos = new ArrayList<>();

    public LvInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Row count comes only from the JSON array; the movie list decides how many cells each row
        // gets.
        return jsonArray.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.compare_rate_cinema_info, null);
        }

        LinearLayout ll_content_wrapper = (LinearLayout) convertView.findViewById(R.id.linear_content_wrapper);
        // A recycled row still holds the cells of its previous position, so they are removed
        // before rebuilding.
        ll_content_wrapper.removeAllViews();
        for(int i=0; i<movie_infos.size(); i++) {
            View item_view = LayoutInflater.from(context).inflate(R.layout.compare_rate_cinema, null);
            TextView tv = (TextView) item_view.findViewById(R.id.tv_name);
            // For a movie with id 42 this reads key "42" from the row's object, so every row
            // object must contain each movie id as a key.
            String rate = jsonArray.get(position).getAsJsonObject().get(String.valueOf(movie_infos.get(i).id)).getAsString();
            if (TextUtils.isEmpty(rate)) {
                rate = "-";
            }
            tv.setText(rate);
            ll_content_wrapper.addView(item_view);
        }

        return convertView;
    }

    public void setData(List<MovieRateCompareEntity.MovieItem> movie_infos, JsonArray jsonArray) {
        this.movie_infos = movie_infos;
        this.jsonArray = jsonArray;
        // The list view then calls getCount and getView again with the new data.
        notifyDataSetChanged();
    }
}
