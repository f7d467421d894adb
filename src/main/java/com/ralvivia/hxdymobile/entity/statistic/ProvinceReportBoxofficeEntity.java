/*
 * Per-province box-office report for one film: result holds paging info, codes and dates, a long
 * total, and one revenue row per province.
 */
package com.ralvivia.hxdymobile.entity.statistic;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

public class ProvinceReportBoxofficeEntity extends BaseEntity {
    public ProvinceReportBoxofficeItem result;

    public class ProvinceReportBoxofficeItem{
        public PageInfo pageinfo;
        public List<ProvinceReportBoxofficeItemMoviecodes> moviecodes;
        public String pid; //电影码
        public String release_date; //上映日期
        public String name; //片名
        public String first_date; //日期
        public String last_date; //日期
        public long total_revenue; //总计票房
        /**
         * This is an int, so it is 0 unless set.
         */
        public int row_num; // 影片x行场次
        public List<ProvinceReportBoxofficeItemRevenueList> revenue_list; //收入排行
    }

    public class ProvinceReportBoxofficeItemRevenueList{
        /**
         * Both province fields are Strings, as are the sums, so parse before totaling, e.g. "40"
         * plus "60" gives 100.
         */
        public String sheng; //省
        public String province_name; //省
        public String sum_revenue; //收入
        public String sum_shows; //场次
        public String sum_audience; //人次
    }

    public class ProvinceReportBoxofficeItemMoviecodes{
        public String code; //电影码
        public String edition_name; //名称
    }
}
