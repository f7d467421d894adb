/*
 * Lists the current year and the YEAR_RANGE - 1 years before it, and turns taps into a year
 * selection for the hosting DataDateSelectActivity. In single mode a tap sends the year at once
 * with a "按年查看" label. In the other mode the first tap is stored, and a later tap on a different
 * year sends both years as a range.
 */
package com.priberia.assistant.ui.data;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataDateSelectYearFragment extends BaseFragment {
    @BindView(R.id.list_year)
    ListView listYear;
    /**
     * Holds the first year tapped in multi mode. It is not reset here, so every later tap on a
     * different year is sent as the end of a range starting at this year.
     */
    private String firstDate;
    private String lastDate;
    private static final int YEAR_RANGE = 5;
    private static final int YEAR_MONTH_NUM = 12;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.data_date_select_year, null);
        // Binding must run before initData, which reads listYear.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        ListYearAdapter listYearAdapter = new ListYearAdapter(new Date());
        listYear.setAdapter(listYearAdapter);
        listYear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((ListYearAdapter) listYear.getAdapter()).setSelect(position);
                if (((DataDateSelectActivity) getActivity()).getSelectMode().equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {
                    // getItem returns the year as an Integer, so the result is just the year's
                    // digits, such as "Y", and the label becomes "按年查看 Y年".
                    String result = String.valueOf(((ListYearAdapter) listYear.getAdapter()).getItem(position));
                    if (getActivity() instanceof DataDateSelectActivity) {
                        ((DataDateSelectActivity) getActivity()).setSelectSingleDayResult(result, "按年查看 " + result + "年");
                    }
                } else {
                    if (TextUtils.isEmpty(firstDate)) {
                        firstDate = String.valueOf(((ListYearAdapter) listYear.getAdapter()).getItem(position));
                    } else {
                        // Comparing the string forms rejects a second tap on the first year with a
                        // toast, so a range always has two distinct years.
                        if (String.valueOf(((ListYearAdapter) listYear.getAdapter()).getItem(position)).equals(firstDate)) {
                            ToastUtils.showToastShort("请再选择一个日期");
                        } else {
                            lastDate = String.valueOf(((ListYearAdapter) listYear.getAdapter()).getItem(position));
                            if (getActivity() instanceof DataDateSelectActivity) {
                                ((DataDateSelectActivity) getActivity()).setSelectMultiDayResult(firstDate, lastDate, "按年查看");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Row 0 is the date's year and each later row is one year earlier. Item and id both hold the
     * year number, across YEAR_RANGE rows.
     */
    class ListYearAdapter extends BaseAdapter {
        int year = 0;
        private int select = -1;
        private int selectYear;

        ListYearAdapter(Date date) {
            if (date != null) {
                // With a null date, year stays 0.
                year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
            }
        }

        @Override
        public int getCount() {
            return YEAR_RANGE;
        }

        @Override
        public Integer getItem(int position) {
            return year - position;
        }

        @Override
        public long getItemId(int position) {
            return year - position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Reuses the week row layout: its text_week view shows the year and its wrapper
                // carries the highlight.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.data_date_select_week_item, null);
            }
            TextView textYear = (TextView) convertView.findViewById(R.id.text_week);
            textYear.setText(String.valueOf(getItemId(position)) + "年");
            RelativeLayout wrapper = (RelativeLayout) convertView.findViewById(R.id.linear_select_wrapper);
            // Only the row whose index equals select is highlighted. select starts at -1, so no
            // row is highlighted before the first tap.
            if (select == position) {
                wrapper.setSelected(true);
            } else {
                wrapper.setSelected(false);
            }
            return convertView;
        }

        void setSelect(int select) {
            this.select = select;
            notifyDataSetChanged();
        }

        public void setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            // Converts a year into its row index: with year Y, a selectYear of Y-1 gives row 1.
            select = year - selectYear;
            notifyDataSetChanged();
        }
    }
}
