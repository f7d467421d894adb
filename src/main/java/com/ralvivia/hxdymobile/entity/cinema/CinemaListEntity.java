/*
 * Models a cinema-list response: a result list of cinema items, each with numeric code, chain,
 * zone and status values, a distance, a name, a trust value with its display name, and a nested
 * address.
 */
package com.ralvivia.hxdymobile.entity.cinema;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class CinemaListEntity  extends BaseEntity {

    /**
     * Latitude and longitude are doubles; every other address part is a plain String kept under
     * its own field name.
     */
    public class CinemaAddress {
        public double latitude;
        public double longitude;
        public String street;
        public String zhen;
        public String city_s;
        public String xian;
        public String sheng_s;
        public String xian_s;
        public String shi_s;
        public String sheng;
        public String shi;
        public String city;
        public String zhen_s;
    }

    public class CinemaItem {
        public int code;
        public String chain_name;
        public int chain;
        public int zone;
        public double distance;
        public CinemaAddress cinema_address;
        public String name;
        public int status;
        public int cinema_trust;

        public String cinema_trust_name;
    }

    public List<CinemaItem> result;
}
