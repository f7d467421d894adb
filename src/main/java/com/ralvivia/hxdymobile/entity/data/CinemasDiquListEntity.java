/*
 * Response whose data holds a list of RegionInfo entries at the diqu level.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;


public class CinemasDiquListEntity extends BaseEntity {

    public class Data {
        public List<RegionInfo> list;
    }

    public Data data;
}
