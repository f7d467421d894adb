package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Context;

import com.priberia.assistant.entity.wholesale.WholesaleRegionSelectEntity;
import com.priberia.assistant.ui.data.SortAdapter;

import java.util.List;

/**
 * The provinces sorted by the first letter of their pinyin, as SortAdapter lists the cities; a row
 * is ticked while its name is a key of CinemaProvinceFragment.provinceMap.
 */
public class CinemaProvinceAdapter extends SortAdapter {

    public CinemaProvinceAdapter(Context mContext, List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> list) {
        super(mContext, list);
    }

    @Override
    protected boolean isPicked(String name) {
        return CinemaProvinceFragment.provinceMap.get(name) != null;
    }
}
