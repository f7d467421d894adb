/*
 * Rate comparison response. data.list is a single object, not a list, holding the compared movies
 * by id and name plus a show_rate JsonObject left untyped for the caller.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;




public class MovieRateCompareEntity extends BaseEntity {


    public class MovieRateCompareItem {
        public List<MovieItem> movie_infos;
        public JsonObject show_rate;
    }

    public class MovieItem {
        public long id;
        public String name;
    }

    public class Data {
        public MovieRateCompareItem list;
    }

    public Data data;
}
