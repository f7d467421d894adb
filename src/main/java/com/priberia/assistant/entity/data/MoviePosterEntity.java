/*
 * Holds an int count and a list of posters, each with a long size, an int width and height, and a
 * url.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class MoviePosterEntity extends BaseEntity {
    public Data data;

    public class Data {
        public int count;
        public List<MoviePoster> list;
    }

    public static class MoviePoster {
        public long size;
        public int width;
        public int height;
        public String url;
    }
}
