/*
 * Shows two linked lists for picking a week: on one side YEAR_RANGE years, and on the other every
 * week of those years, newest first, with the current year stopping at the week number from
 * DatesUtils.getWeeksOfToday. Tapping a year scrolls the week list to that year's block. Scrolling
 * the week list highlights the year of its top row, so the list listeners keep the two adapters in
 * step. Tapping a week turns it into a request string and hands it to the hosting
 * DataDateSelectActivity. In single mode this happens at once; in the other mode it waits until a
 * second, different week has been tapped.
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
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DataDateSelectWeekFragment extends BaseFragment {
    @BindView(R.id.list_year)
    ListView listYear;
    @BindView(R.id.list_week)
    ListView listWeek;
    /**
     * In the multi-select mode this holds the request string of the first week tapped. It is not
     * cleared here, so every later tap is paired with this same first week.
     */
    private String firstDate;
    private String lastDate;
    private static final int YEAR_RANGE = 5;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.data_date_select_week, null);
        // Binding has to happen before initData, which reads listYear and listWeek through the
        // fields this call fills in.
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
                // On the year adapter, getItemId returns the year itself. getYearPosition finds
                // the first row of that year, which is its highest week because weeks run newest
                // first, so the week list jumps to the top of that year's block.
                listWeek.setSelection(((ListWeekAdapter) listWeek.getAdapter()).getYearPosition((int) ((ListYearAdapter) listYear.getAdapter()).getItemId(position)));
            }
        });

        ListWeekAdapter listWeekAdapter = new ListWeekAdapter(new Date());
        listWeek.setAdapter(listWeekAdapter);
        listWeek.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((ListWeekAdapter) listWeek.getAdapter()).setSelect(position);
                if (((DataDateSelectActivity) getActivity()).getSelectMode().equals(DataDateSelectActivity.SELECT_MODE_SINGLE)) {
                    Week week = ((ListWeekAdapter) listWeek.getAdapter()).getItem(position);
                    // The request string carries the year, the week number and the first and last
                    // entries of weekDays. The second argument is the label shown to the user:
                    // year Y and week 7 give "按周查看 Y年 第7周".
                    String result = getRequestStr(week.year, week.weekNum,
                            String.format("%s&%s", week.weekDays.get(0), week.weekDays.get(week.weekDays.size() - 1)));
                    if (getActivity() instanceof DataDateSelectActivity) {
                        ((DataDateSelectActivity) getActivity()).setSelectSingleDayResult(result,
                                "按周查看" + " " + week.year + "年 第" + week.weekNum + "周");
                    }
                } else {
                    // The first tap in multi mode only records the week; nothing is sent to the
                    // activity until a later tap.
                    if (TextUtils.isEmpty(firstDate)) {
                        Week week = ((ListWeekAdapter) listWeek.getAdapter()).getItem(position);
                        firstDate = getRequestStr(week.year, week.weekNum,
                                String.format("%s&%s", week.weekDays.get(0), week.weekDays.get(week.weekDays.size() - 1)));
                    } else {
                        Week week = ((ListWeekAdapter) listWeek.getAdapter()).getItem(position);
                        // Tapping the same week again is rejected with a toast, so the range
                        // always has two different ends. The check compares the full request
                        // strings.
                        if (getRequestStr(week.year, week.weekNum,
                                String.format("%s&%s", week.weekDays.get(0), week.weekDays.get(week.weekDays.size() - 1))).equals(firstDate)) {
                            ToastUtils.showToastShort("请再选择一个日期");
                        } else {
                            lastDate = getRequestStr(week.year, week.weekNum,
                                    String.format("%s&%s", week.weekDays.get(0), week.weekDays.get(week.weekDays.size() - 1)));
                            if (getActivity() instanceof DataDateSelectActivity) {
                                ((DataDateSelectActivity) getActivity()).setSelectMultiDayResult(firstDate, lastDate, "按周查看");
                            }
                        }
                    }
                }

            }
        });

        listWeek.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Keeps the year list's highlight on the year of the topmost visible week;
                // setSelectYear converts that year into a row index.
                int year = ((ListWeekAdapter) listWeek.getAdapter()).getItem(firstVisibleItem).year;
                ((ListYearAdapter) listYear.getAdapter()).setSelectYear(year);
            }
        });
    }

    /**
     * Builds "year&weekNum&span&week_request". Because callers pass a span of "a&b", week 7 of
     * year Y yields "Y&7&a&b&week_request".
     */
    private String getRequestStr(int year, int weekNum, String weekSpan) {
        return String.format("%s&%s&%s&week_request", String.valueOf(year), weekNum, weekSpan);
    }

    /**
     * Lists YEAR_RANGE years counting back from the date's year. Row 0 is that year, and each
     * row's item and id are both the year number.
     */
    class ListYearAdapter extends BaseAdapter {
        int year = 0;
        private int select = -1;
        private int selectYear;

        ListYearAdapter(Date date) {
            if (date != null) {
                // Reads the four-digit year from the date. With a null date, year stays 0 and the
                // rows count down from 0.
                year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
            }
        }

        @Override
        public int getCount() {
            return YEAR_RANGE;
        }

        @Override
        public Object getItem(int position) {
            return year - position;
        }

        @Override
        public long getItemId(int position) {
            return year - position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.data_date_select_year_item, null);
            }
            TextView textYear = (TextView) convertView.findViewById(R.id.text_year);
            textYear.setText(String.valueOf(getItemId(position)) + "年");
            // select is a row index that starts at -1, so no row is highlighted until a tap or a
            // scroll sets it.
            if (select == position) {
                textYear.setSelected(true);
            } else {
                textYear.setSelected(false);
            }
            return convertView;
        }

        void setSelect(int select) {
            this.select = select;
            notifyDataSetChanged();
        }

        public void setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            // Turns a year back into its row: with year Y, a selectYear of Y-2 gives row 2. A year
            // outside the listed range gives an index that no row matches, so nothing is
            // highlighted.
            select = year - selectYear;
            notifyDataSetChanged();
        }
    }

    /**
     * 最近几年的各周，从本周往前排列
     */
    class ListWeekAdapter extends BaseAdapter {
        private int select = -1;
        int nowYear = -1;
        int nowWeek = -1;

        List<Week> weekList = new ArrayList<>();

        public ListWeekAdapter(Date now) {
            nowYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(now));
            nowWeek = DatesUtils.getWeeksOfToday();
            // Walks the years newest first. Within each year it goes from the count given by
            // getWeekNumOfYear down to week 1, and in the current year it skips weeks above
            // nowWeek. For example, with nowWeek 10 the list begins with weeks 10 to 1 of this
            // year, then every week of the previous year from its last down.
            for (int i = 0; i < YEAR_RANGE; i++) {
                int year = nowYear - i;
                int yearWeekNum = DatesUtils.getWeekNumOfYear(year);
                for (int j = yearWeekNum; j >= 1; j--) {
                    if (nowYear == year && j > nowWeek) {

                    } else {
                        Week week = new Week();
                        // isLast marks each year's highest listed week, which is the first row of
                        // that year's block.
                        week.isLast = j == (nowYear == year ? Math.min(nowWeek, yearWeekNum) : yearWeekNum);
                        week.year = year;
                        week.weekNum = j;
                        // getView and the click handlers read the first and last entries of
                        // weekDays as the week's span.
                        week.weekDays = DatesUtils.getWeekDays(year, j);
                        weekList.add(week);
                    }
                }
            }
        }

        public void refreshYear(Date date) {
            Calendar c = Calendar.getInstance();
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.setTime(date);
            c.get(Calendar.WEEK_OF_YEAR);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return weekList.size();
        }

        @Override
        public Week getItem(int position) {
            return weekList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.data_date_select_week_item, null);
            }
            Week week = getItem(position);
            TextView textWeek = (TextView) convertView.findViewById(R.id.text_week);
            TextView textYearMark = (TextView) convertView.findViewById(R.id.text_year_mark);
            // The label reads "第N周（first--last）", built from the first and last entries of
            // weekDays.
            textWeek.setText("第" + week.weekNum + "周" + "（" + week.weekDays.get(0) + "--" + week.weekDays.get(week.weekDays.size() - 1) + "）");
            RelativeLayout linearSelectWrapper = (RelativeLayout) convertView.findViewById(R.id.linear_select_wrapper);
            // Only the first row of each year block shows the year mark, which visually separates
            // the years in the list.
            if (week.isLast) {
                textYearMark.setVisibility(View.VISIBLE);
                textYearMark.setText(String.valueOf(week.year));
            } else {
                textYearMark.setVisibility(View.GONE);
            }
            if (week.isSelected) {
                linearSelectWrapper.setSelected(true);
            } else {
                linearSelectWrapper.setSelected(false);
            }
            return convertView;
        }

        void setSelect(int select) {
            this.select = select;
            // Sets the flag on the tapped Week object itself, because getView reads isSelected
            // from the Week to draw the highlight.
            getItem(select).isSelected = true;
            notifyDataSetChanged();
        }

        /**
         * A linear scan for the first row of the given year, which is that year's highest listed
         * week. It returns 0, the top of the list, when no row has that year.
         */
        public int getYearPosition(int year) {
            for (int i = 0; i < weekList.size(); i++) {
                Week week = weekList.get(i);
                if (week.year == year) {
                    return i;
                }
            }
            return 0;
        }
    }
}
