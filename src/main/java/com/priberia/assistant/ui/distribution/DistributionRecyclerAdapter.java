/*
 * Feeds a RecyclerView with a list of distribution items followed by one footer row.
 * getItemViewType picks a row kind per position, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it from itemList, type and updateTime. Taps on item rows go through
 * selectItem to the OnSelectListener, while the footer's link opens MovieZhuanZiCompareActivity.
 * setData replaces the list, addData appends to it and reset empties it, and each one redraws
 * every row with notifyDataSetChanged.
 */
package com.priberia.assistant.ui.distribution;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.distribution.DistributionListEntity.DistributionItem;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.NumUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发行 - 正在发行 / 未发行 列表的 adapter
 */
class DistributionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType. The footer value is used for every position at or
     * past the end of itemList.
     */
    public static final int VIEW_TYPE_ITEM_DISTRIBUTING = 0;
    public static final int VIEW_TYPE_ITEM_UNDISTRIBUTE = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

    private LayoutInflater inflater;
    private Context context;

    /**
     * Starts empty so getItemCount and reset work before setData. After setData it is the caller's
     * own list object, so addData and reset change that same list.
     */
    private List<DistributionItem> itemList = new ArrayList<>();
    /**
     * List type passed to setData. onBindViewHolder compares it with 2 when filling the detail
     * text.
     */
    int type;
    /**
     * Raw update timestamp for the footer, expected as yyyy-MM-dd HH:mm:ss. While it is null, the
     * footer's time text is left unset.
     */
    String updateTime;

    // 选择 item 的回调接口
    OnSelectListener onSelectListener;

    DistributionRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Swaps in the new list, type and update time together, then redraws every row including the
     * footer.
     */
    public void setData(List<DistributionItem> items, int type, String update_time) {
        itemList = items;
        this.type = type;
        this.updateTime = update_time;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list. The footer stays last because its position is always
     * itemList.size().
     */
    public void addData(List<DistributionItem> items, String edit) {
        itemList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the three constants, and getItemViewType returns
        // none of those.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_ITEM_DISTRIBUTING:
                holder = new DistributingViewHolder(inflater.inflate(R.layout.distributing_item, parent, false));
                break;
            case VIEW_TYPE_ITEM_UNDISTRIBUTE:
                holder = new DistributlessViewHolder(inflater.inflate(R.layout.distributless_item, parent, false));
                break;
            case VIEW_TYPE_FOOTER:
                holder = new FooterViewHolder(inflater.inflate(R.layout.distribution_now_footer, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at position itemList.size(). With 3 items, positions 0 to 2 are items
        // and position 3 is the footer.
        if (position >= itemList.size()) {
            return VIEW_TYPE_FOOTER;
        } else {
            // An item with a null or empty release_date is shown as undistributed, with the
            // percentage layout. Any other value gets the box office layout.
            if (TextUtils.isEmpty(itemList.get(position).release_date)) {
                return VIEW_TYPE_ITEM_UNDISTRIBUTE;
            } else {
                return VIEW_TYPE_ITEM_DISTRIBUTING;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position. The instanceof checks below skip binding if
        // the recycled holder does not match that type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_ITEM_DISTRIBUTING: {
                final DistributionItem item = itemList.get(position);
                if (holder instanceof DistributingViewHolder) {
                    ((DistributingViewHolder) holder).textMovieName.setText(item.name);
                    if (type == 2) {
                        ((DistributingViewHolder) holder).textMovieDetail.setText(DatesUtils.calDateDistanceFromNow(item.release_date));
                    } else {
                        ((DistributingViewHolder) holder).textMovieDetail.setText(DatesUtils.calDateDistanceFromNow(item.release_date));
                    }
                    ((DistributingViewHolder) holder).textMovieBoxOffice.setText(NumUtils.getDisplayBoxOfficeRevenue(item.total_revenue));

                    // The listener is set again on every bind, so a recycled row reports the item
                    // now at its position, which the final local captures.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectItem(item);
                        }
                    });
                }
            }
            break;
            case VIEW_TYPE_ITEM_UNDISTRIBUTE: {
                final DistributionItem itemUndistribute = itemList.get(position);
                // A percentage string equal to "true" is shown as 0%. Any other value gets a
                // percent sign appended, so "35" becomes 35%.
                if (holder instanceof DistributlessViewHolder) {
                    ((DistributlessViewHolder) holder).textMovieName.setText(itemUndistribute.name);
                    ((DistributlessViewHolder) holder).textCinemaPercent.setText(
                            itemUndistribute.percent.ying_yuan_fu_gai.equals("true") ? "0%" : itemUndistribute.percent.ying_yuan_fu_gai + "%");
                    ((DistributlessViewHolder) holder).textStoragePercent.setText(
                            itemUndistribute.percent.ying_pan_tou_di.equals("true") ? "0%" : itemUndistribute.percent.ying_pan_tou_di + "%");
                    ((DistributlessViewHolder) holder).textKeyPercent.setText(
                            itemUndistribute.percent.mi_yao_xia_zai.equals("true") ? "0%" : itemUndistribute.percent.mi_yao_xia_zai + "%");

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectItem(itemUndistribute);
                        }
                    });
                }
            }
            break;
            case VIEW_TYPE_FOOTER: {
                if (holder instanceof FooterViewHolder) {
                    // The stored timestamp is parsed with the full date-time pattern and
                    // reformatted so only the date part is shown.
                    if (updateTime != null) {
                        ((FooterViewHolder) holder).textUpdateTime.setText(DatesUtils.formatDateToString(
                                DatesUtils.formatStringToDate(updateTime, "yyyy-MM-dd HH:mm:ss"),
                                "yyyy-MM-dd"
                        ));
                    }

                    ((FooterViewHolder) holder).textBalanceWithPro.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the clicked view's context, so opening the compare screen does
                            // not depend on the context stored in the adapter.
                            view.getContext()
                                    .startActivity(new Intent(view.getContext(), MovieZhuanZiCompareActivity.class));
                        }
                    });
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Taps do nothing until setOnSelectListener has been given a listener.
     */
    private void selectItem(DistributionItem item) {
        if (onSelectListener != null) {
            onSelectListener.onSelect(item);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows the footer alone.
        return itemList.size() + 1;
    }

    /**
     * Clears the list in place rather than replacing it, then redraws, leaving only the footer.
     */
    public void reset() {
        itemList.clear();
        notifyDataSetChanged();
    }

    /**
     * Holder for an item with a release date, showing its name, the distance from now to its
     * release date, and its formatted box office.
     */
    static class DistributingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_movie_name)
        TextView textMovieName;
        @BindView(R.id.text_movie_detail)
        TextView textMovieDetail;
        @BindView(R.id.text_movie_box_office)
        TextView textMovieBoxOffice;

        DistributingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for an item without a release date, showing its three distribution percentages.
     */
    static class DistributlessViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_cinema_percent)
            // 影院覆盖率
        TextView textCinemaPercent;
        @BindView(R.id.text_storage_percent)
            // 影盘投递率
        TextView textStoragePercent;
        @BindView(R.id.text_key_percent)
            // 密钥下载率
        TextView textKeyPercent;
        @BindView(R.id.text_movie_name)
        TextView textMovieName;
        @BindView(R.id.text_movie_detail)
        TextView textMovieDetail;

        DistributlessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the single footer row, showing the comparison link and the update date.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_balance_with_pro)
        TextView textBalanceWithPro;
        @BindView(R.id.text_update_time)
        TextView textUpdateTime;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Item 选择回调接口
     */
    public interface OnSelectListener {
        /**
         * Called from selectItem with the tapped item, during the click.
         */
        void onSelect(DistributionItem item);
    }
}
