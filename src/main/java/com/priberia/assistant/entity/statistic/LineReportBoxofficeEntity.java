/*
 * Models a per-chain box office report for one pid: result holds the date range, long
 * total_revenue and total_shows, row_num, a PageInfo, the movie codes and one row per chain. The
 * totals are longs but each row's audience, revenue and show sums are strings, so checking rows
 * against the totals means parsing them first.
 */
package com.priberia.assistant.entity.statistic;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

public class LineReportBoxofficeEntity extends BaseEntity {


    public LineReportBoxofficeItem result;

    public class LineReportBoxofficeItem {

        public String                               last_date;
        public PageInfo                             pageinfo;
        public String                               name;
        public String                               pid;
        public String                               first_date;
        public List<LineReportBoxofficeItemRevenueList> revenue_list;
        public long                                 total_revenue;
        public long                                 total_shows;
        public int                                  row_num;
        public List<LineReportBoxofficeItemMoviecodes>  moviecodes;
        public String                               release_date;
    }

    /**
     * One row per chain; sum_shows here is a String even though total_shows above is a long.
     */
    public class LineReportBoxofficeItemRevenueList {
        public String sum_audience;
        public String sum_revenue;
        public String chain;
        public String chain_name;
        public String sum_shows;

    }

    public class LineReportBoxofficeItemMoviecodes {
        public String code;
        public String edition_name;
    }
}
