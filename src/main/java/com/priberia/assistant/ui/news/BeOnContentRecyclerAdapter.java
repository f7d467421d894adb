/*
 * Lists movies with a date header at the start of each run of rows that share a last_modify value.
 * setData appends or replaces rows, and initData rebuilds tagPositions with the index where each
 * run begins. Binding shows the header only at those indexes. The activity calls getMovieBean to
 * read the top row's date for its floating header.
 */
package com.priberia.assistant.ui.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.news.news.NewsMoviesEntity;
import com.priberia.assistant.http.OkHttpUtils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeOnContentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private final LayoutInflater inflater;
    private int selectPosition = 0;
    private final Picasso picasso;

    private String currentGroup = "";

    /**
     * Only whether a key is present matters. Both key and value are the row index.
     */
    private Map<Integer, Integer> tagPositions = new HashMap<>();

    private SimpleDateFormat formatOne = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat formatTwo = new SimpleDateFormat("MM月dd日");
    private SimpleDateFormat formatThree = new SimpleDateFormat("E");

    private List<NewsMoviesEntity.NewsMoviesData> data = new ArrayList<>();

    public BeOnContentRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.picasso = OkHttpUtils.getPicasso(context);
    }

    /**
     * Reads straight from the list, so an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public NewsMoviesEntity.NewsMoviesData getMovieBean(int i){
          return data.get(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BeOnContentViewHolder(inflater.inflate(R.layout.item_be_on_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If a header date fails to parse, the poster and text lines have already been bound.
        try {
            fillData((BeOnContentViewHolder) holder, position);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void fillData(BeOnContentViewHolder holder, int position) throws ParseException {
        NewsMoviesEntity.NewsMoviesData movieBean = data.get(position);

        // poster is appended to a fixed host, so it must be a path starting with a slash for the
        // address to join correctly.
        picasso.load("https://ucs2.release-studio.example" + movieBean.poster).into(holder.picIV);
        holder.movieNameTV.setText(movieBean.title);
        holder.movieCastTV.setText(String.format("主演：%s", movieBean.cast));
        holder.movieTypeTV.setText(String.format("类型：%s", movieBean.type));

        // A header row shows the date as month and day, with the weekday name beside it.
        if (tagPositions.get(position) != null) {//显示标签
            holder.tagLL.setVisibility(View.VISIBLE);
            holder.dateTV.setText(formatTwo.format(formatOne.parse(movieBean.last_modify)));
            holder.weekTV.setText(formatThree.format(formatOne.parse(movieBean.last_modify)));
        } else {
            // Hidden explicitly because a reused holder may still show a header from an earlier
            // row.
            holder.tagLL.setVisibility(View.GONE);
        }

        currentGroup = movieBean.last_modify;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public void setData(List<NewsMoviesEntity.NewsMoviesData> data, int page) {
        // Cleared first because the indexes change whenever rows are added or replaced.
        tagPositions.clear();
        // Page 1 replaces the list; any other page appends to it. The incoming list must not be
        // null, or addAll throws.
        if(page == 1) this.data.clear();
        this.data.addAll(data);
        initData();
        notifyDataSetChanged();
    }

    /**
     * Marks each index whose date differs from the row before it. Dates A, A, B, A give headers at
     * 0, 2 and 3, so a date that comes back after another one starts a new run.
     */
    private void initData() {
        String temp = "";
        for (int i = 0; i < data.size(); i++) {
            NewsMoviesEntity.NewsMoviesData bean = data.get(i);
             String groupName = bean.last_modify;

            if (!TextUtils.equals(temp, groupName)) {
                tagPositions.put(i, i);
            }
            temp = groupName;
        }
    }

    class BeOnContentViewHolder extends RecyclerView.ViewHolder {


        private LinearLayout tagLL;
        private TextView dateTV;
        private TextView weekTV;

        private TextView movieNameTV;
        private TextView movieTypeTV;
        private TextView movieCastTV;
        private SimpleDraweeView picIV;

        BeOnContentViewHolder(View view) {
            super(view);

            tagLL = view.findViewById(R.id.ll_be_on_date);
            dateTV = view.findViewById(R.id.tv_be_on_date);
            weekTV = view.findViewById(R.id.tv_be_on_week);

            movieNameTV = view.findViewById(R.id.tv_be_on_movie_name);
            movieTypeTV = view.findViewById(R.id.tv_be_on_movie_type);
            movieCastTV = view.findViewById(R.id.tv_be_on_movie_cast);
            picIV = view.findViewById(R.id.iv_item_be_on_pic);

        }
    }
}
