/*
 * Shows one balance detail as a list: a summary header row, one row per pay log entry, and a
 * closing bottom row. setData stores the detail entity and takes its paid_items list as the log.
 * onBindViewHolder picks the row kind by position; every row uses the same layout, showing one of
 * its three sections and hiding the other two. Money values go through
 * NumUtils.getPoint2doubleOfString with "100" and get a "(元)" suffix, or show "--" when absent.
 * setData must run before the first bind, and callers must refresh the adapter after it.
 */
package com.priberia.assistant.ui.balance;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.balance.BalanceDetailEntity;
import com.priberia.assistant.util.NumUtils;

import java.util.ArrayList;
import java.util.List;

public class BalanceFzkRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Set only by setData; the header reads entity.result.bill directly, so it must be set before
     * the header binds.
     */
    private BalanceDetailEntity entity;
    /**
     * Starts empty so getItemCount works before setData; after setData it is either the entity's
     * own list or a new empty one.
     */
    private List<BalanceDetailEntity.BalanceDetailItemBillPayLog> payLog = new ArrayList<>();

    public BalanceFzkRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single view type: every position gets the same layout with head, data and bottom
        // sections, and binding chooses which one is visible.
        return new BalanceFzkViewHolder(inflater.inflate(R.layout.item_balance_fzk, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the summary header; data rows follow, shifted by one.
        if (position == 0) {
            initHead((BalanceFzkViewHolder) holder);
        } else if (payLog.size() + 1 == position) {
            // Example: with three log entries getItemCount is 5, so position 0 is the header,
            // positions 1 to 3 map to log indices 0 to 2, and position 4 (size + 1) is the bottom.
            initBottom((BalanceFzkViewHolder) holder);
        } else {
            initData((BalanceFzkViewHolder) holder, position - 1);
        }
    }

    /**
     * Receives the log index, already shifted down by one from the adapter position.
     */
    private void initData(BalanceFzkViewHolder holder, int position) {
        holder.fxrsHeadLL.setVisibility(View.GONE);
        holder.fxrsDataLL.setVisibility(View.VISIBLE);
        holder.fxrsBottomLL.setVisibility(View.GONE);
        // Stripes by log index: index 0 (position 1) gets the first colour, index 1 the white one,
        // and so on alternately.
        if (position % 2 == 0) {
            holder.fxrsDataLL.setBackgroundColor(Color.parseColor("#f9fafc"));
        } else {
            holder.fxrsDataLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        BalanceDetailEntity.BalanceDetailItemBillPayLog item = payLog.get(position);
        // An empty or null money shows "--" rather than being formatted.
        if (!TextUtils.isEmpty(item.money)) {
            holder.moneyTV.setText(NumUtils.getPoint2doubleOfString(item.money, "100") + "(元)");
        } else {
            holder.moneyTV.setText("--");
        }
        // Tag and time text are shown as received, with no formatting.
        holder.payTagTV.setText(item.pay_tag);
        holder.paidTimeTV.setText(item.paid_time);
    }

    /**
     * The bottom section carries no data; binding only swaps visibility.
     */
    private void initBottom(BalanceFzkViewHolder holder) {
        holder.fxrsHeadLL.setVisibility(View.GONE);
        holder.fxrsDataLL.setVisibility(View.GONE);
        holder.fxrsBottomLL.setVisibility(View.VISIBLE);
    }

    private void initHead(BalanceFzkViewHolder holder) {
        holder.fxrsHeadLL.setVisibility(View.VISIBLE);
        holder.fxrsBottomLL.setVisibility(View.GONE);
        holder.fxrsDataLL.setVisibility(View.GONE);
        // Each total falls back to "--" when show_data is null; actual uses history_paid_money,
        // allocated uses must_pay_money and unarrived uses able_pay_money.
        if (entity.result.bill.show_data != null) {
            holder.headActualTV.setText(NumUtils.getPoint2doubleOfString(entity.result.bill.show_data.history_paid_money, "100") + "(元)");
        } else {
            holder.headActualTV.setText("--");
        }
        if (entity.result.bill.show_data != null) {
            holder.headAllocatedTV.setText(NumUtils.getPoint2doubleOfString(entity.result.bill.show_data.must_pay_money, "100") + "(元)");
        } else {
            holder.headAllocatedTV.setText("--");
        }
        if (entity.result.bill.show_data != null) {
            holder.headUnarrivedTV.setText(NumUtils.getPoint2doubleOfString(entity.result.bill.show_data.able_pay_money, "100") + "(元)");
        } else {
            holder.headUnarrivedTV.setText("--");
        }
        // With an empty log the "nothing" block replaces the column header block, and the bottom
        // row follows at position 1.
        if (payLog != null && payLog.size() > 0) {
            holder.headNothingLL.setVisibility(View.GONE);
            holder.headHeadLL.setVisibility(View.VISIBLE);
        } else {
            holder.headNothingLL.setVisibility(View.VISIBLE);
            holder.headHeadLL.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The extra rows are the header and the bottom, so an empty log still shows the header.
        return payLog.size() + 2;
    }

    /**
     * entity.result.bill must be non-null, since it is read here and again when the header binds.
     */
    public void setData(BalanceDetailEntity entity) {
        this.entity = entity;
        // The list is kept by reference, not copied. If show_data or paid_items is null, the
        // list is emptied.
        if (entity.result.bill.show_data != null && entity.result.bill.show_data.paid_items != null) {
            this.payLog = entity.result.bill.show_data.paid_items;
        } else {
            this.payLog = new ArrayList<>();
        }
    }

    /**
     * Holds all three sections of the shared layout; ButterKnife.bind fills every field in the
     * constructor.
     */
    static class BalanceFzkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_balance_fxrs_head)
        LinearLayout fxrsHeadLL;
        @BindView(R.id.ll_balance_fxrs_bottom)
        LinearLayout fxrsBottomLL;
        @BindView(R.id.ll_balance_fxrs_data)
        LinearLayout fxrsDataLL;
        @BindView(R.id.tv_balance_fxrs_head_allocated)
        TextView headAllocatedTV;
        @BindView(R.id.tv_balance_fxrs_head_actual)
        TextView headActualTV;
        @BindView(R.id.tv_balance_fxrs_head_unarrived)
        TextView headUnarrivedTV;
        @BindView(R.id.ll_balance_fxrs_head_nothing)
        LinearLayout headNothingLL;
        @BindView(R.id.ll_balance_fxrs_head_head)
        LinearLayout headHeadLL;
        @BindView(R.id.tv_balance_fxrs_data_paid_time)
        TextView paidTimeTV;
        @BindView(R.id.tv_balance_fxrs_data_pay_tag)
        TextView payTagTV;
        @BindView(R.id.tv_balance_fxrs_data_money)
        TextView moneyTV;

        public BalanceFzkViewHolder(View itemView) {
            super(itemView);
            // Binding once per holder lets later binds toggle these views without further lookups.
            ButterKnife.bind(this, itemView);
        }
    }
}
