/*
 * Models a per-province box office report for one pid: result holds the date range, a long
 * total_revenue, row_num, a PageInfo, the movie codes and one row per province. Row sums are
 * strings while the total is a long, so rows must be parsed before they are summed or compared
 * with it.
 */
package com.priberia.assistant.entity.statistic;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

public class ProvinceReportBoxofficeEntity extends BaseEntity {


    public ProvinceReportBoxofficeItem result;

    public class ProvinceReportBoxofficeItem {

        public String                                   last_date;
        public PageInfo                                 pageinfo;
        public String                                   name;
        public String                                   pid;
        public String                                   first_date;
        public List<ProvinceReportBoxofficeItemRevenueList> revenue_list;
        public long                                     total_revenue;
        public int                                      row_num;
        public List<ProvinceReportBoxofficeItemMoviecodes>  moviecodes;
        public String                                   release_date;
    }

    /**
     * Each row is keyed by sheng, with province_name beside it.
     */
    public class ProvinceReportBoxofficeItemRevenueList {
        public String sheng;
        public String sum_audience;
        public String sum_revenue;
        public String province_name;
        public String sum_shows;

    }

    public class ProvinceReportBoxofficeItemMoviecodes {
        public String code;
        public String edition_name;
    }
}
