/*
 * Cinema ranking response: data holds a count and rows with the cinemas value, revenue, audience
 * and round totals, and a cinema_info block of code, company and name. This CinemaInfo is a
 * separate type from the one in MovieCinemasListEntity.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;


public class MovieCinemasRankingEntity extends BaseEntity {

    public  class CinemaInfo {
        public String code;
        public String company;
        public String name;
    }

    public class MovieCinemaRankItem {
        public String cinemas;
        public String total_revenue;
        public String total_audience;
        public String round;
        public CinemaInfo cinema_info;
    }

    public class Data {
        public long count;
        public List<MovieCinemaRankItem> list;
    }

    public Data data;
}
