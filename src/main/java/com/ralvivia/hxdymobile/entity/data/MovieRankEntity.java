/*
 * Movie ranking response: data holds a count, an overall total_revenue String and ranked rows.
 * Each row pairs a numeric movie id with a MovieSimpleInfo summary and its revenue, audience and
 * round totals.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;


public class MovieRankEntity extends BaseEntity  {

    public class MovieRankItem {
        public long movie;
        public MovieSimpleInfo movie_info;
        public String round;
        public String total_revenue;
        public String total_audience;
    }

    public class Data {
        public long count;
        public List<MovieRankItem> list;
        public String total_revenue;
    }

    public Data data;
}
