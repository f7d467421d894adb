/*
 * Movie comparison response: data lists movies by numeric id and name, each with a long shows
 * count.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;




public class MovieCompareEntity extends BaseEntity {
    public class MovieCompareItem {
        public long id;
        public String name;
        public long shows;
    }

    public class Data {
        public List<MovieCompareItem> list;
    }

    public Data data;
}
