/*
 * Lays out balance entries as a four-column scrollable table: one header row, then one row per
 * entry in self_buy. setData fills the list, and getRowCount reports 1 plus its size. For each
 * cell the panel calls getItemViewType, then onCreateViewHolder and onBindViewHolder. The type
 * picks the fill method that styles the cell, and data rows are read from the list at row minus
 * one. All three holder types inflate the same item layout and differ only in how they are filled.
 */
package com.priberia.assistant.ui.balance;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.balance.BalanceDetailEntity;
import com.priberia.assistant.util.DensityUtil;
import com.priberia.assistant.util.NumUtils;
import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装数据，供sp使用
 */
public class ScrollablePanelAdapter extends PanelAdapter {
    
    /**
     * The fill methods' switch statements handle columns 0 to 3, so changing this count means
     * adding cases there.
     */
    private final int COLUMNCOUNT = 4;
    
    /**
     * View type codes are returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct.
     */
    private final int TITLE = 100;
    private final int CHAIN_NAME = 200;
    private final int MONEY = 300;
    
    private Context mContext;
    private final LayoutInflater inflater;
    /**
     * Screen width in pixels, read once. Each cell takes a quarter of it, so the four columns span
     * the screen.
     */
    private final int screenWidth;
    //自采的数据  如果租赁没数据或者不存在，只拿自己的数据
    private List<BalanceDetailEntity.BalanceDetailItemIssueSelfBuy> self_buy = new ArrayList<>();
    
