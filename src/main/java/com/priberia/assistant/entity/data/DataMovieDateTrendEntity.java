/*
 * Pairs a long count with a list of DataMovieDateTrendItem rows inside a non-static inner Data.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class DataMovieDateTrendEntity extends BaseEntity {
    public Data data;

    public class Data {
        public long count;
        public List<DataMovieDateTrendItem> list;
    }
}
