/*
 * Paged summary of films: each row has a film's pid, name, date and long total, plus per-code
 * summaries with long sums of revenue, shows and audience.
 */
package com.ralvivia.hxdymobile.entity.statistic;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

public class MovieBoxofficeSummaryEntity extends BaseEntity {
    public MovieBoxofficeSummaryItem result;

    public class MovieBoxofficeSummaryItem {
        public PageInfo pageinfo;
        public List<MovieBoxofficeSummaryData> data;
    }

    public class MovieBoxofficeSummaryData {
        public String pid; //电影码
        public String release_date; //上映日期
        public String name; //片名
        public long total_revenue; //票房总计
        public List<MovieBoxofficeSummary> summary; //票房汇总
    }

    public class MovieBoxofficeSummary {
        public String moviecode;
        public String edition_name;
        public long moviecode_id;
        /**
         * Unlike the report entities, these sums are longs, so they add without parsing and stay 0
         * unless set.
         */
        public long sum_revenue;
        public long sum_shows;
        public long sum_audience;
        public long pid;
    }
}
