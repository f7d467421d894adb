/*
 * Release-calendar response. data lists movies, each with summary credits, revenue and a date_info
 * block. date_info breaks a date into day, week, month and year parts along with a name and a rest
 * value.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;


public class MovieCalendarEntity extends BaseEntity {


public static class MovieDateInfo{

    public String name;
    public String rest;
    public String date;
    public String day;
    public String week_ordinal;
    public String weekday;
    public String month;
    public String year;
    public long id;
}

    public static class MovieCalendar {
        public long id;
        public String title;
        public String alias;
        public String genres;
        public String country;
        public String director;
        public String cast;
        public String writer;
        public String producer;
        public String desc;
        public String sum_revenue;
        public MovieDateInfo date_info;
        public String last_release_date;

        /**
         * These four flags start false and nothing in this class sets them, so their values come
         * only from code that fills or edits the object.
         */
        public boolean isDayFirst;
        public boolean isDayLast;
        public boolean isMonthFirst;
        public boolean isYearFirst;

    }

    public static class Data {
        public List<MovieCalendar> list;
    }

    public Data data;
}
