/*
 * Holds a counted list of cinema ranking rows, each with round, revenue and audience strings and a
 * nested CinemaInfo.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

/**
 * 影院票房排片占比
 */
public class MovieCinemasRankingEntity extends BaseEntity {
    public Data data;

    public class Data {
        public long count;
        public List<MovieCinemaRankItem> list;
    }

    public class MovieCinemaRankItem {
        public String round;
        public CinemaInfo cinema_info;
        public String cinemas;
        public String total_revenue;
        public String total_audience;
    }

    /**
     * A separate inner class from MovieCinemasListEntity.CinemaInfo, with no id field.
     */
    public class CinemaInfo {
        public String code;
        public String company;
        public String name;
    }
}
