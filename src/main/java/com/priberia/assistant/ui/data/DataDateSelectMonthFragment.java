/*
 * Lets the user pick a month from the last five years, either one month or a two-month range, and
 * sends the pick to DataDateSelectActivity. A short year list and a long month list work together:
 * tapping a year scrolls the month list to that year's first row, and scrolling the month list
 * highlights the year of its top visible row. In single mode, tapping a month returns a yyyyMM
 * string at once. In multi mode, the first tap is kept in firstDate, and a second, different month
 * completes the range.
 */
package com.priberia.assistant.ui.data;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataDateSelectMonthFragment extends BaseFragment {
    @BindView(R.id.list_year)
    ListView listYear;
    @BindView(R.id.list_month)
    ListView listMonth;
    /**
     * Number of years shown, the current one included; both adapters use it, so the two lists
     * cover the same years.
     */
    private static final int YEAR_RANGE = 5;
    private static final int YEAR_MONTH_NUM = 12;
    /**
     * Range ends as yyyyMM strings; firstDate stays empty until the first tap in multi mode.
     */
    private String firstDate;
    private String lastDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.data_date_select_month, null);
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    private boolean isSingle = false;

    private void initData() {
        if (((DataDateSelectActivity) getActivity()).getSelectMode().equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {
            isSingle = true;
        }

        final ListYearAdapter listYearAdapter = new ListYearAdapter(new Date());
        listYear.setAdapter(listYearAdapter);
        listYear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ((ListYearAdapter) listYear.getAdapter()).setSelect(position);
                // getItemId gives the tapped year itself, and getYearPosition turns it into the
                // index of that year's first row in the month list, which setSelection scrolls to.
                listMonth.setSelection(((ListMonthAdapter) listMonth.getAdapter()).getYearPosition((int) ((ListYearAdapter) listYear.getAdapter()).getItemId(position)));
            }
        });

        final ListMonthAdapter listMonthAdapter = new ListMonthAdapter(new Date());
        listMonth.setAdapter(listMonthAdapter);
        listMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ((ListMonthAdapter) listMonth.getAdapter()).setSelect(position);
                if (((DataDateSelectActivity) getActivity()).getSelectMode().equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {
                    Month month = ((ListMonthAdapter) listMonth.getAdapter()).getItem(position);
                    String result = getRequestStr(month.year, month.month);
                    if (getActivity() instanceof DataDateSelectActivity) {
                        ((DataDateSelectActivity) getActivity()).setSelectSingleDayResult(result, "按月查看 " + month.year + "年" + month.month+"月");
                    }
                } else {
                    // The first tap only records its month; nothing is returned until a second
                    // tap.
                    if (TextUtils.isEmpty(firstDate)) {
                        Month month = ((ListMonthAdapter) listMonth.getAdapter()).getItem(position);
                        firstDate = getRequestStr(month.year, month.month);
                    } else {
                        Month month = ((ListMonthAdapter) listMonth.getAdapter()).getItem(position);
                        // Tapping the same month again shows a prompt to choose another, and
                        // firstDate is kept.
                        if (getRequestStr(month.year, month.month).equals(firstDate)) {
                            ToastUtils.showToastShort("请再选择一个日期");
                        } else {
                            // No sorting is applied; the two months are passed in tap order, so
                            // the later month may come first.
                            lastDate = getRequestStr(month.year, month.month);
                            if (getActivity() instanceof DataDateSelectActivity) {
                                ((DataDateSelectActivity) getActivity()).setSelectMultiDayResult(firstDate, lastDate, "按月查看");
                            }
                        }
                    }
                }
            }
        });
        listMonth.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The year of the topmost visible month becomes the highlighted year, keeping the
                // year list in step with scrolling.
                int year = ((ListMonthAdapter) listMonth.getAdapter()).getItem(firstVisibleItem).year;
                ((ListYearAdapter) listYear.getAdapter()).setSelectYear(year);
            }
        });
    }

    class ListYearAdapter extends BaseAdapter {

        int year = 0;

        private int selectYear;

        /**
         * Index of the highlighted row, -1 for none; set by taps and by setSelectYear.
         */
        private int select = -1;

        ListYearAdapter(Date nowDate) {
            if (nowDate != null) {
                year = Integer.valueOf(new SimpleDateFormat("yyyy").format(nowDate));
            }
        }

        @Override
        public int getCount() {
            return YEAR_RANGE;
        }

        @Override
        public Object getItem(int i) {
            // Rows count down from the current year: item i is year - i, so with current year Y
            // the five rows are Y through Y-4.
            return year - i;
        }

        @Override
        public long getItemId(int i) {
            return year - i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.data_date_select_year_item, null);
            }
            TextView textYear = (TextView) view.findViewById(R.id.text_year);
            textYear.setText(String.valueOf(getItemId(i)) + "年");
            if (select==i){
                textYear.setSelected(true);
            }else {
                textYear.setSelected(false);
            }
            return view;
        }

        void setSelect(int selectIndex) {
            select=selectIndex;
            notifyDataSetChanged();
        }

        public void setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            // Converts a year into its row index, the inverse of getItem: year Y-2 gives select 2.
            select=(year-selectYear);
            notifyDataSetChanged();
        }
    }

    class ListMonthAdapter extends BaseAdapter {

        private int select = -1;
        int nowYear = -1, nowMonth = -1;
        List<Month> monthList = new ArrayList<>();

        /**
         * Builds the rows newest first: the current year from the current month down to 1, then
         * each earlier year from 12 down to 1. With current month 3, that is 3 rows plus 48 for
         * the four earlier years, 51 in all.
         */
        public ListMonthAdapter(Date nowDate) {
            SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy");
            SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM");
            String year = simpleDateFormatYear.format(nowDate);
            nowMonth = Integer.valueOf(simpleDateFormatMonth.format(nowDate));
            nowYear = Integer.valueOf(year);
            for (int i = 0; i < YEAR_RANGE; i++) {
                int yearSingle = nowYear - i;
                for (int j = YEAR_MONTH_NUM; j >= 1; j--) {
                    if (yearSingle == nowYear) {
                        if (j > nowMonth) {
                            continue;
                        }
                    }
                    Month month = new Month();
                    // December is the first row of each earlier year, and getView shows the year
                    // label only on those rows; the current year's rows get no label unless its
                    // month is 12.
                    month.isLast = j == YEAR_MONTH_NUM;
                    month.year = yearSingle;
                    month.month = j;
                    monthList.add(month);
                }
            }
        }

        @Override
        public int getCount() {
            return monthList.size();
        }

        @Override
        public Month getItem(int i) {
            return monthList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Always 0; callers identify a row by the Month from getItem, not by this id.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Reuses the week row layout; its text_week view holds the month label.
                view = LayoutInflater.from(getContext()).inflate(R.layout.data_date_select_week_item, null);
            }
            Month month = getItem(i);
            TextView textMonth = (TextView) view.findViewById(R.id.text_week);
            TextView textYearMark = (TextView) view.findViewById(R.id.text_year_mark);
            RelativeLayout linearSelectWrapper = (RelativeLayout) view.findViewById(R.id.linear_select_wrapper);
            textMonth.setText(month.month + "月");
            if (month.isLast) {
                textYearMark.setVisibility(View.VISIBLE);
                textYearMark.setText(String.valueOf(month.year));
            } else {
                textYearMark.setVisibility(View.GONE);
            }
            if (month.isSelected) {
                linearSelectWrapper.setSelected(true);
            } else {
                linearSelectWrapper.setSelected(false);
            }

            return view;
        }

        void setSelect(int selectIndex) {
            select = selectIndex;
            // Sets the flag on the tapped Month; flags set by earlier taps are not cleared here.
            getItem(select).isSelected = true;
            notifyDataSetChanged();
        }

        /**
         * Linear scan for the first row of the given year; rows are grouped by year, newest month
         * first. A year not in the list yields 0, the top row.
         */
        public int getYearPosition(int year) {
            int position = 0;
            for (int i = 0; i < monthList.size(); i++) {
                Month month = monthList.get(i);
                if (month.year == year) {
                    position = i;
                    break;
                }
            }
            return position;
        }
    }

    /**
     * Month is already one-based here and is zero-padded: year Y with month 7 gives Y followed by
     * "07".
     */
    private String getRequestStr(int year, int month) {
        String tempMonth;
        if (month < 10) {
            tempMonth = "0" + String.valueOf(month);
        } else {
            tempMonth = String.valueOf(month);
        }
        return String.valueOf(year) + tempMonth;
    }
}
