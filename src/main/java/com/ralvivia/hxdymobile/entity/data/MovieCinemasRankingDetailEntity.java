/*
 * Detail response for one cinema in a ranking. It carries totals, share values, ranking, halls and
 * seats as Strings, the cinema as a numeric id with its name, and RegionInfo objects for the
 * sheng, shi, xian, city and diqu levels.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;



public class MovieCinemasRankingDetailEntity extends BaseEntity {
    public class Data {
        public String address;
        public String total_revenue;
        public String total_audience;
        public String percent;
        public String propotion;
        public String round;
        public long cinema;
        public String cinema_name;
        public String seats;
        public String halls;
        public String ranking;

        public RegionInfo sheng_info;
        public RegionInfo shi_info;
        public RegionInfo xian_info;
        public RegionInfo city_info;
        public RegionInfo diqu_info;
    }

    public Data data;
}
