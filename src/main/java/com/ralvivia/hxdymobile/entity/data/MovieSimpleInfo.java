/*
 * Shorter movie record used inside ranking rows: a numeric id plus titles, credits, dates, run
 * time, description and cumulative shows, audience and revenue, all held as Strings.
 */
package com.ralvivia.hxdymobile.entity.data;

public class MovieSimpleInfo {
    public long id;
    public String title;
    public String alias;
    public String country;
    public String genres;
    public String last_show_date;
    public String sum_shows;
    public String last_release_date;

    public String time_length;
    public String director;
    public String cast;
    public String writer;
    public String producer;
    public String desc;
    public String sum_audience;
    public String sum_revenue;
}
