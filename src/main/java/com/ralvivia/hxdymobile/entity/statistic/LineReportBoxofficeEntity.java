/*
 * Per-chain box-office report for one film: result holds paging info, codes and dates, long totals
 * of shows and revenue, and one revenue row per chain.
 */
package com.ralvivia.hxdymobile.entity.statistic;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

public class LineReportBoxofficeEntity extends BaseEntity {
    public LineReportBoxofficeItem result;

    public class LineReportBoxofficeItem {
        public PageInfo pageinfo;
        public List<LineReportBoxofficeItemMoviecodes> moviecodes;
        public String pid; //电影码
        public String release_date; //上映日期
        public String name; //片名
        public String first_date; //日期
        public String last_date; //日期
        public long total_shows; //总计场次
        public long total_revenue; //总计票房
        public int row_num; // 影片x行场次
        public List<LineReportBoxofficeItemRevenueList> revenue_list; //收入排行
    }

    public class LineReportBoxofficeItemRevenueList{
        public String chain; //院线ID
        public String chain_name; //院线
        /**
         * The row sums are Strings while the totals above are longs, so parse before adding, e.g.
         * "300" plus "200" gives 500.
         */
        public String sum_revenue; //收入
        public String sum_shows; //场次
        public String sum_audience; //人次
    }

    public class LineReportBoxofficeItemMoviecodes{
        public String code; //电影码
        public String edition_name; //名称
    }
}
