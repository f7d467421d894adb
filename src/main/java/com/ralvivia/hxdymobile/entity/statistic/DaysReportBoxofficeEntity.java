/*
 * Daily box-office report for one film: result holds paging info, codes and dates, a long total,
 * and one revenue row per show date.
 */
package com.ralvivia.hxdymobile.entity.statistic;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

public class DaysReportBoxofficeEntity extends BaseEntity {

    public DaysReportBoxofficeItem result;

    public class DaysReportBoxofficeItem {
        public PageInfo pageinfo;
        public List<DaysReportBoxofficeItemMoviecodes> moviecodes;
        public String pid; //电影码
        public long total_revenue; //总计票房
        public String release_date; //上映日期
        public String name; //片名
        public String first_date; //日期
        public String last_date; //日期
        public int row_num; // 影片x行场次
        public List<String> x;
        public List<Long> y;
        public List<DaysReportBoxofficeItemRevenueList> revenue_list; //收入排行
    }

    public class DaysReportBoxofficeItemRevenueList {
        public String showdate; //放映日
        /**
         * The per-day sums are Strings while total_revenue is a long, so parse before adding:
         * "500" plus "700" gives 1200.
         */
        public String sum_revenue; //收入
        public String sum_shows; //场次
        public String sum_audience; //人次
    }

    public class DaysReportBoxofficeItemMoviecodes{
        public String code; //电影码
        public String edition_name; //名称
    }
}
