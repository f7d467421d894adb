/*
 * Feeds a RecyclerView from a flat list of DataType entries, each holding a view type constant and
 * an optional payload, that is rebuilt from a CompanyInfoEntity by setData or from a list of
 * CinemaMail objects by setDiskList. Both builders clear itemList, append entries and call
 * notifyDataSetChanged, after which getItemCount and getItemViewType read straight from itemList.
 * onCreateViewHolder inflates a layout per view type, and onBindViewHolder casts each entry's data
 * to the type its view type implies and fills the matching holder. The head row reads
 * companyInfoEntity, so it only renders after setData has stored a non-null entity.
 */
package com.priberia.assistant.ui.distribution;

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
import com.priberia.assistant.entity.distribution.CompanyInfoEntity;
import com.priberia.assistant.entity.distribution.DistributionListEntity;
import com.priberia.assistant.ui.data.DataMovieDetailActivity;
import com.priberia.assistant.ui.data.MovieCalendarActivity;
import com.priberia.assistant.widget.NoDataViewHolder;

import java.util.ArrayList;
import java.util.List;

class HardDiskRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; onCreateViewHolder switches on them and DataType.type holds one of them, so
     * each value must stay distinct and match a case there.
     */
    public static final int VIEW_TYPE_ITEM_HEAD = 0;
    public static final int VIEW_TYPE_ITEM_MOVIE = 1;
    public static final int VIEW_TYPE_ITEM_MOVIE_CALENDAR = 2;
    public static final int VIEW_TYPE_ITEM_HARD_DISK = 3;
    public static final int VIEW_TYPE_FOOTER = 4;
    public static final int VIEW_TYPE_NO_DATA = 5;

    /**
     * One row of the list: type picks the holder, data carries the payload the bind step casts
     * (SimpleMovieInfo for movie rows, CinemaMail for hard disk rows, null for head, calendar and
     * no-data rows), and isFirst and isLast mark the ends of the run of movie rows.
     */
    public static class DataType {
        public int type;
        public Object data;
        public boolean isFirst = false;
        public boolean isLast = false;
    }

    /**
     * Public and mutable; the adapter reads positions from it directly, so changes made from
     * outside need a notify call to keep RecyclerView in step.
     */
    public List<DataType> itemList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    HardDiskRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Set by setData and read by the head row bind for cinemas_count; setDiskList leaves it
     * unchanged.
     */
    CompanyInfoEntity companyInfoEntity;

    int type;
    String updateTime;

    //点击item接口
    OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Builds the rows in a fixed order: head, one movie row per movie, the calendar row, then a
     * hard disk row when mail_latest is set. For example two movies and a mail_latest give five
     * rows: head, movie (isFirst), movie (isLast), calendar, hard disk. A null data gives one
     * no-data row; companyInfoEntity itself must not be null, since data is read from it before
     * any check.
     */
    public void setData(CompanyInfoEntity companyInfoEntity) {
        this.companyInfoEntity = companyInfoEntity;
        itemList.clear();
        if (companyInfoEntity.data != null) {

            DataType head = new DataType();
            head.type = VIEW_TYPE_ITEM_HEAD;
            itemList.add(head);

            if (companyInfoEntity.data.movies != null) {
                for (int i = 0; i < companyInfoEntity.data.movies.size(); i++) {
                    DataType data = new DataType();
                    // With a single movie both flags are true on the same row, since i is both 0
                    // and size - 1.
                    if (i == 0) {
                        data.isFirst = true;
                    } else {
                        data.isFirst = false;
                    }
                    if (i == companyInfoEntity.data.movies.size() - 1) {
                        data.isLast = true;
                    } else {
                        data.isLast = false;
                    }
                    data.type = VIEW_TYPE_ITEM_MOVIE;
                    data.data = companyInfoEntity.data.movies.get(i);
                    itemList.add(data);
                }
            }

            // The calendar row is added whenever data is non-null, even with no movies.
            DataType movieCalendar = new DataType();
            movieCalendar.type = VIEW_TYPE_ITEM_MOVIE_CALENDAR;
            itemList.add(movieCalendar);

            if (companyInfoEntity.data.mail_latest != null) {
                DataType hardDisk = new DataType();
                hardDisk.type = VIEW_TYPE_ITEM_HARD_DISK;
                hardDisk.data = companyInfoEntity.data.mail_latest;
                itemList.add(hardDisk);
            }
        } else {
            DataType data = new DataType();
            data.type = VIEW_TYPE_NO_DATA;
            itemList.add(data);
        }
        notifyDataSetChanged();
    }

    /**
     * The disk list screen: one hard disk row for each disk, or a single no-data row when there
     * are none.
     */
    public void setDiskList(List<CompanyInfoEntity.CinemaMail> disks) {
        itemList.clear();
        for (CompanyInfoEntity.CinemaMail disk : disks) {
            DataType hardDisk = new DataType();
            hardDisk.type = VIEW_TYPE_ITEM_HARD_DISK;
            hardDisk.data = disk;
            itemList.add(hardDisk);
        }
        // The check is on itemList, so it is true only when disks was empty; a null disks throws
        // in the loop above.
        if (itemList.isEmpty()) {
            DataType data = new DataType();
            data.type = VIEW_TYPE_NO_DATA;
            itemList.add(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<DistributionListEntity.DistributionItem> addData, String updateTime) {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a viewType without a case here, so each value stored in DataType.type
        // needs a matching case.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_ITEM_HEAD: {
                viewHolder = new HeadViewHolder(inflater.inflate(R.layout.distribution_cinema_head, parent, false));
                break;
            }
            case VIEW_TYPE_ITEM_MOVIE: {
                viewHolder = new MovieViewHolder(inflater.inflate(R.layout.distribution_cinema_movie, parent, false));
                break;
            }
            case VIEW_TYPE_ITEM_MOVIE_CALENDAR: {
                viewHolder = new CalendarViewHolder(inflater.inflate(R.layout.distribution_cinema_movie_calendar, parent, false));
                break;
            }
            case VIEW_TYPE_ITEM_HARD_DISK: {
                viewHolder = new HardDiskViewHolder(inflater.inflate(R.layout.distribution_cinema_hard_disk, parent, false));
                break;
            }
            case VIEW_TYPE_FOOTER: {
                viewHolder = new HardDiskRecyclerAdapter.FooterViewHolder(inflater.inflate(R.layout.distribution_cinema_footer, parent, false));
                break;
            }
            case VIEW_TYPE_NO_DATA: {
                // NoDataViewHolder is the shared empty-state holder; it gets no bind step below,
                // since the switch there has no VIEW_TYPE_NO_DATA case.
                viewHolder = new NoDataViewHolder(inflater.inflate(R.layout.common_no_data, parent, false));
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Throws IndexOutOfBoundsException for a position outside itemList; RecyclerView only asks
        // for positions below getItemCount.
        return itemList.get(position).type;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is re-read from itemList rather than from the holder, and each case also checks
        // the holder's class, so a mismatched holder is left unchanged instead of failing on the
        // cast.
        int type = getItemViewType(position);
        switch (type) {
            // The head text concatenates companyInfoEntity.data.cinemas_count into a label, so
            // this row needs an entity with non-null data, which setData guarantees whenever it
            // adds a head row.
            case VIEW_TYPE_ITEM_HEAD: {
                if (holder instanceof HeadViewHolder) {
                    ((HeadViewHolder) holder).textChainName.setText("旗下" + companyInfoEntity.data.cinemas_count + "家影院");
                    ((HeadViewHolder) holder).textCheckKey.setText("查看所属影院密钥");
                    ((HeadViewHolder) holder).linearCinemaCheckKey.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
                break;
            }
            case VIEW_TYPE_ITEM_MOVIE: {
                if (holder instanceof MovieViewHolder) {
                    final DataType dataType = itemList.get(position);
                    final CompanyInfoEntity.SimpleMovieInfo simpleMovieInfo = (CompanyInfoEntity.SimpleMovieInfo) dataType.data;
                    ((MovieViewHolder) holder).textMovieName.setText(simpleMovieInfo.name);

                    // The state line is three parts joined in order: release state, key state,
                    // hard disk state. A non-empty release_date selects the released text.
                    String releaseState = "未上映 /";
                    if (!TextUtils.isEmpty(simpleMovieInfo.release_date)) {
                        releaseState = "已上映 /";
                    }

                    // kdm_sended and dcp_sended are read as text flags: "1" picks the sent text,
                    // while "0", empty or any other value keeps the default not-sent text, e.g.
                    // kdm_sended "2" shows the same as "0".
                    String keyState = " 等待密钥中 /";
                    if (!TextUtils.isEmpty(simpleMovieInfo.kdm_sended)) {
                        if (simpleMovieInfo.kdm_sended.equals("0")) {
                            keyState = " 等待密钥中 /";
                        } else if (simpleMovieInfo.kdm_sended.equals("1")) {
                            keyState = " 密钥已发放 /";
                        }
                    }

                    String hardDiskState = " 硬盘未发出";
                    if (!TextUtils.isEmpty(simpleMovieInfo.dcp_sended)) {
                        if (simpleMovieInfo.dcp_sended.equals("0")) {
                            hardDiskState = " 硬盘未发出";
                        } else if (simpleMovieInfo.dcp_sended.equals("1")) {
                            hardDiskState = " 硬盘已发出";
                        }
                    }


                    ((MovieViewHolder) holder).textMovieState.setText(releaseState + keyState + hardDiskState);
                    // Only the first movie row shows imgMovieHead; INVISIBLE rather than GONE
                    // keeps its space in the layout. The else branch is needed because holders are
                    // recycled and may have been showing a first row.
                    if (dataType.isFirst) {
                        ((MovieViewHolder) holder).imgMovieHead.setVisibility(View.VISIBLE);
                    } else {
                        ((MovieViewHolder) holder).imgMovieHead.setVisibility(View.INVISIBLE);
                    }

                    // A new listener is set on every bind, replacing the old one, and captures
                    // this row's simpleMovieInfo, so a recycled holder opens the movie it now
                    // shows; the id travels under DataMovieDetailActivity.INTENT_MOVIE_ID.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), DataMovieDetailActivity.class);
                            intent.putExtra(DataMovieDetailActivity.INTENT_MOVIE_ID, simpleMovieInfo.id);
                            v.getContext().startActivity(intent);
                        }
                    });
                }
                break;
            }
            case VIEW_TYPE_ITEM_MOVIE_CALENDAR: {
                // The calendar row has no payload; tapping its LinearLayout starts
                // MovieCalendarActivity with an intent that carries no extras.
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
            }
            case VIEW_TYPE_ITEM_HARD_DISK: {
                if (holder instanceof HardDiskViewHolder) {
                    final DataType dataType = itemList.get(position);
                    final CompanyInfoEntity.CinemaMail cinemaMail = (CompanyInfoEntity.CinemaMail) dataType.data;
                    // cinemaMail is null only if the entry had no payload; then the row keeps
                    // whatever text a previous bind left in the recycled holder. An empty
                    // disk_code falls back to a fixed placeholder name.
                    if (cinemaMail != null) {

                        ((HardDiskViewHolder) holder).textHardDiskNum.setText(TextUtils.isEmpty(cinemaMail.disk_code) ? "未命名硬盘" : cinemaMail.disk_code);
                        ((HardDiskViewHolder) holder).textHardDiskMailNum.setText("运单号: " + cinemaMail.mailnum);
                        // status_list must not be null. Only entry 0 is shown, and an empty list
                        // clears textLastMailStatus.
                        if (cinemaMail.status_list.size() > 0) {
                            ((HardDiskViewHolder) holder).textLastMailStatus.setText(cinemaMail.status_list.get(0).description);
                        } else {
                            ((HardDiskViewHolder) holder).textLastMailStatus.setText("");
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Forwards item to onSelectListener only when one is set; with no listener the call does
     * nothing.
     */
    private void selectItem(DistributionListEntity.DistributionItem item) {
        if (onSelectListener != null) {
            onSelectListener.onSelect(item);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Implemented by the screen that wants row taps; set through setOnSelectListener and called
     * from selectItem.
     */
    public interface OnSelectListener {
        void onSelect(DistributionListEntity.DistributionItem item);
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

        FooterViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