    public ScrollablePanelAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        screenWidth = DensityUtil.getScreenWidth(mContext);
    }
    
    /**
     * With an empty list this returns 1, so only the header row is drawn.
     */
    @Override
    public int getRowCount() {
        //标题栏  +  内容
        return 1 + self_buy.size();
    }
    
    @Override
    public int getColumnCount() {
        //院线  应交款   实交款   未交款
        return COLUMNCOUNT;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int row, int column) {
        // The type fixes both the cast and the fill method. The cast holds because
        // onCreateViewHolder built a holder of that same type.
        int viewType = getItemViewType(row, column);
        
        switch (viewType) {
            case TITLE: {
                fillTitleData((TitleViewHolder) viewHolder, row, column);
                break;
            }
            case CHAIN_NAME: {
                // Row 0 is the header, so panel row 1 reads self_buy index 0.
                fillChainNameData((ChainNameViewHolder) viewHolder, row - 1, column);
                break;
            }
            case MONEY: {
                fillMoneyData((MoneyViewHolder) viewHolder, row - 1, column);
                break;
            }
        }
    }
    
    /**
     * 填充钱的  内容
     */
    private void fillMoneyData(MoneyViewHolder holder, int row, int column) {
        
        // Holders are reused across columns, so the 15 px right padding set for column 3 is
        // cleared first. Without this, a reused holder would keep that padding in columns 1 and 2.
        holder.fxsrLL.setPadding(0, 0, 0, 0);
        BalanceDetailEntity.BalanceDetailItemIssueSelfBuy data = self_buy.get(row);
        
        switch (column) {
            case 1: {//应交款
                holder.titleTV.setText(NumUtils.getPoint2doubleOfString(data.allocated_revenue, "100"));
                break;
            }
            case 2: {//实交款
                holder.titleTV.setText(NumUtils.getPoint2doubleOfString(data.act_money, "100"));
                break;
            }
            case 3: {//未交款
                holder.titleTV.setText(NumUtils.getPoint2doubleOfString(data.unget_money, "100"));
                holder.fxsrLL.setPadding(0, 0, 15, 0);
                break;
            }
            default: {
                holder.titleTV.setText(NumUtils.getPoint2doubleOfString(data.unget_money, "100"));
                break;
            }
        }
        //根据行的奇偶数进行颜色的切换
        if (row % 2 == 0) {
            // row is already the list index here, so index 0 (panel row 1) gets the same tint as
            // the header.
            holder.fxsrLL.setBackgroundColor(Color.parseColor("#f9fafc"));
        } else {
            holder.fxsrLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        
        // The width is truncated to int. For example, a 1080 px screen gives 270 px per cell, and
        // the height follows the content.
        holder.fxsrLL.setLayoutParams(new LinearLayout.LayoutParams(((int) (screenWidth * 0.25)), ViewGroup.LayoutParams.WRAP_CONTENT));
        
        //判断租赁的  显示标记线
        if (data.device.equals("租赁")) {
            // Only entries whose device equals 租赁 show the marker line, and device must be
            // non-null since equals is called on it.
            holder.lineV.setVisibility(View.VISIBLE);
        } else {
            holder.lineV.setVisibility(View.GONE);
        }
        
        // Right alignment lines the amounts up under the right-aligned headers of columns 1 to 3.
        holder.titleTV.setGravity(Gravity.RIGHT);
    }
    
    /**
     * 填充 院线的数据   数据为   院线名称  租赁还是 自采
     */
    private void fillChainNameData(ChainNameViewHolder holder, int row, int column) {
        // Column-0 cells show chain_name, using the same row-to-index shift and parity tint as the
        // money cells.
        BalanceDetailEntity.BalanceDetailItemIssueSelfBuy data = self_buy.get(row);
        
        holder.titleTV.setText(data.chain_name);
        
        //根据行的奇偶数进行颜色的切换
        if (row % 2 == 0) {
            holder.fxsrLL.setBackgroundColor(Color.parseColor("#f9fafc"));
        } else {
            holder.fxsrLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        
        //判断租赁的  渲染绿色
        if (data.device.equals("租赁")) {
            holder.lineV.setVisibility(View.VISIBLE);
            // Lease rows get green text and the marker line, and other rows revert to dark text,
            // which matters because holders are reused.
            holder.titleTV.setTextColor(Color.parseColor("#61cbb4"));
        } else {
            holder.lineV.setVisibility(View.GONE);
            holder.titleTV.setTextColor(Color.parseColor("#333333"));
        }
        
        //渲染宽度
        holder.fxsrLL.setLayoutParams(new LinearLayout.LayoutParams(((int) (screenWidth * 0.25)), ViewGroup.LayoutParams.WRAP_CONTENT));
        
        // The name is centered to sit under the centered column-0 header.
        holder.titleTV.setGravity(Gravity.CENTER);
    }
    
    /**
     * 填充标题
     */
    private void fillTitleData(TitleViewHolder viewHolder, int row, int column) {
        // One params object serves every branch and is applied after the switch.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(((int) (screenWidth * 0.25)), ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (column) {
            case 0: {//院线
                viewHolder.titleTV.setText("院线名");
                viewHolder.titleTV.setGravity(Gravity.CENTER);
                break;
            }
            case 1: {//应交款
                viewHolder.titleTV.setText("应交款");
                viewHolder.titleTV.setGravity(Gravity.RIGHT);
                break;
            }
            case 2: {//实交款
                viewHolder.titleTV.setText("实交款");
                viewHolder.titleTV.setGravity(Gravity.RIGHT);
                break;
            }
            case 3: {//未交款
                viewHolder.titleTV.setText("未交款");
                viewHolder.titleTV.setGravity(Gravity.RIGHT);
                // This matches the 15 px right padding that fillMoneyData gives column 3, so the
                // header and the values align.
                viewHolder.fxsrLL.setPadding(0, 0, 15, 0);
                break;
            }
            default: {
                viewHolder.titleTV.setText("未交款");
                break;
            }
        }
        //设置布局的样式
        viewHolder.fxsrLL.setLayoutParams(params);
        //设置标题的背景颜色
        viewHolder.titleTV.getRootView().setBackgroundColor(Color.parseColor("#f9fafc"));
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        
        // Every branch inflates item_wholesale_fxsr_title without attaching it, leaving the panel
        // to attach it. Separate type codes keep the panel from giving a holder of one class to a
        // fill method that expects another.
        switch (viewType) {
            case TITLE: {
                viewHolder = new TitleViewHolder(inflater.inflate(R.layout.item_wholesale_fxsr_title, parent, false));
                break;
            }
            case CHAIN_NAME: {
                viewHolder = new ChainNameViewHolder(inflater.inflate(R.layout.item_wholesale_fxsr_title, parent, false));
                break;
            }
            case MONEY: {
                viewHolder = new MoneyViewHolder(inflater.inflate(R.layout.item_wholesale_fxsr_title, parent, false));
                break;
            }
            default: {
                viewHolder = new TitleViewHolder(inflater.inflate(R.layout.item_wholesale_fxsr_title, parent, false));
                break;
            }
        }
        
        return viewHolder;
    }
    
    /**
     * 规定  itemView  的  type    title   data   院线   等数据
     */
    @Override
    public int getItemViewType(int row, int column) {
        // Examples: (0,0) gives TITLE, (3,0) gives CHAIN_NAME, (3,2) gives MONEY and (0,2) falls
        // through to TITLE.
        if (column == 0 && row == 0) {
            return TITLE;
        } else if (column == 0) {
            return CHAIN_NAME;
        } else if (row != 0) {
            return MONEY;
        }
        
        // This is reached only for row 0 with a column above 0, which are the money headers.
        return TITLE;
    }
    
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.tv_item_wholesale_fxsr_title)
        TextView titleTV;
        
        @BindView(R.id.ll_item_wholesale_fxsr)
        LinearLayout fxsrLL;
        
        @BindView(R.id.v_wholesale_fxsr_line)
        View lineV;
        
        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
    /**
     * This holder has the same fields and binding as TitleViewHolder. It is a separate class so
     * that cell types stay distinct.
     */
    static class ChainNameViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.tv_item_wholesale_fxsr_title)
        TextView titleTV;
        
        @BindView(R.id.ll_item_wholesale_fxsr)
        LinearLayout fxsrLL;
        
        @BindView(R.id.v_wholesale_fxsr_line)
        View lineV;
        
        public ChainNameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
    /**
     * This holder has the same fields and binding as TitleViewHolder and is used for columns 1 to
     * 3 of data rows.
     */
    static class MoneyViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.tv_item_wholesale_fxsr_title)
        TextView titleTV;
        
        @BindView(R.id.ll_item_wholesale_fxsr)
        LinearLayout fxsrLL;
        
        @BindView(R.id.v_wholesale_fxsr_line)
        View lineV;
        
        public MoneyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
    /**
     * Nothing changes when show_data or items_own is null. Otherwise owned items come first,
     * followed by any lease items: 3 own plus 2 lease gives 5 data rows, or 6 with the header.
     * self_buy becomes the entity's items_own list itself, so addAll also grows that list. Nothing
     * here notifies the panel, so this is called before the adapter is set. entity, result and
     * issue must be non-null.
     */
    public void setData(BalanceDetailEntity entity) {
        if (entity.result.issue.show_data == null) return;
        if (entity.result.issue.show_data.items_own != null) {
            //items_lease 租赁的,  items_own 自己采购的
            self_buy = entity.result.issue.show_data.items_own;
            if (entity.result.issue.show_data.items_lease != null) {
                self_buy.addAll(entity.result.issue.show_data.items_lease);
            }
        }
    }
    
    
}
