/*
 * City box-office report: result holds paging info, the film's codes and dates, a numeric total,
 * and one revenue row per city.
 */
package com.ralvivia.hxdymobile.entity.statistic;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

public class CityReportBoxofficeEntity extends BaseEntity {
    public CityReportBoxofficeItem result;

    public class CityReportBoxofficeItem{
        public PageInfo pageinfo;
        public List<CityReportBoxofficeItemMoviecodes> moviecodes;
        public String pid; //电影码
        public String release_date; //上映日期
        public String name; //片名
        public String first_date; //日期
        public String last_date; //日期
        public int row_num; // 影片x行场次
        /**
         * Only this total is a long; the per-city sums are Strings, so they must be parsed before
         * adding, e.g. "1200" and "800" give 2000.
         */
        public long total_revenue; //总计票房
        public List<CityReportBoxofficeItemRevenueList> revenue_list; //收入排行
    }

    public class CityReportBoxofficeItemRevenueList{
        public String city; //城市ID
        public String city_name; //城市
        public String sum_revenue; //收入
        public String sum_shows; //场次
        public String sum_audience; //人次
    }

    public class CityReportBoxofficeItemMoviecodes{
        public String code; //电影码
        public String edition_name; //名称
    }
}
