/*
 * City-list response. Its data list reuses MovieReginRankingEntity.CityInfo rather than declaring
 * its own row type.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;


public class CityAllEntity extends BaseEntity {

    public class Data {

        public List<MovieReginRankingEntity.CityInfo> list;
    }

    public Data data;
}
