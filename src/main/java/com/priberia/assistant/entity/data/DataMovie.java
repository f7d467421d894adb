/*
 * Flat movie record used as list rows by DataEntity and as the whole payload of MovieInfoEntity.
 * Only id is numeric; dates, sums, time_length and has_boxoffice are all strings, so they need
 * parsing before use as numbers, dates or flags.
 */
package com.priberia.assistant.entity.data;

public class DataMovie {
    public String title;
    public String alias;
    public String title_pinyin;
    public int id;
    public String poster_id;
    public String poster_url;
    public String show_date;
    public String last_release_date;
    public String first_imax_release_date;
    public String first_dmax_release_date;
    public String cast;
    public String director;
    public String writer;
    public String producer;
    public String genres;
    public String country;
    public String producer_country;
    public String time_length;
    public String editions;
    public String desc;
    public String sum_revenue;
    public String sum_shows;
    public String sum_audience;
    public String type;
    public String has_boxoffice;
    public String last_show_date;
    public String douban_want_watch;
}
