/*
 * Daily box-office response for a movie: data holds per-day rows plus String x labels and Long y
 * values for a chart.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;


public class MovieBoxofficeRevenueDailyEntity extends BaseEntity {

    public static class MovieBoxofficeRevenue {
        public String round;
        public String total_round;
        /**
         * total_audience is a long here, while the revenue and round values stay Strings.
         */
        public long total_audience;
        public String show_day;
        public String total_revenue;
    }

    public static class Data {
        public List<MovieBoxofficeRevenue> list;
        public List<String> x;
        public List<Long> y;
    }

    public Data data;
}
