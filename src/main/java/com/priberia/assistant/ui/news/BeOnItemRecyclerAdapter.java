/*
 * Feeds a RecyclerView with movie items. setBeOnData hands over the list, onCreateViewHolder
 * inflates item_be_on rows, and onBindViewHolder fills each row's title, reformatted show date and
 * poster. The poster size is fixed once in the constructor from the screen width and written into
 * every poster URL, which Picasso then loads into the row's image view.
 */
package com.priberia.assistant.ui.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.news.news.NewsMoviesEntity;
import com.priberia.assistant.http.OkHttpUtils;
import com.priberia.assistant.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class BeOnItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private Context context;
    /**
     * Null until setBeOnData runs; getItemCount and fillData read it directly, so it must be set
     * before the RecyclerView lays out this adapter.
     */
    private List<NewsMoviesEntity.NewsMoviesData> beOnList;
    private final Picasso picasso;
    private final int posterWidth;
    private SimpleDateFormat formatTwo=new SimpleDateFormat("MM月dd日");
    private SimpleDateFormat formatOne=new SimpleDateFormat("yyyy-MM-dd");

    public BeOnItemRecyclerAdapter(Context context) {
        this.context = context;
        // Takes the screen width less 150 and splits it into three; if getScreenWidth returns
        // 1080, posterWidth is 310 and fillData turns .file. in the URL into .sg310l310t.
        posterWidth = (DensityUtil.getScreenWidth(context) - 150) / 3;
        inflater = LayoutInflater.from(context);
        picasso = OkHttpUtils.getPicasso(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BeOnItemViewHolder(inflater.inflate(R.layout.item_be_on,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only creates BeOnItemViewHolder.
            fillData((BeOnItemViewHolder) holder, position);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void fillData(BeOnItemViewHolder holder, int position) throws ParseException {

        holder.nameTV.setText(beOnList.get(position).title);
        // Turns a yyyy-MM-dd show_date into MM月dd日. A value that doesn't parse is shown as it is.
        String showDate = beOnList.get(position).show_date;
        try {
            holder.dateTV.setText(formatTwo.format(formatOne.parse(showDate)));
        } catch (ParseException e) {
            holder.dateTV.setText(showDate);
        }
        String url = "https://images.example" + beOnList.get(position).poster;
        // request a poster scaled to the item width
        url = url.replace(".file.", String.format(".sg%sl%st.", posterWidth, posterWidth));

        picasso.load(url).into(holder.picIV);

    }

    @Override
    public int getItemCount() {
        return beOnList.size();
    }

    public void setBeOnData(List<NewsMoviesEntity.NewsMoviesData> beOnList) {
        // Only swaps the reference; the caller must notify the adapter for the rows to change.
        this.beOnList = beOnList;
    }


    class BeOnItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_be_on_pic)
        SimpleDraweeView picIV;
        @BindView(R.id.tv_be_on_movie_name)
        TextView nameTV;
        @BindView(R.id.tv_be_on_movie_date)
        TextView dateTV;

        BeOnItemViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields from view, so they can be used as soon as the
            // holder is built.
            ButterKnife.bind(this,view);
        }
    }


}
