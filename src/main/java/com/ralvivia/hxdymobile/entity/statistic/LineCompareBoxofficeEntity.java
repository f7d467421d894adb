/*
 * Per-chain comparison of two revenue figures for one film: result holds paging info, codes and
 * dates, both totals as Strings, and one row per chain with both sums.
 */
package com.ralvivia.hxdymobile.entity.statistic;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

public class LineCompareBoxofficeEntity extends BaseEntity {
    public LineCompareBoxofficeItem result;

    public class LineCompareBoxofficeItem{
        public PageInfo pageinfo;
        public List<LineCompareBoxofficeItemMoviecodes> moviecodes;
        public String pid; //电影码
        public String release_date; //上映日期
        public String name; //片名
        public String first_date; //日期
        public String last_date; //日期
        public String report_total_revenue; //票房总计
        public String zhuanzi_total_revenue; //转汇总计
        public List<LineCompareBoxofficeItemRevenueList> revenue_list; //收入排行
    }

    public class LineCompareBoxofficeItemRevenueList{
        /**
         * All four row fields are Strings, so sorting by revenue needs parsing: as text, "90"
         * sorts after "100".
         */
        public String chain; //院线ID
        public String chain_name; //院线
        public String report_sum_revenue; //票房汇总
        public String zhuanzi_sum_revenue; //转汇汇总
    }

    public class LineCompareBoxofficeItemMoviecodes{
        public String code; //电影码
        public String edition_name; //名称
    }
}
