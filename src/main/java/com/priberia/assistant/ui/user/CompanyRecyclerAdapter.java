package com.priberia.assistant.ui.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.user.UserCompanySearchEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业搜索结果: the first row offers the typed text itself (selected as null), the rows after it
 * the companies found for that text.
 */
class CompanyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    interface OnSelectListener {
        /**
         * item is null when the typed text was picked instead of a listed company.
         */
        void onSelect(UserCompanySearchEntity.Company item);
    }

    private LayoutInflater inflater;
    private OnSelectListener onSelectListener;
    private List<UserCompanySearchEntity.Company> companyList = new ArrayList<>();
    /**
     * The search text the list belongs to; null while nothing is searched.
     */
    private String word;

    CompanyRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    void setData(List<UserCompanySearchEntity.Company> list, String word) {
        this.word = word;
        companyList.clear();
        if (list != null) {
            companyList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list, as for an empty search box.
     */
    void reset() {
        word = null;
        companyList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyViewHolder(inflater.inflate(R.layout.user_company_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompanyViewHolder companyViewHolder = (CompanyViewHolder) holder;
        final UserCompanySearchEntity.Company item = position == 0 ? null : companyList.get(position - 1);
        if (item == null) {
            companyViewHolder.nameTV.setText(String.format("使用“%s”", word));
        } else {
            companyViewHolder.nameTV.setText(item.company);
        }
        companyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectListener != null) {
                    onSelectListener.onSelect(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return word == null ? 0 : companyList.size() + 1;
    }

    static class CompanyViewHolder extends RecyclerView.ViewHolder {
        TextView nameTV;

        CompanyViewHolder(View itemView) {
            super(itemView);
            nameTV = (TextView) itemView.findViewById(R.id.text_company_name);
        }
    }
}
