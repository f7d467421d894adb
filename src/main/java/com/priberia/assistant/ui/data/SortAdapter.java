package com.priberia.assistant.ui.data;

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
import com.ralvivia.hxdymobile.ui.cinema.CinemaCityFragment;

import java.util.List;

/**
 * ListView adapter for cities sorted by the first letter of their pinyin. The first row of each
 * letter shows the letter above it; a row is ticked while its name is a key of
 * CinemaCityFragment.cityMap. A tap passes that row's item to the listener.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {

    private List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> list = null;
    private Context mContext;
    private OnClickListener onClickListener;

    public SortAdapter(Context mContext, List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public interface OnClickListener {
        void onClick(WholesaleRegionSelectEntity.WholesaleRegionSelectItem cityInfo);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, final ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.region_select_item, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.selectIV = (ImageView) view.findViewById(R.id.iv_city_select);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The letter shows only on the first row of its section.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(list.get(position).getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        String name = this.list.get(position).name;
        viewHolder.tvTitle.setText(name);
        if (isPicked(name)) {
            viewHolder.selectIV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectIV.setVisibility(View.GONE);
        }

        // The listener is reset on each bind so a recycled view reports its current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(list.get(position));
                }
            }
        });
        return view;
    }

    /**
     * Whether the name is among the picks, which the row shows with a tick.
     */
    protected boolean isPicked(String name) {
        return CinemaCityFragment.cityMap.containsKey(name);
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

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView selectIV;
    }
}
