/*
 * Backs a ListView of regions: it shows each name, puts a label on the first two rows, and reports
 * taps through a single listener. The list is held by reference, so the activity's regionList and
 * this adapter see the same entries, and updateListView swaps in another list. The selection
 * toggles mark entries as selected and mirror them in chosenMap under a code the caller supplies.
 * The SectionIndexer methods map rows to the first character of their sort letters.
 */
package com.priberia.assistant.ui.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.data.RegionInfo;

import java.util.HashMap;
import java.util.List;

public class CinemaRegionSortAdapter extends BaseAdapter implements SectionIndexer {

    private List<RegionInfo> list = null;
    private Context mContext;
    private OnClickListener onClickListener;


    public CinemaRegionSortAdapter(Context mContext, List<RegionInfo> list) {
        this.mContext = mContext;
        this.list = list;

    }

    /**
     * Holds the selected entries under the caller-supplied code; toggleSelectByLimit compares its
     * size against the limit.
     */
    private HashMap<Long, RegionInfo> chosenMap = new HashMap<>();

    public interface OnClickListener {
        void onClick(RegionInfo cityInfo);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<RegionInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public List<RegionInfo> getList() {
        return list;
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

    public String getRegionCode(int i) {
        return list.get(i).code;
    }

    /**
     * Deselecting always succeeds. Selecting returns false and changes nothing once the map
     * already holds limit entries. With a limit of 3 and three chosen, a fourth returns false,
     * while tapping one of the three removes it and returns true.
     */
    public boolean toggleSelectByLimit(int position, long cityCode, int limit) {
        if (list.get(position).isSelected()) {
            list.get(position).setSelected(false);
            chosenMap.remove(cityCode);
        } else {
            if (chosenMap.size() >= limit)
                return false;
            list.get(position).setSelected(true);
            chosenMap.put(cityCode, list.get(position));
        }
        notifyDataSetChanged();
        return true;
    }

    public void toggleSelect(int position, long cityCode) {
        if (list.get(position).isSelected()) {
            list.get(position).setSelected(false);
            chosenMap.remove(cityCode);
        } else {
            list.get(position).setSelected(true);
            chosenMap.put(cityCode, list.get(position));
        }
        notifyDataSetChanged();
    }

    public HashMap getChosenMap() {
        return chosenMap;
    }

    public View getView(final int position, View view, final ViewGroup parent) {
        RegionInfo contactEntity = list.get(position);
        ViewHolder viewHolder = null;
        // A recycled row keeps its holder in the view tag, so findViewById runs only when a row is
        // first inflated.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.region_select_item, null);

            viewHolder.tvTitle = (TextView) view
                    .findViewById(R.id.title);

            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Row 0 is labelled as the parent region and row 1 as the sub-regions. Every other row
        // must hide the label explicitly, or a recycled view would keep the old label.
        if (position == 0) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText("父行政区");
        } else if (position == 1) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText("子行政区");
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(this.list.get(position).name);


        // Replaced on every call, so a click reports the entry at this row's current position.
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
     * Returns the character code of the first sort letter, such as 66 for "B", which is the value
     * getPositionForSection compares against.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }


    public int getPositionForSection(int section) {
        // Scans from the top for the first row whose upper-cased first sort letter equals section,
        // and returns -1 when no row has it.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }


    private String getAlpha(String str) {
        // Takes the first non-blank character. A blank or empty string leaves nothing to take, so
        // substring throws.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }


}
