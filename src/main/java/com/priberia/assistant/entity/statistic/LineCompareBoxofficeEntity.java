/*
 * Models a per-chain comparison of report and zhuanzi revenue for one pid: result holds both
 * totals as strings, the date range, a PageInfo, the movie codes and one row per chain. Row sums
 * are strings too, so any arithmetic on them needs parsing first.
 */
package com.priberia.assistant.entity.statistic;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

public class LineCompareBoxofficeEntity extends BaseEntity {


    public LineCompareBoxofficeItem result;

    public class LineCompareBoxofficeItem {
        public String                                   last_date;
        public PageInfo                                 pageinfo;
        public String                                   name;
        public String                                   pid;
        public String                                   first_date;
        public String                                   report_total_revenue;
        public String                                   zhuanzi_total_revenue;
        public String                                   release_date;
        public List<LineCompareBoxofficeItemRevenueList> revenue_list;
        public List<LineCompareBoxofficeItemMoviecodes>  moviecodes;
    }

    /**
     * Each row is keyed by the chain code with chain_name beside it, and both sums in a row belong
     * to that chain.
     */
    public class LineCompareBoxofficeItemRevenueList {
        public String report_sum_revenue;
        public String chain;
        public String chain_name;
        public String zhuanzi_sum_revenue;

    }

    public class LineCompareBoxofficeItemMoviecodes {
        public String code;
        public String edition_name;
    }
}
