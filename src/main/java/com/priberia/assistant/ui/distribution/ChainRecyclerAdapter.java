/*
 * Shows one cinema chain's distribution details as a RecyclerView of typed rows. setData flattens
 * a ChainInfoEntity into itemList as DataType entries and refreshes the view: a header, one row
 * per movie, a calendar row and an optional latest hard-disk row, or else a single no-data row.
 * getItemCount reserves one extra position that getItemViewType maps to a footer, so the footer
 * follows every list. onCreateViewHolder inflates a layout per type, and onBindViewHolder fills
 * texts and sets click listeners that open movie detail, calendar, hard-disk list or search
 * screens.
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
import com.priberia.assistant.entity.distribution.ChainInfoEntity;
import com.priberia.assistant.entity.distribution.DistributionListEntity;
import com.priberia.assistant.ui.data.DataMovieDetailActivity;
import com.priberia.assistant.ui.data.MovieCalendarActivity;
import com.priberia.assistant.widget.NoDataViewHolder;

import java.util.ArrayList;
import java.util.List;

class ChainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each view type code is both the DataType.type stored in itemList and the key that
     * onCreateViewHolder and onBindViewHolder switch on, so a new row kind needs a code handled in
     * all three places.
     */
    public static final int VIEW_TYPE_ITEM_HEAD = 0;
    public static final int VIEW_TYPE_ITEM_MOVIE = 1;
    public static final int VIEW_TYPE_ITEM_MOVIE_CALENDAR = 2;
    public static final int VIEW_TYPE_ITEM_HARD_DISK = 3;
    public static final int VIEW_TYPE_FOOTER = 4;
    public static final int VIEW_TYPE_NO_DATA = 5;


    /**
     * Holds one entry per row in display order; the footer is not stored here but sits at position
     * itemList.size().
     */
    public List<DataType> itemList = new ArrayList<>();

    /**
     * Used to fetch the arrow drawables and to inflate status rows for the hard-disk item.
     */
    private Context context;
    private LayoutInflater inflater;

    OnSelectListener onSelectListener;
    /**
     * Entity from the last setData call; the header reads its cinema count and the footer's
     * more-disks link reads its chain id.
     */
    ChainInfoEntity data;
    int type;
    String updateTime;


    ChainRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public interface OnSelectListener {
        void onSelect(DistributionListEntity.DistributionItem item);
    }

    /**
     * Replaces any earlier callback; selectItem reads the field at call time, so a listener set
     * after binding still takes effect.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    /**
     * Rebuilds itemList from scratch, and data itself must be non-null because data.data is read
     * at once. Example: two movies plus a mail_latest give head, movie (isFirst), movie (isLast),
     * calendar and hard disk, which is five entries plus the footer.
     */
    public void setData(ChainInfoEntity data) {
        this.data = data;
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        itemList.clear();
        if (data.data != null) {
            //头布局
            DataType type = new DataType();
            type.type = VIEW_TYPE_ITEM_HEAD;
            itemList.add(type);
            //影片列表
            if (data.data.movies != null) {
                // A single movie gets both isFirst and isLast; an empty movies list adds no movie
                // rows, but the calendar row is still added.
                for (int i = 0; i < data.data.movies.size(); i++) {
                    DataType dataType = new DataType();
                    if (i == 0) {
                        dataType.isFirst = true;
                    } else {
                        dataType.isFirst = false;
                    }
                    if (i == (data.data.movies.size() - 1)) {
                        dataType.isLast = true;
                    } else {
                        dataType.isLast = false;
                    }
                    dataType.type = VIEW_TYPE_ITEM_MOVIE;
                    dataType.data = data.data.movies.get(i);
                    itemList.add(dataType);
                }
            }
            //排片表
            DataType dataType = new DataType();
            dataType.type = VIEW_TYPE_ITEM_MOVIE_CALENDAR;
            itemList.add(dataType);
            //最新硬盘
            if (data.data.mail_latest != null) {
                DataType hardDisk = new DataType();
                hardDisk.type = VIEW_TYPE_ITEM_HARD_DISK;
                hardDisk.data = data.data.mail_latest;
                itemList.add(hardDisk);
            }
        } else {
            //暂无数据
            DataType dataType = new DataType();
            dataType.type = VIEW_TYPE_NO_DATA;
            itemList.add(dataType);
        }

        // Uses a full refresh because the row count and the row types may all change.
        notifyDataSetChanged();
    }

    /**
     * Only triggers a full refresh; neither argument is read, so itemList stays as it is.
     */
    public void addData(List<DistributionListEntity.DistributionItem> moreData, String time) {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_ITEM_HEAD:
                View head = inflater.inflate(R.layout.distribution_cinema_head, parent, false);
                viewHolder = new HeadViewHolder(head);
                break;
            case VIEW_TYPE_ITEM_MOVIE:
                View movie = inflater.inflate(R.layout.distribution_cinema_movie, parent, false);
                viewHolder = new MovieViewHolder(movie);
                break;
            case VIEW_TYPE_ITEM_MOVIE_CALENDAR:
                View view = inflater.inflate(R.layout.distribution_cinema_movie_calendar, parent, false);
                viewHolder = new CalendarViewHolder(view);
                break;
            case VIEW_TYPE_ITEM_HARD_DISK:
                View hardDisk = inflater.inflate(R.layout.distribution_cinema_hard_disk, parent, false);
                viewHolder = new HardDiskViewHolder(hardDisk);
                break;
            case VIEW_TYPE_NO_DATA:
                View noData = inflater.inflate(R.layout.common_no_data, parent, false);
                viewHolder = new NoDataViewHolder(noData);
                break;
            case VIEW_TYPE_FOOTER:
                View footer = inflater.inflate(R.layout.distribution_cinema_footer, parent, false);
                viewHolder = new FooterViewHolder(footer);
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of itemList map to the footer. With five entries, position 5 is
        // the footer and positions 0 to 4 return their stored type.
        return position >= itemList.size() ? VIEW_TYPE_FOOTER : itemList.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position so that the footer position, which has no
        // itemList entry, goes through the same switch.
        int type = getItemViewType(position);
        switch (type) {
            // The header row exists only when data.data was non-null in setData, so its
            // cinemas_count is present here; the label becomes "旗下N家影院", where N is that count.
            case VIEW_TYPE_ITEM_HEAD:
                // Each instanceof check skips a holder whose class does not match the position's
                // type rather than failing on the cast.
                if (holder instanceof HeadViewHolder) {
                    ((HeadViewHolder) holder).textChainName.setText("旗下" + data.data.cinemas_count + "家影院");
                    ((HeadViewHolder) holder).textCheckKey.setText("查看所属影院密钥");
                }
                break;
            case VIEW_TYPE_ITEM_MOVIE:
                if (holder instanceof MovieViewHolder) {
                    // This local data shadows the adapter's field; it is the row's DataType, whose
                    // payload setData filled with a SimpleMovieInfo.
                    DataType data = itemList.get(position);
                    final ChainInfoEntity.SimpleMovieInfo simpleMovieInfo = (ChainInfoEntity.SimpleMovieInfo) data.data;
                    ((MovieViewHolder) holder).textMovieName.setText(simpleMovieInfo.name);
                    // The state line joins three parts: release, key and disk. Example: a
                    // non-empty release_date, kdm_sended "1" and an empty dcp_sended give "已上映 /
                    // 密钥已发放 / 硬盘未发出".
                    String publish = "";
                    if (TextUtils.isEmpty(simpleMovieInfo.release_date)) {
                        publish = "未上映 /";
                    } else {
                        publish = "已上映 /";
                    }
                    // The default covers an empty flag and any value other than "0" or "1", so
                    // only "1" changes the text.
                    String key = " 等待密钥中 /";
                    if (!TextUtils.isEmpty(simpleMovieInfo.kdm_sended)) {
                        if (simpleMovieInfo.kdm_sended.equals("0")) {
                            key = " 等待密钥中 /";
                        } else if (simpleMovieInfo.kdm_sended.equals("1")) {
                            key = " 密钥已发放 /";
                        }
                    }
                    // Follows the same rule as the key flag: only a dcp_sended of "1" switches to
                    // the sent text.
                    String hardDisk = " 硬盘未发出";
                    if (!TextUtils.isEmpty(simpleMovieInfo.dcp_sended)) {

                        if (simpleMovieInfo.dcp_sended.equals("0")) {
                            hardDisk = " 硬盘未发出";
                        } else if (simpleMovieInfo.dcp_sended.equals("1")) {
                            hardDisk = " 硬盘已发出";
                        }
                    }
                    ((MovieViewHolder) holder).textMovieState.setText(publish + key + hardDisk);
                    // Only the first movie row shows the head image. INVISIBLE keeps its space so
                    // the rows stay aligned, and both branches are set because a recycled holder
                    // keeps its previous visibility.
                    if (data.isFirst) {
                        ((MovieViewHolder) holder).imgMovieHead.setVisibility(View.VISIBLE);
                    } else {
                        ((MovieViewHolder) holder).imgMovieHead.setVisibility(View.INVISIBLE);
                    }

                    // The listener is reinstalled on every bind so that a recycled row opens the
                    // movie it now shows; simpleMovieInfo is final so the anonymous class can
                    // capture it.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(v.getContext(), DataMovieDetailActivity.class);
                            i.putExtra(DataMovieDetailActivity.INTENT_MOVIE_ID, simpleMovieInfo.id);
                            v.getContext().startActivity(i);
                        }
                    });
                }
                break;
            case VIEW_TYPE_ITEM_MOVIE_CALENDAR:
                if (holder instanceof CalendarViewHolder) {
                    ((CalendarViewHolder) holder).linearCinemaCheckCalendar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //查看影院排片表
                            Intent intent = new Intent(v.getContext(), MovieCalendarActivity.class);
                            v.getContext().startActivity(intent);
                        }
                    });
                }
                break;
            case VIEW_TYPE_ITEM_HARD_DISK:
                if (holder instanceof HardDiskViewHolder) {
                    // The payload is the CinemaMail that setData stored from mail_latest.
                    DataType data = itemList.get(position);
                    ChainInfoEntity.CinemaMail mail = (ChainInfoEntity.CinemaMail) data.data;
                    if (mail != null) {
                        ((HardDiskViewHolder) holder).textHardDiskNum.setText(TextUtils.isEmpty(mail.disk_code) ? "未命名硬盘" : mail.disk_code);
                        ((HardDiskViewHolder) holder).textHardDiskMailNum.setText("运单号: " + mail.mailnum);
                        // The status display and the expand toggle are set up only when at least
                        // one status exists.
                        if (mail.status_list.size() > 0) {
                            // Each bind starts the row collapsed, with the first status text, no
                            // child rows and the down arrow, so a recycled holder never keeps
                            // another disk's expanded list. setCompoundDrawables draws with each
                            // drawable's own bounds, which is why both arrows get bounds from
                            // their minimum size first.
                            final Drawable drawableDown = context.getResources().getDrawable(R.drawable.btn_publish_unfold);
                            drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
                            final Drawable drawableUp = context.getResources().getDrawable(R.drawable.btn_publish_retrack);
                            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                            ((HardDiskViewHolder) holder).textLastMailStatus.setText(mail.status_list.get(0).description);
                            ((HardDiskViewHolder) holder).linearStatusWrapper.removeAllViews();
                            ((HardDiskViewHolder) holder).textLastMailStatus.setCompoundDrawables(null, null, drawableDown, null);

                            ((HardDiskViewHolder) holder).linearAllStatus.setOnClickListener(new View.OnClickListener() {
                                // The wrapper's child count serves as the expanded flag. With
                                // children present a click collapses back to the latest status and
                                // the down arrow; with none a click clears the label, shows the up
                                // arrow and adds one row per status.
                                @Override
                                public void onClick(View v) {
                                    //点击展开或收起所有状态
                                    if (((HardDiskViewHolder) holder).linearStatusWrapper.getChildCount() > 0) {
                                        ((HardDiskViewHolder) holder).linearStatusWrapper.removeAllViews();
                                        ((HardDiskViewHolder) holder).textLastMailStatus.setText(mail.status_list.get(0).description);
                                        ((HardDiskViewHolder) holder).textLastMailStatus.setCompoundDrawables(null, null, drawableDown, null);
                                    } else {
                                        ((HardDiskViewHolder) holder).textLastMailStatus.setText("");
                                        ((HardDiskViewHolder) holder).textLastMailStatus.setCompoundDrawables(null, null, drawableUp, null);
                                        // Rows are added in status_list order, so index 0, which
                                        // is shown first and flagged, is the same status the
                                        // collapsed label shows.
                                        for (int i = 0; i < mail.status_list.size(); i++) {
                                            // Inflated with a null parent, so the row root's XML
                                            // layout attributes are ignored and the wrapper gives
                                            // it default ones on addView.
                                            View statusView = LayoutInflater.from(context).inflate(R.layout.hard_disk_status, null);
                                            TextView textStatus = statusView.findViewById(R.id.text_mail_status);
                                            TextView textTime = statusView.findViewById(R.id.text_mail_status_time);
                                            TextView textStatusFlag = statusView.findViewById(R.id.text_mail_status_flag);
                                            textStatus.setText(mail.status_list.get(i).description);
                                                    textTime.setText(mail.status_list.get(i).time);
                                            //只有第一个状态显示标记,其余的状态标记不显示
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
                    //硬盘查看更多
                    ((FooterViewHolder) holder).textSeeMoreHardDisk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Does nothing until setData has stored an entity with data, because
                            // the chain id comes from it.
                            if (data == null || data.data == null) {
                                return;
                            }
                            Intent intent = new Intent(v.getContext(), HardDiskListActivity.class);
                            // Tells the list screen that it shows a chain's disks and passes the
                            // chain id as a string.
                            intent.putExtra(HardDiskListActivity.LIST_TYPE, HardDiskListActivity.LIST_TYPE_CHAIN);
                            intent.putExtra(HardDiskListActivity.LIST_ID, String.valueOf(data.data.id));
                            v.getContext().startActivity(intent);
                        }
                    });
                    //硬盘搜索
                    ((FooterViewHolder) holder).textSearchDisk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the search in chain mode without passing an id.
                            Intent intent = new Intent(v.getContext(), HardDiskSearchActivity.class);
                            intent.putExtra(HardDiskSearchActivity.SEARCH_TYPE, HardDiskSearchActivity.SEARCH_TYPE_CHAIN);
                            v.getContext().startActivity(intent);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Forwards a selection only when a listener is set; with none it does nothing.
     */
    private void selectItem(DistributionListEntity.DistributionItem data) {
        if (onSelectListener != null) {
            onSelectListener.onSelect(data);
        }
    }

    @Override
    public int getItemCount() {
        // Returns one more than itemList to make room for the footer, so even an empty itemList
        // before setData yields a single footer row.
        return itemList.size() + 1;
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_chain_name)
        TextView textChainName;
        @BindView(R.id.linear_chain_click_wrapper)
        LinearLayout linearChainClickWrapper;
        @BindView(R.id.linear_cinema_check_key)
        LinearLayout linearCinemaCheckKey;
        @BindView(R.id.text_check_key)
        TextView textCheckKey;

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


    /**
     * Represents one row: type is a view type code, and data is its payload. That payload is a
     * SimpleMovieInfo for movie rows, a CinemaMail for the hard-disk row and null otherwise.
     * isFirst decides the movie head image.
     */
    public static class DataType {
        public int type;
        public Object data;
        public boolean isFirst = false;
        public boolean isLast = false;
    }
}
