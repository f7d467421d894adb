/*
 * Full movie record shared by the list and info responses. It holds titles with pinyin, credits,
 * countries, dates, poster id and url, run time, editions, genres, a description, cumulative
 * audience, shows and revenue, and a douban_want_watch value. Only id is numeric; every other
 * field, including has_boxoffice and the sums, is a String its user must parse.
 */
package com.ralvivia.hxdymobile.entity.data;


public class DataMovie {
        public int id;
        public String title;
        public String alias;
        public String title_pinyin;
        public String producer;
        public String producer_country;
        public String director;
        public String writer;
        public String cast;
        public String show_date;
        public String poster_id;
        public String poster_url;
        public String time_length;
        public String country;
        public String type;
        public String editions;
        public String genres;
        public String desc;
        public String has_boxoffice;
        public String first_dmax_release_date;
        public String first_imax_release_date;
        public String last_show_date;
        public String last_release_date;
        public String sum_audience;
        public String sum_shows;
        public String sum_revenue;
        public String douban_want_watch;

}
