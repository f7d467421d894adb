/*
 * Lists movies, one row each, with the release date, a day count since release, and a nested row
 * per cooperator showing two money figures. setData replaces the list and refreshes the adapter.
 * onBindViewHolder delegates to fillData; if the date cannot be parsed, it falls back to a blank
 * time and an empty company list. Tapping a cooperator row passes the movie pid and the cooperator
 * id to the listener set with setOnItemClickListener.
 */
package com.priberia.assistant.ui.balance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.balance.BalanceListEntity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.NumUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BalanceRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts empty so getItemCount works before setData; afterwards it is the caller's own list.
     */
    private List<BalanceListEntity.BalanceListItem> result = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Today's date is formatted with this pattern before being passed to DatesUtils.getDaysBetween
     * with the release_date string.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public BalanceRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
    }

    /**
     * A null list would make getItemCount throw.
     */
    public void setData(List<BalanceListEntity.BalanceListItem> result) {
        this.result = result;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BalanceViewHolder(inflater.inflate(R.layout.item_balance, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A date that fails to parse is only logged, and the rest of that row is left empty.
        try {
            fillData((BalanceViewHolder) holder, position);
        } catch (ParseException e) {
            e.printStackTrace();
            ((BalanceViewHolder) holder).movieTimeTV.setText("");
            ((BalanceViewHolder) holder).companyLL.removeAllViews();
        }
    }

    private void fillData(BalanceViewHolder holder, int position) throws ParseException {
        BalanceListEntity.BalanceListItem item = result.get(position);
        holder.movieNameTV.setText(item.name);
        int dayCount = DatesUtils.getDaysBetween(item.release_date, dateFormat.format(new Date()));
        // The shown count is one more than getDaysBetween returns, so a result of 0 displays as 1.
        holder.movieTimeTV.setText(String.format("%s上映/已上映%s天", item.release_date, dayCount + 1));
        // Holders are recycled, so the previous row's company views are cleared before new ones
        // are added.
        holder.companyLL.removeAllViews();
        if (item.cooperators != null) {
            for (int i = 0; i < item.cooperators.size(); i++) {
                // Each cooperator gets a freshly inflated row, added to the holder's container at
                // the end of the loop.
                View view = View.inflate(mContext, R.layout.item_balance_company, null);
                TextView companyNameTV = (TextView) view.findViewById(R.id.tv_balance_company_name);
                TextView fxsrTV = (TextView) view.findViewById(R.id.tv_balance_company_fxsr);
                TextView fzkTV = (TextView) view.findViewById(R.id.tv_balance_company_fzk);
                LinearLayout companyLL = (LinearLayout) view.findViewById(R.id.ll_balance_company);
                BalanceListEntity.BalanceListItemCooperators cooperator = item.cooperators.get(i);
                companyNameTV.setText(cooperator.cooperator_name);
                // A missing issue or bill shows "--" instead of a formatted amount.
                if (cooperator.issue != null) {
                    fxsrTV.setText(NumUtils.getPoint2doubleOfString(cooperator.issue.actual, "100"));
                } else {
                    fxsrTV.setText("--");
                }
                if (cooperator.bill != null) {
                    fzkTV.setText(NumUtils.getPoint2doubleOfString(cooperator.bill.must_pay_money, "100"));
                } else {
                    fzkTV.setText("--");
                }
                // The tag carries "pid&&cooperatorId" for the click handler.
                companyLL.setTag(item.pid + "&&" + cooperator.cooperator_id);
                // Example: tag "12&&34" splits into "12" and "34", giving the pid and
                // cooperatorId; a tag without the separator yields one part and the tap is
                // ignored.
                companyLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String temp = (String) v.getTag();
                        if (temp != null && temp.split("&&").length > 1) {
                            // The listener is used without a null check, so setOnItemClickListener
                            // must run before the user can tap a row.
                            onItemClickListener.onClick(temp.split("&&")[0], temp.split("&&")[1]);
                        }
                    }
                });
                holder.companyLL.addView(view);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per movie; the cooperators are nested views inside that row.
        return result.size();
    }

    /**
     * Receives the two halves of the tag set in fillData.
     */
    interface OnItemClickListener {
        void onClick(String pid, String cooperatorId);
    }

    /**
     * Holds the name and time texts and the container that the cooperator rows are added to.
     */
    static class BalanceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_balance_movie_name)
        TextView movieNameTV;
        @BindView(R.id.tv_balance_movie_time)
        TextView movieTimeTV;
        @BindView(R.id.ll_balance_company)
        LinearLayout companyLL;

        public BalanceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
