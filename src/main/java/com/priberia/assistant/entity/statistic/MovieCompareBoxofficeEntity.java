/*
 * Models a per-cinema comparison of report and zhuanzi revenue for one pid: result holds both
 * totals, the date range, a PageInfo, the movie codes and one row per cinema, with every sum a
 * String that needs parsing before any arithmetic.
 */
package com.priberia.assistant.entity.statistic;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

public class MovieCompareBoxofficeEntity extends BaseEntity {


    public MovieCompareBoxofficeItem result;

    public class MovieCompareBoxofficeItem {
        public String                                   last_date;
        public PageInfo                                 pageinfo;
        public String                                   name;
        public String                                   pid;
        public String                                   first_date;
        public String                                   report_total_revenue;
        public String                                   zhuanzi_total_revenue;
        public String                                   release_date;
        public List<MovieCompareBoxofficeItemRevenueList> revenue_list;
        public List<MovieCompareBoxofficeItemMoviecodes>  moviecodes;
    }

    /**
     * Each row is keyed by the cinema code with cinema_name beside it, and both sums in a row
     * refer to that cinema.
     */
    public class MovieCompareBoxofficeItemRevenueList {
        public String report_sum_revenue;
        public String cinema;
        public String cinema_name;
        public String zhuanzi_sum_revenue;

    }

    public class MovieCompareBoxofficeItemMoviecodes {
        public String code;
        public String edition_name;
    }
}
