/*
 * Shows a cinema's detail as one RecyclerView list of mixed rows. setData flattens a
 * CinemaInfoEntity into itemList: a head row, one row per movie, a calendar row and, when a latest
 * mail exists, a hard-disk row; with no inner data it adds a single no-data row instead.
 * getItemCount adds one more position, which getItemViewType reports as the footer.
 * onCreateViewHolder inflates a layout for each row type, and onBindViewHolder reads the stored
 * DataType to fill texts and attach click handlers that open other activities. The adapter keeps
 * data so the head and footer rows can read it at bind or click time.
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
import com.priberia.assistant.entity.distribution.CinemaInfoEntity;
import com.priberia.assistant.entity.distribution.DistributionListEntity;
import com.priberia.assistant.ui.data.DataMovieDetailActivity;
import com.priberia.assistant.ui.data.MovieCalendarActivity;
import com.priberia.assistant.widget.NoDataViewHolder;

import java.util.ArrayList;
import java.util.List;

class CinemaRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types are stored in DataType.type, returned by getItemViewType and switched on in
     * onCreateViewHolder and onBindViewHolder, so each value must stay distinct.
     */
    public static final int VIEW_TYPE_ITEM_HEAD = 0;
    public static final int VIEW_TYPE_ITEM_MOVIE = 1;
    public static final int VIEW_TYPE_ITEM_MOVIE_CALENDAR = 2;
    public static final int VIEW_TYPE_ITEM_HARD_DISK = 3;
    public static final int VIEW_TYPE_FOOTER = 4;
    public static final int VIEW_TYPE_NO_DATA = 5;

    /**
     * Rows in display order as built by setData. setData adds no footer entry; the footer exists
     * only as the extra position counted by getItemCount.
     */
    public List<DataType> itemList = new ArrayList<>();

    int type;//数据的类别

    String updateTime;
    /**
     * Set through setOnSelectListener and read only by selectItem.
     */
    OnSelectListener onSelectListener;
    /**
     * The last entity passed to setData; the head row's bind and the footer's see-more click read
     * data.data from it.
     */
    CinemaInfoEntity data;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The inflater is created once here and reused for every row in onCreateViewHolder.
     */
    CinemaRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }


    /**
     * Rebuilds itemList from scratch, so a second call replaces the rows rather than appending.
     * Example: two movies and a non-null mail_latest give [HEAD, MOVIE, MOVIE, CALENDAR,
     * HARD_DISK]; getItemCount is then 6 and position 5 is the footer.
     */
    public void setData(CinemaInfoEntity data) {
        this.data = data;
        itemList.clear();

        // With no inner data the list gets only the no-data row, plus the footer position from
        // getItemCount.
        if (data.data != null) {
            DataType head = new DataType();
            head.type = VIEW_TYPE_ITEM_HEAD;
            itemList.add(head);

            // A null movies list skips the movie rows, but the calendar row still follows the
            // head.
            if (data.data.movies != null) {
                for (int i = 0; i < data.data.movies.size(); i++) {
                    DataType movie = new DataType();

                    // isFirst is true only at index 0 and isLast only at the final index, so a
                    // single movie has both set. onBindViewHolder uses isFirst to show the image
                    // on the first movie row.
                    if (i == 0) {
                        movie.isFirst = true;
                    } else {
                        movie.isFirst = false;
                    }
                    if (i == data.data.movies.size() - 1) {
                        movie.isLast = true;
                    } else {
                        movie.isLast = false;
                    }
                    movie.type = VIEW_TYPE_ITEM_MOVIE;

                    movie.data = data.data.movies.get(i);

                    itemList.add(movie);
                }
            }

            // The calendar row carries no data; its bind only sets a click handler.
            DataType calendar = new DataType();
            calendar.type = VIEW_TYPE_ITEM_MOVIE_CALENDAR;
            itemList.add(calendar);

            // The hard-disk row stores the mail entity in data, which onBindViewHolder casts back
            // to CinemaMail.
            if (data.data.mail_latest != null) {
                DataType hardDisk = new DataType();
                hardDisk.type = VIEW_TYPE_ITEM_HARD_DISK;
                hardDisk.data = data.data.mail_latest;
                itemList.add(hardDisk);
            }
        } else {
            DataType noData = new DataType();
            noData.type = VIEW_TYPE_NO_DATA;
            itemList.add(noData);
        }

        // A full refresh is used because both the row count and the row types may have changed.
        notifyDataSetChanged();
    }

    public void addData(List<DistributionListEntity.DistributionItem> itemList, String editTime) {
        //TODO 适配数据的方法没有写
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
        }
        return holder;
    }

    /**
     * 根据type多，分类显示各种列表项
     */
    @Override
    public int getItemViewType(int position) {
        //根据position返回View的类型
        if (position >= itemList.size()) return VIEW_TYPE_FOOTER;
        // Positions inside itemList return the type stored by setData; the one position past the
        // end, added by getItemCount, falls to the footer check above.
        return itemList.get(position).type;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The case is chosen from the position's type, and each case still checks the holder's
        // class before casting.
        final int viewType = getItemViewType(position);
        //根据类型，分别绑定不同的view
        switch (viewType) {
            case VIEW_TYPE_ITEM_HEAD:
                if (holder instanceof CinemaRecyclerAdapter.HeadViewHolder) {
                    ((HeadViewHolder) holder).textChainName.setText(data.data.chain_name);
                }
                break;
            case VIEW_TYPE_ITEM_MOVIE:
                if (holder instanceof MovieViewHolder) {

                    // Movie rows get their data from the movies list in setData, so the cast to
                    // SimpleMovieInfo holds for rows built there.
                    final DataType dataType = itemList.get(position);

                    final CinemaInfoEntity.SimpleMovieInfo info = (CinemaInfoEntity.SimpleMovieInfo) dataType.data;


                    ((MovieViewHolder) holder).textMovieName.setText(info.name);//电影名

                    // The state line joins three parts: release, key and disk. Each part starts
                    // from a default and changes only for the values checked below.
                    String release;
                    String keyState = " 等待密钥中 /";
                    String hardDiskState = " 硬盘未发出";

                    // Any non-empty release_date counts as released; the date itself is not shown.
                    if (TextUtils.isEmpty(info.release_date)) {
                        release = "未上映 /";
                    } else {
                        release = "已上映 /";
                    }

                    // An empty kdm_sended, or any value other than "0" or "1", keeps the default
                    // key label. Example: empty release_date, kdm_sended "1" and dcp_sended "2"
                    // give the not-released label, the key-sent label and the default disk label.
                    if (!TextUtils.isEmpty(info.kdm_sended)) {
                        if (info.kdm_sended.equals("0")) {
                            keyState = " 等待密钥中 /";
                        } else if (info.kdm_sended.equals("1")) {
                            keyState = " 密钥已发放 /";
                        }
                    }

                    // dcp_sended works the same way for the disk part: only "1" switches to the
                    // sent label.
                    if (!TextUtils.isEmpty(info.dcp_sended)) {
                        if (info.dcp_sended.equals("0")) {
                            hardDiskState = " 硬盘未发出";
                        } else if (info.dcp_sended.equals("1")) {
                            hardDiskState = " 硬盘已发出";
                        }
                    }
                    ((MovieViewHolder) holder).textMovieState.setText(release + keyState + hardDiskState);
                    // Both branches are needed because holders are recycled. INVISIBLE rather than
                    // GONE keeps the image's space on later movie rows.
                    if (dataType.isFirst) {
                        ((MovieViewHolder) holder).imgMovieHead.setVisibility(View.VISIBLE);
                    } else {
                        ((MovieViewHolder) holder).imgMovieHead.setVisibility(View.INVISIBLE);
                    }

                    /**
                     * 设置电影的点击动作
                     */
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click sends the movie id captured when this row was bound, and
                            // the next bind of a recycled holder replaces the listener.
                            Intent intent = new Intent(v.getContext(), DataMovieDetailActivity.class);
                            intent.putExtra(DataMovieDetailActivity.INTENT_MOVIE_ID, info.id);
                            v.getContext().startActivity(intent);
                        }
                    });
                }
                break;
            case VIEW_TYPE_ITEM_MOVIE_CALENDAR:
                if (holder instanceof CalendarViewHolder) {
                    ((CalendarViewHolder) holder).linearCinemaCheckCalendar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The calendar screen opens without extras, so it does not depend on
                            // this cinema's data.
                            Intent intent = new Intent(v.getContext(), MovieCalendarActivity.class);
                            v.getContext().startActivity(intent);
                        }
                    });
                }
                break;
            case VIEW_TYPE_ITEM_HARD_DISK:
                if (holder instanceof HardDiskViewHolder) {

                    // The row's data is the mail_latest entity stored by setData.
                    DataType dataType = itemList.get(position);
                    final CinemaInfoEntity.CinemaMail mail = (CinemaInfoEntity.CinemaMail) dataType.data;

                    if (mail != null) {
                        ((HardDiskViewHolder) holder).textHardDiskNum.setText(TextUtils.isEmpty(mail.disk_code) ? "未命名硬盘" : mail.disk_code);
                        ((HardDiskViewHolder) holder).textHardDiskMailNum.setText("运单号: " + mail.mailnum);

                        // The two arrows are loaded only when there are statuses. The click
                        // handler captures them to swap the arrow as the list folds and unfolds.
                        final Drawable drawableDown;
                        final Drawable drawableUp;
                        // When there are statuses, the row starts collapsed: the first status
                        // shows with the down arrow, and any rows left in the wrapper by a
                        // recycled holder are removed.
                        if (mail.status_list.size() > 0) {
                            drawableDown = context.getResources().getDrawable(R.drawable.btn_publish_unfold);
                            drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
                            drawableUp = context.getResources().getDrawable(R.drawable.btn_publish_retrack);
                            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());

                            ((HardDiskViewHolder) holder).textLastMailStatus.setText(mail.status_list.get(0).description);
                            ((HardDiskViewHolder) holder).linearStatusWrapper.removeAllViews();
                            ((HardDiskViewHolder) holder).textLastMailStatus.setCompoundDrawables(null, null, drawableDown, null);

                            //点击查看全部物流信息
                            ((HardDiskViewHolder) holder).linearAllStatus.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The wrapper's child count holds the expanded state. If it
                                    // has children, a click collapses back to the first status. If
                                    // it is empty, a click clears the summary and adds one row per
                                    // status. Example: three statuses expand to three rows, and
                                    // the next click removes all three.
                                    if (((HardDiskViewHolder) holder).linearStatusWrapper.getChildCount() > 0) {
                                        ((HardDiskViewHolder) holder).linearStatusWrapper.removeAllViews();
                                        ((HardDiskViewHolder) holder).textLastMailStatus.setText(mail.status_list.get(0).description);
                                        ((HardDiskViewHolder) holder).textLastMailStatus.setCompoundDrawables(null, null, drawableDown, null);
                                    } else {
                                        ((HardDiskViewHolder) holder).textLastMailStatus.setText("");
                                        ((HardDiskViewHolder) holder).textLastMailStatus.setCompoundDrawables(null, null, drawableUp, null);
                                        //逐条添加状态
                                        for (int i = 0; i < mail.status_list.size(); i++) {
                                            // Each status gets its own inflated view, inflated
                                            // without a parent and then attached by addView.
                                            View statusView = LayoutInflater.from(context).inflate(R.layout.hard_disk_status, null);
                                            TextView textStatus = (TextView) statusView.findViewById(R.id.text_mail_status);
                                            TextView textStatusTime = (TextView) statusView.findViewById(R.id.text_mail_status_time);
                                            TextView textStatusFlag = (TextView) statusView.findViewById(R.id.text_mail_status_flag);

                                            textStatus.setText(mail.status_list.get(i).description);
                                            textStatusTime.setText(mail.status_list.get(i).time);
                                            // Only the first row shows its flag; later rows use
                                            // INVISIBLE so the flag's space stays.
                                            if (i != 0) {
                                                textStatusFlag.setVisibility(View.INVISIBLE);
                                            } else {
                                                textStatusFlag.setVisibility(View.VISIBLE);
                                            }

                                            ((HardDiskViewHolder) holder).linearStatusWrapper.addView(statusView);

                                        }
                                    }
                                }
                            });

                        }
                    }
                }
                break;
            case VIEW_TYPE_FOOTER:
                if (holder instanceof FooterViewHolder) {
                    //底部的查看更多
                    ((FooterViewHolder) holder).textSeeMoreHardDisk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This guard skips the launch when setData has supplied no cinema
                            // data, because the list id comes from data.data.code.
                            if (data == null || data.data == null) return;
                            // The history screen is opened with the cinema list type and the
                            // cinema code turned into a string id.
                            Intent intent = new Intent(v.getContext(), HardDiskListActivity.class);
                            //影院类型的硬盘历史记录
                            intent.putExtra(HardDiskListActivity.LIST_TYPE, HardDiskListActivity.LIST_TYPE_CINEMA);
                            //影院的id
                            intent.putExtra(HardDiskListActivity.LIST_ID, String.valueOf(data.data.code));

                            v.getContext().startActivity(intent);
                        }
                    });
                    //硬盘的搜索
                    ((FooterViewHolder) holder).textSearchDisk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), HardDiskSearchActivity.class);
                            intent.putExtra(HardDiskSearchActivity.SEARCH_TYPE, 2);
                            v.getContext().startActivity(intent);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Forwards a selection to the listener when one is set; with no listener it does nothing.
     */
    private void selectItem(DistributionListEntity.DistributionItem item) {
        //回调选中事件
        if (onSelectListener != null) {
            onSelectListener.onSelect(item);
        }
    }

    @Override
    public int getItemCount() {
        // The extra position is the footer, which is counted even when itemList holds only the
        // no-data row.
        return itemList.size() + 1;
    }

    /**
     * One list entry: type picks the holder, and data holds the entity for movie and hard-disk
     * rows and stays null for head, calendar and no-data rows.
     */
    public static class DataType {
        public int type;//用来绑定不同的view
        public Object data;//用来填充数据
        public boolean isFirst = false;
        public boolean isLast = false;
    }

    public interface OnSelectListener {
        void onSelect(DistributionListEntity.DistributionItem data);
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_chain_name)
        TextView textChainName;
        @BindView(R.id.linear_chain_click_wrapper)
        LinearLayout linearChainClickWrapper;
        @BindView(R.id.linear_cinema_check_key)
        LinearLayout linearCinemaCheckKey;

        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class MovieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_movie_head)
        ImageView imgMovieHead;
        @BindView(R.id.text_movie_name)
        TextView textMovieName;
        @BindView(R.id.text_movie_state)
        TextView textMovieState;
        @BindView(R.id.linear_cinema_check_key)
        LinearLayout linearCinemaCheckKey;

        MovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CalendarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_check_calendar)
        TextView textCheckCalendar;
        @BindView(R.id.linear_cinema_check_calendar)
        LinearLayout linearCinemaCheckCalendar;

        CalendarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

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

        HardDiskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_see_more_hard_disk)
        TextView textSeeMoreHardDisk;
        @BindView(R.id.text_search_disk)
        TextView textSearchDisk;

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
