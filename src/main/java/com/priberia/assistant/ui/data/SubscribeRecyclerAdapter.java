/*
 * Shows subscribed items in a RecyclerView, with a cinema row layout and a movie row layout chosen
 * from each item's type string. Items are appended through setData and removed only through clear.
 * getItemViewType maps the type string to a view type; onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it from the item's cinema or movie object. Tapping a bound
 * row hands that item to the registered ActionListener.
 */
package com.priberia.assistant.ui.data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.data.SubscribeListEntity;
import com.priberia.assistant.util.NumUtils;

import java.util.ArrayList;
import java.util.List;

public class SubscribeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType. Only CINEMA and MOVIE get a real layout; CHAIN
     * and COMPANY fall to the placeholder holder.
     */
    private static final int VIEW_TYPE_CINEMA = 0x01;
    private static final int VIEW_TYPE_MOVIE = 0x02;
    private static final int VIEW_TYPE_CHAIN = 0x03;
    private static final int VIEW_TYPE_COMPANY = 0x04;

    /**
     * Backing list; its positions are the adapter positions and are read again at click time.
     */
    private List<SubscribeListEntity.SubscribeItem> itemList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    ActionListener actionListener;

    public SubscribeRecyclerAdapter(Context context){
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Appends rather than replaces, so a first-page reload needs clear() beforehand; it redraws
     * the whole list after adding.
     */
    public void setData(List<SubscribeListEntity.SubscribeItem> items) {
        itemList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the list before a reload from the first page.
     */
    public void clear() {
        // No notify call is made here, so the view only refreshes on the next setData.
        itemList.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType below, so only 1 and 2 get an inflated layout.
        switch (viewType){
            case VIEW_TYPE_CINEMA:
                holder = new CinemaViewHolder(inflater.inflate(R.layout.subscribe_cinema_item, parent, false));
                break;
            case VIEW_TYPE_MOVIE:
                holder = new MovieViewHolder(inflater.inflate(R.layout.subscribe_movie_item, parent, false));
                break;
            default:
                // Chain and company rows get an empty plain View, so they take a slot in the list
                // but show nothing.
                holder = new RecyclerView.ViewHolder(new View(context)) {};
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks "movie", then "cinema", "chain", "company"; any other string falls back to the
        // movie type. For example, "cinema" gives 0x01, and an unrecognised type gives 0x02.
        return itemList.get(position).type.equals("movie")?VIEW_TYPE_MOVIE:itemList.get(position).type.equals("cinema")?VIEW_TYPE_CINEMA:itemList.get(position).type.equals("chain")?VIEW_TYPE_CHAIN:itemList.get(position).type.equals("company")?VIEW_TYPE_COMPANY:VIEW_TYPE_MOVIE;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chain and company positions match no case, so their placeholder holders are left
        // unbound.
        switch (getItemViewType(position)){
            case VIEW_TYPE_CINEMA:
                initCinema(holder, position);
                break;
            case VIEW_TYPE_MOVIE:
                initMovie(holder, position);
                break;
        }
    }

    private void initMovie(RecyclerView.ViewHolder holder, final int position) {
        // Guards the casts; the movie holder is expected from onCreateViewHolder for this view
        // type.
        if(holder instanceof MovieViewHolder){
            SubscribeListEntity.SubscribeMovie movie = itemList.get(position).movie;
            ((MovieViewHolder) holder).textMovieName.setText(movie.title);
            ((MovieViewHolder) holder).textBoxOfficeNum.setText(NumUtils.getDisplayBoxOfficeRevenue(movie.sum_revenue)+"万");
            ((MovieViewHolder) holder).textPeopleNum.setText(movie.sum_audience);
            ((MovieViewHolder) holder).textRoundNum.setText(movie.sum_shows);

            // The whole row is clickable, not only the relativeUnsubscribe view. The item is
            // looked up again by the captured position when the click happens, so the list must
            // still hold that index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(actionListener != null)
                        actionListener.onUnsubscribe(itemList.get(position));
                }
            });
        }
    }

    /**
     * Fills a cinema row: the name, national, city and district rankings, and yesterday's revenue
     * with the 万 unit appended. The city and district titles are built from the region name
     * followed by 排名.
     */
    private void initCinema(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof CinemaViewHolder){
            SubscribeListEntity.SubscribeCinema cinema = itemList.get(position).cinema;
            ((CinemaViewHolder) holder).textCinemaName.setText(cinema.name);
            ((CinemaViewHolder) holder).textCountryRankNum.setText(cinema.country_ranking);
            ((CinemaViewHolder) holder).textCityRankTitle.setText(cinema.shi_info.name+"排名");
            ((CinemaViewHolder) holder).textCityRankNum.setText(cinema.shi_ranking);
            ((CinemaViewHolder) holder).textDiquRankTitle.setText(cinema.diqu_info.name+"排名");
            ((CinemaViewHolder) holder).textDiquRankNum.setText(cinema.diqu_ranking);
            ((CinemaViewHolder) holder).textBoxOfficeNum.setText(NumUtils.getDisplayBoxOfficeRevenue(cinema.yesterday_revenue)+"万");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, a tap does nothing.
                    if(actionListener != null)
                        actionListener.onUnsubscribe(itemList.get(position));
                }
            });
        }
    }

    /**
     * Row holder for cinema items; ButterKnife fills its fields through the generated binding
     * class when it is constructed.
     */
    static class CinemaViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text_cinema_name)
        TextView textCinemaName;
        @BindView(R.id.relative_unsubscribe)
        RelativeLayout relativeUnsubscribe;
        @BindView(R.id.text_country_rank_num)
        TextView textCountryRankNum;
        @BindView(R.id.text_country_rank_title)
        TextView textCountryRankTitle;
        @BindView(R.id.text_city_rank_num)
        TextView textCityRankNum;
        @BindView(R.id.text_city_rank_title)
        TextView textCityRankTitle;
        @BindView(R.id.text_diqu_rank_num)
        TextView textDiquRankNum;
        @BindView(R.id.text_diqu_rank_title)
        TextView textDiquRankTitle;
        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;
        @BindView(R.id.text_box_office_title)
        TextView textBoxOfficeTitle;

        CinemaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for movie items, filled the same way. It shares the relative_unsubscribe and box
     * office ids with the cinema layout.
     */
    static class MovieViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text_movie_name)
        TextView textMovieName;
        @BindView(R.id.relative_unsubscribe)
        RelativeLayout relativeUnsubscribe;
        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;
        @BindView(R.id.text_box_office_title)
        TextView textBoxOfficeTitle;
        @BindView(R.id.text_round_num)
        TextView textRoundNum;
        @BindView(R.id.text_round_title)
        TextView textRoundTitle;
        @BindView(R.id.text_people_num)
        TextView textPeopleNum;
        @BindView(R.id.text_people_title)
        TextView textPeopleTitle;

        MovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void noData(){

    }


    /**
     * Callback receiving the tapped row's item; the adapter itself does not remove it from the
     * list.
     */
    public interface ActionListener{
        void onUnsubscribe(SubscribeListEntity.SubscribeItem item);
    }

}
