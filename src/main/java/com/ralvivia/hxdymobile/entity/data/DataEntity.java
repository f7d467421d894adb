/*
 * Movie list response: data holds DataMovie rows and a separate long count.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;


public class DataEntity extends BaseEntity{

    public class Data {
        public List<DataMovie> list;
        public long count;
    }

    public Data data;
}
