/*
 * Shows movie release entries as a vertical calendar, grouping rows by year, month and day.
 * setData walks the incoming list once and marks each entry as the first of its year, month or
 * day, or the last of its day. It then appends the entries to dataMovieList. When a row is bound,
 * those marks decide which month label, date block and separators are shown. Binding the first row
 * of a year also reports that year through OnDataChange. Tapping a row opens the detail screen
 * with that movie's id.
 */
package com.priberia.assistant.ui.data;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.data.MovieCalendarEntity;

import java.util.ArrayList;
import java.util.List;

public class MovieCalendarRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MovieCalendarEntity.Data data;
    private static final int VIEW_TYPE_ITEM = 1;
    private LayoutInflater inflater;
    /**
     * Backing list for getItemCount and binding; setData only appends to it and nothing here
     * removes entries.
     */
    List<MovieCalendarEntity.MovieCalendar> dataMovieList = new ArrayList<>();
    private OnDataChange onDataChange;
    /**
     * Date of the previously scanned entry. The -1 start makes the first entry of the first batch
     * differ on every field. The value carries over between setData calls, so a new batch is
     * compared against the last entry of the previous one.
     */
    int lastYear = -1;
    int lastMonth = -1;
    int lastDay = -1;

    /**
     * Callback fired from binding, so it runs each time a year-first row is bound again, for
     * example after scrolling back to it.
     */
    public interface OnDataChange{
        void onYearChange(String year);
    }

    public void setOnDataChange(OnDataChange onDataChange) {
        this.onDataChange = onDataChange;
    }

    MovieCalendarRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Year, month and day are parsed with Integer.valueOf, so each must be a decimal integer
     * string or a NumberFormatException stops the scan.
     */
    public void setData(MovieCalendarEntity.Data data) {
        this.data = data;
        for (int i = 0; i < data.list.size(); i++) {
            MovieCalendarEntity.MovieCalendar item = data.list.get(i);
            // An entry is year-first when its year differs from the previous entry's year.
            if (Integer.valueOf(item.date_info.year) == lastYear) {
                data.list.get(i).isYearFirst = false;
            } else {
                data.list.get(i).isYearFirst = true;
            }
            // Month-first also triggers on a year change, so the same month number in a new year
            // still starts a group.
            if (Integer.valueOf(item.date_info.year) != lastYear || Integer.valueOf(item.date_info.month) != lastMonth) {
                data.list.get(i).isMonthFirst = true;
            } else {
                data.list.get(i).isMonthFirst = false;
            }
            // A new day closes the previous day by flagging entry i-1 as day-last. Example: dates
            // 2019-03-05, 2019-03-05, 2019-04-01 give entry 0 all three first flags, entry 1 none,
            // and entry 2 month-first and day-first, with entry 1 becoming day-last.
            if (Integer.valueOf(item.date_info.year) != lastYear || Integer.valueOf(item.date_info.month) != lastMonth || Integer.valueOf(item.date_info.day) != lastDay) {
                // Entry 0 has no predecessor in this batch to close.
                if (i > 0) {
                    data.list.get(i-1).isDayLast = true;
                }
                data.list.get(i).isDayFirst = true;
            } else {
                data.list.get(i).isDayFirst = false;
            }
            // The final entry of the batch is always day-last, because no later entry exists to
            // close its day.
            if (i == data.list.size() - 1) {
                data.list.get(i).isDayLast = true;
            }
            // Updated after the comparisons so the next iteration compares against this entry.
            lastYear = Integer.valueOf(item.date_info.year);
            lastMonth = Integer.valueOf(item.date_info.month);
            lastDay = Integer.valueOf(item.date_info.day);
        }
        dataMovieList.addAll(data.list);
        notifyDataSetChanged();
    }

    public void setListData(List<MovieCalendarEntity.MovieCalendar> dataMovieList) {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns VIEW_TYPE_ITEM, so the switch always creates an
        // ItemViewHolder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                holder = new ItemViewHolder(inflater.inflate(R.layout.movie_calendar_item, parent, false));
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

    private void initItem(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final MovieCalendarEntity.MovieCalendar item = dataMovieList.get(position);
            // The listener reads the id from dataMovieList at the bound position when the click
            // happens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), DataMovieDetailActivity.class);
                    intent.putExtra(DataMovieDetailActivity.INTENT_MOVIE_ID, dataMovieList.get(position).id);
                    v.getContext().startActivity(intent);
                }
            });
            ((ItemViewHolder) holder).textMovieName.setText(item.title);
            ((ItemViewHolder) holder).textMovieEngName.setText(item.alias);
            ((ItemViewHolder) holder).textDateDay.setText(item.date_info.day);
            ((ItemViewHolder) holder).textDateWeek.setText(getWeekStr(item.date_info.weekday));
            ((ItemViewHolder) holder).textMonthText.setText(item.date_info.month + "月");
            // The month label shows only on the first row of each month, so a month heading
            // appears once per group.
            if (item.isMonthFirst) {
                ((ItemViewHolder) holder).textMonthText.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).textMonthText.setVisibility(View.GONE);
            }
            // GONE removes the top area from the layout, while INVISIBLE keeps the left block's
            // space for non-first rows of a day.
            if (item.isDayFirst) {
                ((ItemViewHolder) holder).relativeLeftBlock.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).relativeTopHolder.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).relativeTopHolder.setVisibility(View.GONE);
                ((ItemViewHolder) holder).relativeLeftBlock.setVisibility(View.INVISIBLE);
            }
            // The bottom area shows only after the last row of a day.
            if (item.isDayLast) {
                ((ItemViewHolder) holder).relativeBottomHolder.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).relativeBottomHolder.setVisibility(View.GONE);
            }
            // The callback runs only if a listener was set before binding.
            if (item.isYearFirst && onDataChange != null) {
                onDataChange.onYearChange(item.date_info.year);
            }
        }
    }

    /**
     * Maps weekday codes "1" to "7" to labels. Any other value keeps the initial label.
     */
    private String getWeekStr(String weekday) {
        String week = "星期一";
        switch (weekday) {
            case "1":
                week = "星期一";
                break;
            case "2":
                week = "星期二";
                break;
            case "3":
                week = "星期三";
                break;
            case "4":
                week = "星期四";
                break;
            case "5":
                week = "星期五";
                break;
            case "6":
                week = "星期六";
                break;
            case "7":
                week = "星期日";
                break;
        }
        return week;
    }

    @Override
    public int getItemCount() {
        return dataMovieList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single layout, whatever the position.
        return VIEW_TYPE_ITEM;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and must match ids in
     * movie_calendar_item.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_month_text)
        TextView textMonthText;
        @BindView(R.id.linear_month_holder)
        LinearLayout linearMonthHolder;
        @BindView(R.id.relative_top_holder)
        RelativeLayout relativeTopHolder;
        @BindView(R.id.text_date_day)
        TextView textDateDay;
        @BindView(R.id.text_date_week)
        TextView textDateWeek;
        @BindView(R.id.relative_date_holder)
        RelativeLayout relativeDateHolder;
        @BindView(R.id.relative_left_block)
        RelativeLayout relativeLeftBlock;
        @BindView(R.id.text_movie_name)
        TextView textMovieName;
        @BindView(R.id.text_movie_eng_name)
        TextView textMovieEngName;
        @BindView(R.id.linear_right_block)
        LinearLayout linearRightBlock;
        @BindView(R.id.relative_bottom_holder)
        RelativeLayout relativeBottomHolder;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
