/*
 * Holds a list of items, each with a long id, a name and a long shows count, inside inner Data.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class MovieCompareEntity extends BaseEntity {
    public Data data;

    public class Data {
        public List<MovieCompareItem> list;
    }

    public class MovieCompareItem {
        public long id;
        public String name;
        public long shows;
    }

}
