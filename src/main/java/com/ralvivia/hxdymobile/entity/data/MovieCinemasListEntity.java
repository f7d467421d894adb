/*
 * Cinema list response: data holds a count and rows giving each cinema's numeric id, name,
 * address, code and company.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;


public class MovieCinemasListEntity extends BaseEntity {

    public class CinemaInfo {
        public long id;
        public String name;
        public String address;
        public String code;
        public String company;
    }

    public class Data {
        public long count;
        public List<CinemaInfo> list;
    }

    public Data data;
}
