package com.pridaren.bidirtabledemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.data.MovieRateCompareEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixed left column of the show-rate table: one cinema name per row, row for row with
 * LvInfoAdapter.
 */
public class LvNameAdapter extends BaseAdapter {
    private Context context;

    private JsonArray jsonArray = new JsonArray();
    private List<MovieRateCompareEntity.MovieItem> movie_infos = new ArrayList<>();

    public LvNameAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.compare_rate_cinema, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_name);
        // Each row object carries the cinema's name beside the rates keyed by movie id.
        tv.setText(jsonArray.get(position).getAsJsonObject().get("name").getAsString());
        return convertView;
    }

    /**
     * Takes the same sources as LvInfoAdapter.setData, so both columns keep the same rows.
     */
    public void setData(List<MovieRateCompareEntity.MovieItem> movie_infos, JsonArray jsonArray) {
        this.movie_infos = movie_infos;
        this.jsonArray = jsonArray;
        notifyDataSetChanged();
    }
}
