/*
 * Models a per-cinema box office report for one pid: result holds the date range, a long
 * total_revenue, row_num, a PageInfo, the movie codes and one row per cinema. Row sums are strings
 * while the total is a long, so adding rows up against it means parsing each one first.
 */
package com.priberia.assistant.entity.statistic;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

public class MovieReportBoxofficeEntity extends BaseEntity {


    public MovieReportBoxofficeItem result;

    public class MovieReportBoxofficeItem {

        public String                               last_date;
        public PageInfo                             pageinfo;
        public String                               name;
        public String                               pid;
        public String                               first_date;
        public List<MovieReportBoxofficeItemRevenueList> revenue_list;
        public long                                 total_revenue;
        public int                                  row_num;
        public List<MovieReportBoxofficeItemMoviecodes>  moviecodes;
        public String                               release_date;
    }

    /**
     * Keyed by the cinema code, with cinema_name beside it.
     */
    public class MovieReportBoxofficeItemRevenueList {
        public String sum_audience;
        public String sum_revenue;
        public String cinema;
        public String cinema_name;
        public String sum_shows;

    }

    public class MovieReportBoxofficeItemMoviecodes {
        public String code;
        public String edition_name;
    }
}
