/*
 * Shows one row per city of a province and marks a row with a check image when that city's name is
 * a key in the shared static CinemaProvinceFragment.provinceCityMap. Rows are recycled through a
 * ViewHolder kept as the row view's tag. A tap on a row is passed to the registered
 * OnClickListener with that city item. The adapter keeps no selection of its own, so a caller
 * changes the shared map first and then calls setCityData or notifyDataSetChanged to redraw the
 * check marks.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.wholesale.WholesaleRegionSelectEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CinemaProvinceCityAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Set after construction; while it is null, row taps do nothing.
     */
    private OnClickListener onClickListener;

    //城市信息
    private List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> list = new ArrayList<>();

    private HashMap<Long, WholesaleRegionSelectEntity.WholesaleRegionSelectItem> chosenMap = new HashMap<>();

    public interface OnClickListener {
        void onClick(WholesaleRegionSelectEntity.WholesaleRegionSelectItem cityInfo);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up after
     * notifyDataSetChanged.
     */
    public CinemaProvinceCityAdapter(Context mContext, List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final WholesaleRegionSelectEntity.WholesaleRegionSelectItem cityInfo = list.get(position);
        final ViewHolder holder;
        // A view is inflated only when no recycled row is offered; otherwise the holder stored in
        // its tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.mContext);
            convertView = inflater.inflate(R.layout.item_cinema_province_city, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.title);
            holder.selectIV = (ImageView) convertView.findViewById(R.id.iv_city_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The name is both the displayed text and the lookup key, so two cities with the same name
        // always show the same check state.
        final String cityName = list.get(position).name;
        holder.tvTitle.setText(cityName);
        // A null value counts as not chosen, just as a missing key does.
        if (CinemaProvinceFragment.provinceCityMap.get(cityName) != null) {
            holder.selectIV.setVisibility(View.VISIBLE);
        } else {
            holder.selectIV.setVisibility(View.GONE);
        }
        // The listener is set again on every bind so that a recycled row reports its current
        // position, not the one it was first made for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(list.get(position));
                }
            }
        });
        return convertView;
    }

    static final class ViewHolder {
        /**
         * 标题
         */
        TextView tvTitle;
        ImageView selectIV;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row, including the
     * check marks.
     */
    public void setCityData(List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> provinceCityResultList) {
        this.list = provinceCityResultList;
        notifyDataSetChanged();
    }
}
