/*
 * Feeds a RecyclerView that shows one header row and then one row for each ranked movie. Position
 * 0 is always the header, and position n (n ≥ 1) shows dataMovieList entry n-1. That is why
 * getItemCount adds one and initItem subtracts one. setHeaderData stores the header totals and
 * dates and replaces or extends the list; initHeader reads those stored fields whenever the header
 * is rebound. Day navigation and date picking go to the HeaderController the host provides, while
 * the other header tiles and every movie row start activities directly.
 */
package com.priberia.assistant.ui.data;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.data.MovieRankEntity;
import com.priberia.assistant.util.NewsUtils;
import com.priberia.assistant.util.NumUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These two view types are the only values getItemViewType returns, and onCreateViewHolder and
     * onBindViewHolder switch on them.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private LayoutInflater inflater;
    /**
     * Backs the movie rows. Adapter position p reads index p-1, so the list never includes the
     * header.
     */
    List<MovieRankEntity.MovieRankItem> dataMovieList = new ArrayList<>();
    /**
     * Header summary from the last setHeaderData call. Until that call it is null, and the header
     * then skips the revenue figure, the date label and the day arrows.
     */
    private MovieRankEntity.Data data;
    private String requestDate;
    private Date nowDate;
    /**
     * Label for the header date. When it is null or empty, initHeader builds the label from
     * nowDate instead.
     */
    private String displayDate;
    private String queryTypeDay;
    /**
     * The host may leave this unset. Every listener that uses it checks for null first, so clicks
     * do nothing without it.
     */
    HeaderController headerController;
    DataRecyclerAdapter(Context context){
        inflater = LayoutInflater.from(context);

    }

    public void setHeaderController(HeaderController headerController){
        this.headerController = headerController;
    }

    /**
     * With page 0 the list is cleared before data.list is appended; with any other page the items
     * are added to the end. For example, page 0 with 10 items and then page 1 with 10 items gives
     * 20 movie rows plus the header, so 21 positions. Passing null for data throws when data.list
     * is read.
     */
    public void setHeaderData(MovieRankEntity.Data data, String requestDate,String displayDate,int page,Date nowDate){
        this.displayDate = displayDate;
        this.requestDate = requestDate;
        this.nowDate = nowDate;
        this.data = data;
        if(page == 0){
            dataMovieList.clear();
        }
        dataMovieList.addAll(data.list);
        notifyDataSetChanged();
    }

    public void setListData(List<MovieRankEntity.MovieRankItem> dataMovieList){

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown viewType returns null. This cannot happen with the types getItemViewType
        // produces.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                holder = new HeaderViewHolder(inflater.inflate(R.layout.fragment_data_home_header, parent, false));
                break;
            case VIEW_TYPE_ITEM:
                holder =  new ItemViewHolder(inflater.inflate(R.layout.fragment_data_home_item,parent,false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case VIEW_TYPE_HEADER:
                initHeader(holder);
                break;
            case VIEW_TYPE_ITEM:
                initItem(holder,position);
                break;
        }
    }

    /**
     * The click listener captures position and reads the list when the click happens, not when the
     * row is bound. Position 1 maps to list index 0.
     */
    private void initItem(RecyclerView.ViewHolder holder,final int position) {
        if (holder instanceof ItemViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentDetail = new Intent(v.getContext(),DataMovieDetailActivity.class);
                    // The movie id is the only extra sent to the detail screen.
                    intentDetail.putExtra(DataMovieDetailActivity.INTENT_MOVIE_ID,dataMovieList.get(position-1).movie_info.id);
                    v.getContext().startActivity(intentDetail);
                }
            });
            ((ItemViewHolder)holder).textDataMovieName.setText(dataMovieList.get(position-1).movie_info.title);
            ((ItemViewHolder)holder).textDataMovieBoxOffice.setText(NumUtils.getDisplayBoxOfficeRevenue(dataMovieList.get(position-1).total_revenue));
            ((ItemViewHolder)holder).textDataMovieDetail.setText(NewsUtils.calDate(dataMovieList.get(position-1).movie_info.last_release_date)+"上映");
        }
    }

    private void initHeader(RecyclerView.ViewHolder holder) {
        if (holder instanceof HeaderViewHolder) {
            //如果用户是知片和发行和自媒体用户,屏蔽票房价格分析
            String companyType = Common.getCurrentUserInfo().company_type;
            // Both branches set the visibility, so a rebound header always matches the current
            // user's company type instead of keeping an earlier state.
            if(companyType.equals("ZHIPIAN") || companyType.equals("FAXING") || companyType.equals("WEMEDIA")){
                ((HeaderViewHolder) holder).linearTicketPriceAnalyse.setVisibility(View.GONE);
            }else{
                ((HeaderViewHolder) holder).linearTicketPriceAnalyse.setVisibility(View.VISIBLE);
            }
            //click事件
            ((HeaderViewHolder) holder).linearMySubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentDetail = new Intent(v.getContext(),MySubscribeListActivity.class);
                    v.getContext().startActivity(intentDetail);
                }
            });

            ((HeaderViewHolder) holder).linearTicketPriceAnalyse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentDetail = new Intent(v.getContext(),CompareAroundListActivity.class);
                    v.getContext().startActivity(intentDetail);
                }
            });

            ((HeaderViewHolder) holder).linearBoxOffice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentDetail = new Intent(v.getContext(),CinemaBoxOfficeActivity.class);
                    v.getContext().startActivity(intentDetail);
                }
            });

            ((HeaderViewHolder) holder).linearBoxOfficeList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentDetail = new Intent(v.getContext(),TotalBoxOfficeRankActivity.class);
                    v.getContext().startActivity(intentDetail);
                }
            });

            ((HeaderViewHolder) holder).linearMovieCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentDetail = new Intent(v.getContext(),MovieCalendarActivity.class);
                    v.getContext().startActivity(intentDetail);
                }
            });

            //click监听器
            ((HeaderViewHolder) holder).linearDateClickWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(headerController != null){
                        headerController.changeDate();
                    }
                }
            });
            // The figure, the date label and the day arrows are set only when data is present. With
            // null data, the header keeps whatever text and listeners the view already had.
            if(data != null) {
                ((HeaderViewHolder) holder).textBoxOfficeNum.setText(NumUtils.getDisplayBoxOfficeRevenue(data.total_revenue));
                // Example: with an empty displayDate the label reads "日票房 " followed by nowDate as
                // yyyy-MM-dd. In that case nowDate must be non-null, or format throws.
                if (TextUtils.isEmpty(displayDate)) {
                    // Formats with the device's default locale and time zone.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    ((HeaderViewHolder) holder).textDateSelected.setText("日票房 " + format.format(nowDate));
                } else {
                    ((HeaderViewHolder) holder).textDateSelected.setText(displayDate);
                }
                ((HeaderViewHolder)holder).textBoxOfficeNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(view.getContext(), DataBoxOfficeTrendActivity.class);
                        view.getContext().startActivity(intent);
                    }
                });

                ///点击下一天的按钮
                ((HeaderViewHolder) holder).buttonNextDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the label means that, if the header is rebound before
                        // setHeaderData supplies a new displayDate, it shows the nowDate-based
                        // text.
                        displayDate = "";
                        if(headerController != null){
                            // Hands the date currently shown and the "show_day" query type to the
                            // controller. Working out the new date is left to the host.
                            headerController.next(nowDate,"show_day");
                        }
                    }
                });

                //点击上一天的按钮
                ((HeaderViewHolder) holder).buttonPreviousDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayDate = "";
                        if(headerController != null){
                            // Same as the next-day arrow, but asks the controller for the earlier
                            // day.
                            headerController.previous(nowDate,"show_day");
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra position is the header, so an empty list still produces one row.
        return dataMovieList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position is a movie row.
        return position > 0 ? VIEW_TYPE_ITEM : VIEW_TYPE_HEADER;
    }

    /**
     * The fields are package-private because the generated ViewBinding class assigns them directly
     * when ButterKnife.bind runs in the constructor.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_my_subscribe) LinearLayout linearMySubscribe;
        @BindView(R.id.linear_ticket_price_analyse) LinearLayout linearTicketPriceAnalyse;
        @BindView(R.id.linear_box_office) LinearLayout linearBoxOffice;
        @BindView(R.id.linear_box_office_list) LinearLayout linearBoxOfficeList;
        @BindView(R.id.linear_movie_calendar) LinearLayout linearMovieCalendar;

        @BindView(R.id.text_date_selected)
        TextView textDateSelected;
        @BindView(R.id.linear_date_click_wrapper)
        LinearLayout linearDateClickWrapper;
        @BindView(R.id.button_previous_day)
        ImageView buttonPreviousDay;
        @BindView(R.id.button_next_day)
        ImageView buttonNextDay;
        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;

        HeaderViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the name, detail and box-office text views of one movie row. They are bound the same
     * way as in the header holder.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_data_movie_name) TextView textDataMovieName;

        @BindView(R.id.text_data_movie_detail) TextView textDataMovieDetail;

        @BindView(R.id.text_data_movie_box_office) TextView textDataMovieBoxOffice;

        ItemViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the host screen. next and previous receive the date currently shown and a
     * query type string, and changeDate is called when the date area is tapped.
     */
    public  interface HeaderController {
         void next(Date nowDate,String queryTypeDay);

         void previous(Date nowDate,String queryTypeDay);

         void changeDate();
    }
}
