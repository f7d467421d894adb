/*
 * Shows one company's info as a RecyclerView list built from a flat list of typed rows. setData
 * turns a CompanyInfoEntity into those rows: a head row, one row per movie, a calendar row and an
 * optional hard-disk row. If the entity holds no inner data, it adds a single no-data row instead.
 * getItemViewType returns each row's stored type, which picks the layout in onCreateViewHolder and
 * the filling logic in onBindViewHolder. The movie and calendar rows open activities on click, and
 * the hard-disk row expands and collapses its status history in place.
 */
package com.priberia.assistant.ui.distribution;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.priberia.assistant.entity.distribution.CompanyInfoEntity;
import com.priberia.assistant.entity.distribution.DistributionListEntity;
import com.priberia.assistant.ui.data.DataMovieDetailActivity;
import com.priberia.assistant.ui.data.MovieCalendarActivity;
import com.priberia.assistant.widget.NoDataViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * setData must run before the list is shown, because the head-row bind reads the data field it
 * sets.
 */
class CompanyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The six view-type constants are the only values onCreateViewHolder handles. Each
     * DataType.type must hold one of them.
     */
    public static final int VIEW_TYPE_ITEM_HEAD = 0;
    public static final int VIEW_TYPE_ITEM_MOVIE = 1;
    public static final int VIEW_TYPE_ITEM_MOVIE_CALENDAR = 2;
    public static final int VIEW_TYPE_ITEM_HARD_DISK = 3;
    public static final int VIEW_TYPE_FOOTER = 4;
    public static final int VIEW_TYPE_NO_DATA = 5;
    /**
     * Rows in display order. Position n in the RecyclerView is itemList.get(n), and getItemCount
     * returns its size.
     */
    public List<DataType> itemList = new ArrayList<>();
    int type;
    String updateTime;
    OnSelectListener onSelectListener;
    /**
     * The last entity passed to setData. The head row reads its cinemas_count at bind time rather
     * than a copy stored in the row.
     */
    CompanyInfoEntity data;
    private LayoutInflater inflater;
    private Context context;

    CompanyRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Each call clears itemList and rebuilds it from the new data. With 3 movies and a
     * mail_latest, one call adds 6 rows: head, 3 movies, calendar, hard disk.
     */
    public void setData(CompanyInfoEntity data) {
        this.data = data;
        itemList.clear();
        // The argument itself must be non-null, since data.data is read directly. A null inner
        // data gives exactly one no-data row and nothing else.
        if (data.data != null) {
            DataType dataType = new DataType();
            dataType.type = VIEW_TYPE_ITEM_HEAD;
            itemList.add(dataType);
            // movie 数量
            if (data.data.movies != null) {
                for (int i = 0; i < data.data.movies.size(); i++) {
                    DataType movieType = new DataType();
                    // isFirst is true only at index 0. The movie bind uses it to show the header
                    // image on that single row.
                    if (i == 0) {
                        movieType.isFirst = true;
                    } else {
                        movieType.isFirst = false;
                    }
                    if (i == data.data.movies.size() - 1) {
                        movieType.isLast = true;
                    } else {
                        movieType.isLast = false;
                    }
                    movieType.type = VIEW_TYPE_ITEM_MOVIE;
                    movieType.data = data.data.movies.get(i);
                    itemList.add(movieType);
                }
            }

            // calendar
            DataType calendarType = new DataType();
            calendarType.type = VIEW_TYPE_ITEM_MOVIE_CALENDAR;
            itemList.add(calendarType);

            // hard disk 数量
            if (data.data.mail_latest != null) {
                DataType hardDiskType = new DataType();
                hardDiskType.type = VIEW_TYPE_ITEM_HARD_DISK;
                hardDiskType.data = data.data.mail_latest;
                itemList.add(hardDiskType);
            }

        } else {
            DataType dataType = new DataType();
            dataType.type = VIEW_TYPE_NO_DATA;
            itemList.add(dataType);
        }

        // A full refresh is needed because the whole row list was replaced, not edited in place.
        notifyDataSetChanged();
    }

    public void addData(List<DistributionListEntity.DistributionItem> data, String type) {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For a viewType outside the six constants, holder stays null and null is returned.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_ITEM_HEAD:
                holder = new HeadViewHolder(inflater.inflate(R.layout.distribution_cinema_head, parent, false));
                break;
            case VIEW_TYPE_ITEM_MOVIE:
                holder = new MovieViewHolder(inflater.inflate(R.layout.distribution_cinema_movie, parent, false));
                break;
            case VIEW_TYPE_ITEM_MOVIE_CALENDAR:
                holder = new CalendarViewHolder(inflater.inflate(R.layout.distribution_cinema_movie_calendar, parent, false));
                break;
            case VIEW_TYPE_ITEM_HARD_DISK:
                holder = new HardDiskViewHolder(inflater.inflate(R.layout.distribution_cinema_hard_disk, parent, false));
                break;
            case VIEW_TYPE_FOOTER:
                holder = new FooterViewHolder(inflater.inflate(R.layout.distribution_cinema_footer, parent, false));
                break;
            case VIEW_TYPE_NO_DATA:
                holder = new NoDataViewHolder(inflater.inflate(R.layout.common_no_data, parent, false));
                break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // A row's type decides both its layout and its bind branch, so rows of the same type share
        // recycled holders.
        return itemList.get(position).type;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The instanceof checks below guard each cast, so a holder of another class is left
        // untouched.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_ITEM_HEAD:
                // The count goes into "旗下" + count + "家影院". For cinemas_count 12 the text becomes
                // "旗下12家影院".
                if (holder instanceof HeadViewHolder) {
                    ((HeadViewHolder) holder).textChainName.setText("旗下" + data.data.cinemas_count + "家影院");
                    //密钥 查看
                    ((HeadViewHolder) holder).textCheckKey.setText("查看所属影院密钥");
                    ((HeadViewHolder) holder).linearCinemaCheckKey.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }

                break;
            case VIEW_TYPE_ITEM_MOVIE:
                if (holder instanceof MovieViewHolder) {
                    // The row's data field holds a SimpleMovieInfo, set by setData for movie rows.
                    final DataType dataType = itemList.get(position);
                    final CompanyInfoEntity.SimpleMovieInfo info = (CompanyInfoEntity.SimpleMovieInfo) dataType.data;
                    ((MovieViewHolder) holder).textMovieName.setText(info.name);
                    // The state line joins three parts. A non-empty release_date picks the
                    // released label. kdm_sended "1" and dcp_sended "1" pick the sent labels.
                    // Empty, "0" or any other value keeps the default. Example: release_date set,
                    // kdm "1", dcp "0" gives "已上映 / 密钥已发放 / 硬盘未发出".
                    String releaseState = "未上映 /";
                    if (!TextUtils.isEmpty(info.release_date)) {
                        releaseState = "已上映 /";
                    }
                    String keyState = " 等待密钥中 /";
                    if (!TextUtils.isEmpty(info.kdm_sended)) {
                        if (info.kdm_sended.equals("0")) {
                            keyState = " 等待密钥中 /";
                        } else if (info.kdm_sended.equals("1")) {
                            keyState = " 密钥已发放 /";
                        }
                    }
                    String hardDiskState = " 硬盘未发出";
                    if (!TextUtils.isEmpty(info.dcp_sended)) {
                        if (info.dcp_sended.equals("0")) {
                            hardDiskState = " 硬盘未发出";
                        } else if (info.dcp_sended.equals("1")) {
                            hardDiskState = " 硬盘已发出";
                        }
                    }
                    ((MovieViewHolder) holder).textMovieState.setText(releaseState + keyState + hardDiskState);

                    // Both branches must run because holders are recycled, and a holder that once
                    // showed the first movie would otherwise keep its image. INVISIBLE keeps the
                    // image's space, so the text lines up across rows.
                    if (dataType.isFirst) {
                        ((MovieViewHolder) holder).imgMovieHead.setVisibility(View.VISIBLE);
                    } else {
                        ((MovieViewHolder) holder).imgMovieHead.setVisibility(View.INVISIBLE);
                    }

                    // A new listener is set on each bind. It captures this row's info, so a
                    // recycled holder opens the right movie id.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), DataMovieDetailActivity.class);
                            intent.putExtra(DataMovieDetailActivity.INTENT_MOVIE_ID, info.id);
                            v.getContext().startActivity(intent);


                        }
                    });
                }

                break;
            case VIEW_TYPE_ITEM_MOVIE_CALENDAR:
                // The calendar row carries no data, so binding only wires the click that opens
                // MovieCalendarActivity.
                if (holder instanceof CalendarViewHolder) {
                    ((CalendarViewHolder) holder).linearCinemaCheckCalendar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), MovieCalendarActivity.class);
                            v.getContext().startActivity(intent);
                        }
                    });
                }
                break;
            case VIEW_TYPE_ITEM_HARD_DISK:
                if (holder instanceof HardDiskViewHolder) {
                    // For hard-disk rows the data is the CinemaMail taken from mail_latest.
                    final DataType dataType = itemList.get(position);
                    final CompanyInfoEntity.CinemaMail mail = (CompanyInfoEntity.CinemaMail) dataType.data;
                    if (mail != null){
                        ((HardDiskViewHolder) holder).textHardDiskNum
                                .setText(TextUtils.isEmpty(mail.disk_code) ? "未命名硬盘" : mail.disk_code);
                        ((HardDiskViewHolder) holder).textHardDiskMailNum.setText("运单号: " + mail.mailnum);
                        ((HardDiskViewHolder) holder).linearStatusWrapper.removeAllViews();
                        // status_list must be non-null here. When it is empty, the summary text,
                        // arrow and toggle listener are not set by this bind.
                        if (mail.status_list.size() > 0) {
                            final Drawable drawableDown = context.getResources().getDrawable(R.drawable.btn_publish_unfold);
                            // setCompoundDrawables draws with the drawable's bounds, so bounds are
                            // set to the minimum size first. Without bounds the arrows would not
                            // appear.
                            drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
                            final Drawable drawableUp = context.getResources().getDrawable(R.drawable.btn_publish_retrack);
                            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                            ((HardDiskViewHolder) holder).textLastMailStatus.setText(mail.status_list.get(0).description);
                            ((HardDiskViewHolder) holder).textLastMailStatus.setCompoundDrawables(null, null, drawableDown, null);
                            // toggle between the latest status and the full status list
                            ((HardDiskViewHolder) holder).linearAllStatus.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The wrapper's child count is the toggle state. Any children
                                    // mean expanded, so a click collapses back to the latest
                                    // description and the down arrow.
                                    if (((HardDiskViewHolder) holder).linearStatusWrapper.getChildCount() > 0) {
                                        ((HardDiskViewHolder) holder).linearStatusWrapper.removeAllViews();
                                        ((HardDiskViewHolder) holder).textLastMailStatus.setText(mail.status_list.get(0).description);
                                        ((HardDiskViewHolder) holder).textLastMailStatus.setCompoundDrawables(null, null, drawableDown, null);
                                    } else {
                                        ((HardDiskViewHolder) holder).textLastMailStatus.setText("");
                                        ((HardDiskViewHolder) holder).textLastMailStatus.setCompoundDrawables(null, null, drawableUp, null);
                                        // Expanding inflates one status row per entry. Three
                                        // entries give three rows, with only the first, index 0,
                                        // showing its flag.
                                        for (int i = 0; i < mail.status_list.size(); i++) {
                                            View view = LayoutInflater.from(context).inflate(R.layout.hard_disk_status, null);

                                            TextView textStatus = view.findViewById(R.id
                                                    .text_mail_status);
                                            TextView textStatusTime = view.findViewById(R.id.text_mail_status_time);
                                            TextView textStatusFlag = view.findViewById(R.id.text_mail_status_flag);
                                            textStatus.setText(mail.status_list.get(i).description);
                                            textStatusTime.setText(mail.status_list.get(i).time);
                                            // Index 0 is the same entry the collapsed summary
                                            // shows, so the flag marks the latest status.
                                            if (i != 0) {
                                                textStatusFlag.setVisibility(View.INVISIBLE);
                                            } else {
                                                textStatusFlag.setVisibility(View.VISIBLE);

                                            }
                                            ((HardDiskViewHolder) holder).linearStatusWrapper.addView(view);
                                        }
                                    }
                                }
                            });
                        }

                    }

                }
                break;
            default:
                break;
        }
    }

    // 点击
    private void selectItem(DistributionListEntity.DistributionItem item) {
        // With no listener set, a selection is dropped.
        if (onSelectListener != null) {
            onSelectListener.onSelect(item);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * One list row. type holds a view-type constant. data holds a SimpleMovieInfo for movie rows,
     * a CinemaMail for hard-disk rows, and stays null for the head, calendar and no-data rows.
     * isFirst and isLast are set only on movie rows.
     */
    public static class DataType {
        public int type;
        public boolean isFirst = false;
        public boolean isLast = false;
        public Object data;
    }

    // footer

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_see_more_hard_disk)
        TextView textSeeMoreHardDisk;
        @BindView(R.id.text_search_disk)
        TextView textSearchDisk;

        FooterViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding class.
            // It must run in the constructor, before any bind code reads the fields.
            ButterKnife.bind(this, view);
        }


    }

    // hard disk

    static class HardDiskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_hard_disk_num)
        TextView textHardDiskNum;
        @BindView(R.id.text_hard_disk_mail_num)
        TextView textHardDiskMailNum;
        @BindView(R.id.linear_cinema_hard_disk)
        LinearLayout linearCinemaHardDisk;
        @BindView(R.id.linear_status_wrapper)
        LinearLayout linearStatusWrapper;
        @BindView(R.id.text_last_mail_status)
        TextView textLastMailStatus;
        @BindView(R.id.linear_all_status)
        LinearLayout linearAllStatus;

        HardDiskViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }

    // calendar

    static class CalendarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_check_calendar)
        TextView textCheckCalendar;
        @BindView(R.id.linear_cinema_check_calendar)
        LinearLayout linearCinemaCheckCalendar;

        CalendarViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    // movie

    static class MovieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_movie_head)
        ImageView imgMovieHead;
        @BindView(R.id.text_movie_name)
        TextView textMovieName;
        @BindView(R.id.text_movie_state)
        TextView textMovieState;
        /**
         * The id is shared with HeadViewHolder. Each holder looks it up only within its own
         * inflated layout.
         */
        @BindView(R.id.linear_cinema_check_key)
        LinearLayout linearCinemaCheckKey;

        MovieViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    // head

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_chain_name)
        TextView textChainName;
        @BindView(R.id.linear_chain_click_wrapper)
        LinearLayout linearChainClickWrapper;
        @BindView(R.id.linear_cinema_check_key)
        LinearLayout linearCinemaCheckKey;
        @BindView(R.id.text_check_key)
        TextView textCheckKey;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the item passed to selectItem, which calls onSelect only when a listener has been
     * set.
     */
    public interface OnSelectListener {
        void onSelect(DistributionListEntity.DistributionItem data);
    }

}
