/*
 * Per-cinema comparison of two revenue figures for one film: result holds paging info, film codes
 * and dates, both totals, and one row per cinema with both sums.
 */
package com.ralvivia.hxdymobile.entity.statistic;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

/**
 * 电影统计数据对比-实体类
 */

public class MovieCompareBoxofficeEntity extends BaseEntity {

    public MovieCompareBoxofficeItem result;

    /**
     * This class is non-static, so code outside this file can create one only through an outer
     * instance.
     */
    public class MovieCompareBoxofficeItem {
        public PageInfo pageinfo;
        public List<MovieCompareBoxofficeItemMoviecodes> moviecodes;
        public String pid; //电影码
        public String release_date; //上映日期
        public String name; //片名
        public String first_date; //日期
        public String last_date; //日期
        public String report_total_revenue; //票房总计
        public String zhuanzi_total_revenue; //转汇总计
        public List<MovieCompareBoxofficeItemRevenueList> revenue_list; //收入排行
    }

    public class MovieCompareBoxofficeItemRevenueList {
        public String cinema; //影院ID
        public String cinema_name; //影院
        /**
         * Both sums are Strings, so a difference needs parsing, e.g. "1000" minus "950" gives 50.
         */
        public String report_sum_revenue; //票房汇总
        public String zhuanzi_sum_revenue; //转汇汇总
    }

    public class MovieCompareBoxofficeItemMoviecodes {
        public String code; //电影码
        public String edition_name; //名称
    }
}
