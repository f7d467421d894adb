/*
 * Holds one cinema's detail: a long id with names, code, address, halls, seats, chain and audience
 * as strings.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

public class MovieCinemasDetailEntity extends BaseEntity {
    public Data data;

    public class Data {
        public long id;
        public String alias_name;
        public String alias_name_words;
        public String name;
        public String regist_name;
        public String code;
        public String sheng;
        public String shi;
        public String city;
        public String xian;
        public String street;
        public String diqu;
        public String company;
        public String address;
        public String halls;
        public String seats;
        public String chain;
        public String total_audience;
        /**
         * Each *_info RegionInfo object sits alongside the plain string field of the same prefix
         * above it.
         */
        public RegionInfo sheng_info;
        public RegionInfo shi_info;
        public RegionInfo city_info;
        public RegionInfo xian_info;
        public RegionInfo diqu_info;
    }
}
