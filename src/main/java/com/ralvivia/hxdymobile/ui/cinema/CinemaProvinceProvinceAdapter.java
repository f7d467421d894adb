/*
 * Turns a list of region items into rows showing the item's name and a checkmark when
 * CinemaProvinceFragment.provinceMap holds an entry under that name. The current row gets a white
 * background and the others a light grey one. Row views are recycled through a tag-held
 * ViewHolder, and a tap reports that row's item to the registered OnClickListener. getItemIndex is
 * the only method that moves the current row, and the new highlight shows only once the list is
 * redrawn.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.wholesale.WholesaleRegionSelectEntity;

import java.util.HashMap;
import java.util.List;

public class CinemaProvinceProvinceAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference, so changes the caller makes to this list show on the next redraw.
     */
    private List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> list = null;
    private HashMap<Long, WholesaleRegionSelectEntity.WholesaleRegionSelectItem> chosenMap = new HashMap<>();
    private OnClickListener onClickListener;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * getItemIndex moves it.
     */
    private int currentPosition = 0;

    public CinemaProvinceProvinceAdapter(Context mContext, List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> list) {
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
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final WholesaleRegionSelectEntity.WholesaleRegionSelectItem pInfo = list.get(position);

        // Views are inflated and looked up only for a new row; recycled rows take them from the
        // tag. Every per-row state below is therefore set on both paths.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cinema_province_city, null);
            viewHolder.tvTitle = convertView.findViewById(R.id.title);
            viewHolder.selectIV = convertView.findViewById(R.id.iv_city_select);
            viewHolder.provinceLL = convertView.findViewById(R.id.ll_cinema_province);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String pname = list.get(position).name;
        viewHolder.tvTitle.setText(pname);

        // The checkmark reads the fragment's static staged map, so it follows the selection
        // without the adapter keeping a copy.
        if (CinemaProvinceFragment.provinceMap.get(pname) != null) {
            viewHolder.selectIV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectIV.setVisibility(View.GONE);
        }

        if (currentPosition == position){
            viewHolder.provinceLL.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.provinceLL.setBackgroundColor(Color.parseColor("#f3f6f8"));
        }

        // A new listener is set on each draw so a recycled view reports the item at its current
        // position. With no OnClickListener set, taps do nothing.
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

    /**
     * Finds the item by equals. When it is found, its first index becomes the current row and is
     * returned; otherwise 0 is returned and the current row stays as it was.
     */
    public int getItemIndex(WholesaleRegionSelectEntity.WholesaleRegionSelectItem province) {
        if (list.contains(province)) {
            currentPosition = list.indexOf(province);
            return currentPosition;
        }
        return 0;
    }

    static final class ViewHolder {
        TextView tvTitle;
        ImageView selectIV;
        LinearLayout provinceLL;
    }

    public interface OnClickListener {
        void onClick(WholesaleRegionSelectEntity.WholesaleRegionSelectItem provinceInfo);
    }
}
