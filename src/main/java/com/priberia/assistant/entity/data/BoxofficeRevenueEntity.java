/*
 * Holds a revenue series for a chart, with x as strings and y as Long values, plus a list of rows.
 * The QUERY_TYPE constants are the show_day, show_week, show_month and show_year strings for
 * choosing the period.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class BoxofficeRevenueEntity extends BaseEntity {
    public static final String QUERY_TYPE_DAY = "show_day";
    public static final String QUERY_TYPE_WEEK = "show_week";
    public static final String QUERY_TYPE_MONTH = "show_month";
    public static final String QUERY_TYPE_YEAR = "show_year";

    public Data data;

    /**
     * Data and its rows are static nested classes, so they can be built without an outer instance.
     */
    public static class Data{
        public List<String> x;
        public List<Long> y;
        public List<BoxofficeRevenueInfo> list;
    }

    public static class BoxofficeRevenueInfo{
        public String total_revenue;
        public String total_audience;
        public String show_day;
        public String round;
        public String show_value;
        public String show_type;

    }
}
