/*
 * Holds a list of calendar movies, each with a MovieDateInfo whose year, month, day, weekday and
 * rest are separate strings. All nested types are static, so rows can be built directly.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class MovieCalendarEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<MovieCalendar> list;
    }

    public static class MovieCalendar {
        public long id;
        public String title;
        public String alias;
        public String cast;
        public String director;
        public String writer;
        public String producer;
        public String genres;
        public String last_release_date;
        public MovieDateInfo date_info;
        public String country;
        public String desc;
        public String sum_revenue;

        /**
         * These four flags default to false, and nothing in this class derives them from
         * date_info.
         */
        public boolean isYearFirst;
        public boolean isMonthFirst;
        public boolean isDayFirst;
        public boolean isDayLast;
    }

    public static class MovieDateInfo {
        public long id;
        public String date;
        public String year;
        public String month;
        public String day;
        public String weekday;
        public String week_ordinal;
        public String name;
        public String rest;
    }
}
