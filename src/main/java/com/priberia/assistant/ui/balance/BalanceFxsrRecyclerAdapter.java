/*
 * Renders a settlement detail table: a header row with summary totals, one row per own item, and
 * at most one trailing lease row. setData stores the entity and its two lists. getItemCount
 * derives the row count and caches it in itemCount, and onBindViewHolder reads that cached count
 * to decide which row is last. All rows share one layout, and each bind method shows or hides the
 * header, data and bottom blocks to shape the row.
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

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class BalanceFxsrRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private LayoutInflater inflater;
    private BalanceDetailEntity entity;
    /**
     * Both lists start empty so that getItemCount and initHead work before setData. setData then
     * swaps in the entity's own list objects by reference.
     */
    private List<BalanceDetailEntity.BalanceDetailItemIssueSelfBuy> lease = new ArrayList<>();
    private List<BalanceDetailEntity.BalanceDetailItemIssueSelfBuy> self_buy = new ArrayList<>();
    /**
     * getItemCount caches this value and onBindViewHolder reads it to spot the last row, so it
     * must be refreshed by a getItemCount call before binding.
     */
    private int itemCount = 0;
    private NumberFormat numberFormat = new DecimalFormat("###,###,###,##0.00");

    public BalanceFxsrRecyclerAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BalanceFxsrViewHolder(inflater.inflate(R.layout.item_balance_fxrs, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 1 lease item and 3 own items the count is 5: position 0 is the header, positions 1
        // to 3 show own items 0 to 2, and position 4 shows the lease row. With no lease items and
        // 3 own items the count is 4, and the last position 3 falls back to own item 2.
        if (position == 0) {
            // 表头
            initHead((BalanceFxsrViewHolder) holder);
        } else if (itemCount - 1 == position) {
            // 代理
            if (lease.size() > 0) {
                initLease((BalanceFxsrViewHolder) holder);
            } else {
                // 自营
                initSelfBuy((BalanceFxsrViewHolder) holder, position - 1);
            }
        } else {
            // 自营
            initSelfBuy((BalanceFxsrViewHolder) holder, position - 1);
        }
    }

    private void initSelfBuy(BalanceFxsrViewHolder holder, int position) {
        holder.fxrsHeadLL.setVisibility(View.GONE);
        holder.fxrsDataLL.setVisibility(View.VISIBLE);
        holder.fxrsBottomLL.setVisibility(View.GONE);
        holder.lineV.setVisibility(View.GONE);

        // Stripes by index into self_buy, not by adapter position: own item 0 gets #ffffff, item 1
        // gets #f9fafc, and so on.
        if (position % 2 != 0) {
            // #ffffff #f9fafc
            holder.fxrsDataLL.setBackgroundColor(Color.parseColor("#f9fafc"));
        } else {
            holder.fxrsDataLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The index is position - 1 from the caller, and it stays within self_buy for any count
        // getItemCount produces.
        BalanceDetailEntity.BalanceDetailItemIssueSelfBuy item = self_buy.get(position);

        holder.chainName.setText(item.chain_name);
        holder.chainName.setTextColor(Color.parseColor("#333333"));

        holder.allocatedRevenueTV.setText(NumUtils.getPoint2doubleOfString(item.allocated_revenue, "100"));
        holder.actMoneyTV.setText(NumUtils.getPoint2doubleOfString(item.act_money, "100"));
        holder.ungetMoneyTV.setText(NumUtils.getPoint2doubleOfString(item.unget_money, "100"));

    }

    /**
     * Only the first lease item is shown, even when the list holds more. This row also shows the
     * bottom block and the divider, and it colours the chain name differently from own rows.
     */
    private void initLease(BalanceFxsrViewHolder holder) {
        holder.fxrsHeadLL.setVisibility(View.GONE);
        holder.fxrsDataLL.setVisibility(View.VISIBLE);
        holder.fxrsBottomLL.setVisibility(View.VISIBLE);
        holder.lineV.setVisibility(View.VISIBLE);

        if (lease != null && lease.size() > 0) {
            holder.chainName.setText(lease.get(0).chain_name);
            holder.chainName.setTextColor(Color.parseColor("#61cbb4"));

            holder.allocatedRevenueTV.setText(NumUtils.getPoint2doubleOfString(lease.get(0).allocated_revenue, "100"));
            holder.actMoneyTV.setText(NumUtils.getPoint2doubleOfString(lease.get(0).act_money, "100"));
            holder.ungetMoneyTV.setText(NumUtils.getPoint2doubleOfString(lease.get(0).unget_money, "100"));
        }

    }

    private void initHead(BalanceFxsrViewHolder holder) {

        // 展示表头
        holder.fxrsHeadLL.setVisibility(View.VISIBLE);
        holder.fxrsBottomLL.setVisibility(View.GONE);
        holder.fxrsDataLL.setVisibility(View.GONE);

        // 没有数据
        if (lease.size() + self_buy.size() == 0) {
            // 展示
            holder.headHeadLL.setVisibility(View.GONE);
            holder.headNothingLL.setVisibility(View.VISIBLE);
        } else {
            // 隐藏
            holder.headHeadLL.setVisibility(View.VISIBLE);
            holder.headNothingLL.setVisibility(View.GONE);
        }

        // setData must set entity before the first bind, because result.issue is read here without
        // a null check.
        if (!TextUtils.isEmpty(entity.result.issue.issue_time)) {
            holder.issueTimeTV.setText(String.format("截至 %s", entity.result.issue.issue_time));
        }

        // Without show_data, each of the three totals shows "--" instead of an amount followed by
        // (元).
        if (entity.result.issue.show_data != null) {
            holder.unarrivedTV.setText(NumUtils.getPoint2doubleOfString(entity.result.issue.show_data.unarrived, "100") + "(元)");
        } else {
            holder.unarrivedTV.setText("--");
        }
        if (entity.result.issue.show_data != null) {
            holder.allocatedTV.setText(NumUtils.getPoint2doubleOfString(entity.result.issue.show_data.allocated, "100") + "(元)");
        } else {
            holder.allocatedTV.setText("--");
        }
        if (entity.result.issue.show_data != null) {
            holder.actualTV.setText(NumUtils.getPoint2doubleOfString(entity.result.issue.show_data.actual, "100") + "(元)");
        } else {
            holder.actualTV.setText("--");
        }

    }

    @Override
    public int getItemCount() {
        // The count is the header row, plus one row per own item, plus one lease row when any
        // lease item exists. For example, 0 lease and 0 own items give 1, so the header with its
        // empty placeholder is always present.
        itemCount = (lease.size() > 0 ? 1 : 0) + self_buy.size() + 1;
        return itemCount;
    }

    /**
     * Each list is replaced only when show_data and the matching list are both non-null; otherwise
     * the previous list stays. No change notification is sent here, so rows show the new data only
     * once the list is rebound.
     */
    public void setData(BalanceDetailEntity entity) {

        this.entity = entity;

        if (entity.result.issue.show_data != null && entity.result.issue.show_data.items_lease != null) {
            lease = entity.result.issue.show_data.items_lease;
        }

        if (entity.result.issue.show_data != null && entity.result.issue.show_data.items_own != null) {
            self_buy = entity.result.issue.show_data.items_own;
        }


    }

    static class BalanceFxsrViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_balance_fxrs_head)
        LinearLayout fxrsHeadLL;
        @BindView(R.id.ll_balance_fxrs_bottom)
        LinearLayout fxrsBottomLL;
        @BindView(R.id.ll_balance_fxrs_data)
        LinearLayout fxrsDataLL;

        @BindView(R.id.tv_item_balance_issue_time)
        TextView issueTimeTV;
        @BindView(R.id.tv_item_balance_allocated)
        TextView allocatedTV;
        @BindView(R.id.tv_item_balance_actual)
        TextView actualTV;
        @BindView(R.id.tv_item_balance_unarrived)
        TextView unarrivedTV;

        @BindView(R.id.ll_balance_fxrs_head_nothing)
        LinearLayout headNothingLL;
        @BindView(R.id.ll_balance_fxrs_head_head)
        LinearLayout headHeadLL;

        @BindView(R.id.tv_item_balance_chain_name)
        TextView chainName;
        @BindView(R.id.tv_item_balance_allocated_revenue)
        TextView allocatedRevenueTV;
        @BindView(R.id.tv_item_balance_act_money)
        TextView actMoneyTV;
        @BindView(R.id.tv_item_balance_unget_money)
        TextView ungetMoneyTV;

        @BindView(R.id.v_balance_fxrs_line)
        View lineV;

        public BalanceFxsrViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields from itemView once per holder; the same holder is reused
            // for every row type.
            ButterKnife.bind(this, itemView);
        }
    }
}
