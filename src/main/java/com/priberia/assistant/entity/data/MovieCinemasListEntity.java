/*
 * Holds a counted list of cinemas with id, name, code, address and company; Data and CinemaInfo
 * are non-static inner classes.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class MovieCinemasListEntity extends BaseEntity {
    public Data data;

    public class Data {
        public long count;
        public List<CinemaInfo> list;
    }

    public class CinemaInfo {
        public long id;
        public String name;
        public String code;
        public String address;
        public String company;
    }
}
