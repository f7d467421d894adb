/*
 * Data.list holds a single MovieRateCompareItem, not a list; show_rate stays a JsonObject that is
 * read by key, and movie_infos gives id and name pairs.
 */
package com.priberia.assistant.entity.data;

import com.google.gson.JsonObject;
import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

//排片率对比
public class MovieRateCompareEntity extends BaseEntity {
    public Data data;

    public class Data {
        public MovieRateCompareItem list;
    }

    public class MovieRateCompareItem {
        public JsonObject show_rate;
        public List<MovieItem> movie_infos;
    }

    public class MovieItem {
        public long id;
        public String name;
    }

}
