/*
 * Holds a daily revenue series with x as strings and y as Long values, plus one row per day.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

//  影片票房日票房统计
public class MovieBoxofficeRevenueDailyEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<String> x;
        public List<Long> y;
        public List<MovieBoxofficeRevenue> list;
    }

    public static class MovieBoxofficeRevenue {
        public String total_revenue;
        /**
         * total_audience is a long here, while revenue and round counts stay strings.
         */
        public long total_audience;
        public String round;
        public String total_round;  //累计场次
        public String show_day;
    }
}
