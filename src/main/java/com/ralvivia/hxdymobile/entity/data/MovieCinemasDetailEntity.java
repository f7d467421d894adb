/*
 * Single-cinema detail response: data holds the cinema's numeric id, names, codes, company,
 * address, hall and seat counts and audience total. It keeps region data at two levels: the raw
 * sheng, shi, city, diqu and xian Strings, plus a matching RegionInfo object for each.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;


public class MovieCinemasDetailEntity extends BaseEntity{
    public class Data {
        public String sheng;
        public String shi;
        public String city;
        public String diqu;
        public String xian;
        public long id;
        public String alias_name;
        public String alias_name_words;
        public String chain;
        public String code;
        public String company;
        public String regist_name;
        public String address;
        public String total_audience;
        public String halls;
        public String seats;
        public RegionInfo shi_info;
        public RegionInfo sheng_info;
        public RegionInfo xian_info;
        public RegionInfo city_info;
        public RegionInfo diqu_info;
        public String street;
        public String name;
    }

    public Data data;
}
