package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.wholesale.WholesaleRegionSelectEntity;

import java.util.List;

/**
 * List adapter for the provinces sorted by the first letter of their pinyin. The first row of each
 * letter shows the letter above it; a row is ticked while its name is a key of
 * CinemaProvinceFragment.provinceMap. A tap passes that row's item to the listener.
 */
public class CinemaProvinceAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;
    private List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> list = null;
    private OnClickListener onClickListener;

    public CinemaProvinceAdapter(Context mContext, List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.region_select_item, null);
            viewHolder.tvLetter = convertView.findViewById(R.id.catalog);
            viewHolder.tvTitle = convertView.findViewById(R.id.title);
            viewHolder.selectIV = convertView.findViewById(R.id.iv_city_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The letter shows only on the first row of its section.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(list.get(position).getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        String pname = list.get(position).name;
        viewHolder.tvTitle.setText(pname);
        if (CinemaProvinceFragment.provinceMap.get(pname) != null) {
            viewHolder.selectIV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectIV.setVisibility(View.GONE);
        }

        // The listener is reset on every bind so a recycled view reports its current row.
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
     * The section is the character code of the row's sort letter, e.g. "B" gives 66.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * Returns the first row whose sort letter equals section, or -1 if none does.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    static final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView selectIV;
    }

    public interface OnClickListener {
        void onClick(WholesaleRegionSelectEntity.WholesaleRegionSelectItem pInfo);
    }
}
