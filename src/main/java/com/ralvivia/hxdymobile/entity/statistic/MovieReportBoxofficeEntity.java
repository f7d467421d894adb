/*
 * Per-cinema box-office report for one film: result holds paging info, codes and dates, a long
 * total, and one revenue row per cinema.
 */
package com.ralvivia.hxdymobile.entity.statistic;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

/**
 * 电影统计数据的实体类
 */

public class MovieReportBoxofficeEntity extends BaseEntity {

    public MovieReportBoxofficeItem result;

    public class MovieReportBoxofficeItem{
        public PageInfo pageinfo;
        public List<MovieReportBoxofficeItemMoviecodes> moviecodes;
        public String pid; //电影码
        public long total_revenue; //总计票房
        public String release_date; //上映日期
        public String name; //片名
        public String first_date; //日期
        public String last_date; //日期
        /**
         * This is an int, so it is 0 unless set.
         */
        public int row_num; // 影片x行场次
        public List<MovieReportBoxofficeItemRevenueList> revenue_list; //收入排行
    }

    public class MovieReportBoxofficeItemRevenueList{
        public String cinema; //影院ID
        public String cinema_name; //影院
        /**
         * The row sums are Strings while total_revenue is a long, so a share of the total needs
         * parsing: "250" out of 1000 is 25%.
         */
        public String sum_revenue; //收入
        public String sum_shows; //场次
        public String sum_audience; //人次
    }

    public class MovieReportBoxofficeItemMoviecodes{
        public String code; //电影码
        public String edition_name; //名称
    }
}
