/*
 * Holds one cinema's ranking detail: a long cinema id with name, totals, propotion, ranking,
 * percent, halls, seats and address as strings, plus the same five RegionInfo objects as the
 * cinema detail entity.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

public class MovieCinemasRankingDetailEntity extends BaseEntity {
    public Data data;

    public class Data {
        public long cinema;
        public String round;
        public String cinema_name;
        public String total_revenue;
        public RegionInfo sheng_info;
        public RegionInfo shi_info;
        public RegionInfo city_info;
        public RegionInfo xian_info;
        public RegionInfo diqu_info;
        public String total_audience;
        public String propotion;
        public String ranking;
        public String percent;
        public String halls;
        public String seats;
        public String address;
    }
}
