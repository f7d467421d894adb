/*
 * Daily comparison of two revenue figures for one film: result holds paging info, film codes and
 * dates, both totals, and one row per show date with both sums.
 */
package com.ralvivia.hxdymobile.entity.statistic;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

public class DaysCompareBoxofficeEntity extends BaseEntity {
    public DaysCompareBoxofficeItem result;

    public class DaysCompareBoxofficeItem {
        public PageInfo pageinfo;
        public List<DaysCompareBoxofficeItemMoviecodes> moviecodes;
        public String pid; //电影码
        public String release_date; //上映日期
        public String name; //片名
        public String first_date; //日期
        public String last_date; //日期
        /**
         * Both totals are Strings, unlike the long totals in the report entities, so any numeric
         * use needs parsing first.
         */
        public String report_total_revenue; //票房总计
        public String zhuanzi_total_revenue; //转汇总计
        public List<DaysCompareBoxofficeItemRevenueList> revenue_list; //收入排行
    }

    public class DaysCompareBoxofficeItemMoviecodes {
        public String code; //电影码
        public String edition_name; //名称
    }


    public class DaysCompareBoxofficeItemRevenueList{
        public String showdate; //放映日
        public String report_sum_revenue; //报表汇总
        public String zhuanzi_sum_revenue; //转汇汇总
    }
}
