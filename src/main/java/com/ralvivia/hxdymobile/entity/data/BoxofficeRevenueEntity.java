/*
 * Box-office revenue response whose data holds chart labels x, Long values y and a list of detail
 * rows.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;



public class BoxofficeRevenueEntity extends BaseEntity{
    public Data data;

    /**
     * The four period values a query can name, one each for day, week, month and year.
     */
    public static final String QUERY_TYPE_DAY = "show_day";
    public static final String QUERY_TYPE_WEEK = "show_week";
    public static final String QUERY_TYPE_MONTH = "show_month";
    public static final String QUERY_TYPE_YEAR = "show_year";



    public static class BoxofficeRevenueInfo {
        public String total_audience;
        public String total_revenue;
        public String show_day;
        public String show_type;
        public String show_value;
        public String round;
    }

    public static class Data {

        public List<String> x;
        /**
         * Labels are Strings and values are Longs, so y holds whole numbers only.
         */
        public List<Long> y;
        public List<BoxofficeRevenueInfo> list;
    }
}
