/*
 * Movie summary used in MovieRankEntity rows; id is a long, and every other field, including the
 * sums and time_length, is a string.
 */
package com.priberia.assistant.entity.data;

public class MovieSimpleInfo {
    public long id;
    public String title;
    public String alias;
    public String cast;
    public String director;
    public String writer;
    public String producer;
    public String genres;
    public String last_release_date;
    public String last_show_date;
    public String country;
    public String desc;
    public String sum_revenue;
    public String sum_shows;
    public String sum_audience;
    public String time_length;
}
