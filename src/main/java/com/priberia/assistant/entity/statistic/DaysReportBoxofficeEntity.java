/*
 * Models a per-day box office report for one pid: result holds the date range, a long
 * total_revenue, row_num, a PageInfo, one row per showdate with string sums, the movie codes, and
 * two lists x and y.
 */
package com.priberia.assistant.entity.statistic;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

public class DaysReportBoxofficeEntity extends BaseEntity {


    public DaysReportBoxofficeItem result;

    public class DaysReportBoxofficeItem {
        public String                                 last_date;
        public PageInfo                               pageinfo;
        public String                                 name;
        public String                                 pid;
        public String                                 first_date;
        public List<DaysReportBoxofficeItemRevenueList> revenue_list;
        public long                                total_revenue;
        public int                                    row_num;
        public List<DaysReportBoxofficeItemMoviecodes>  moviecodes;
        public String                                 release_date;
        /**
         * y holds boxed Long and x plain String; nothing here ties their sizes, so pairing them by
         * index must stop at the shorter list, and a null element of y throws NullPointerException
         * when unboxed.
         */
        public List<Long>                             y;
        public List<String>                           x;
    }

    public class DaysReportBoxofficeItemRevenueList {
        public String showdate;
        public String sum_revenue;
        public String sum_audience;                   //       "sum_audience":"累计观影",
        public String sum_shows;

    }

    public class DaysReportBoxofficeItemMoviecodes {
        public String code;                   //               "code":"型号",
        public String edition_name;                   //       "edition_name":"型号名字"
    }
}
