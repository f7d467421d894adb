/*
 * Holds a counted list of movie ranking rows with an overall total_revenue string; each row has a
 * long movie id and a MovieSimpleInfo.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

//影片排行
public class MovieRankEntity extends BaseEntity {
    public Data data;

    public class Data {
        public long count;
        public List<MovieRankItem> list;
        public String total_revenue;//总票房
    }

    public class MovieRankItem {
        public long movie;
        public String round;
        public MovieSimpleInfo movie_info;
        public String total_revenue;
        public String total_audience;
    }

}
