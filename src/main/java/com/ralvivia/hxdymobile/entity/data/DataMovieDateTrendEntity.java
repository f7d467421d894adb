/*
 * Date-trend response whose data carries a long count and a list of DataMovieDateTrendItem rows.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;



public class DataMovieDateTrendEntity extends BaseEntity {

    public class Data {
        public long count;
        public List<DataMovieDateTrendItem> list;
    }

    public Data data;
}
