/*
 * Poster list response: data holds an int count and poster rows with a url, a long size and int
 * width and height.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;



public class MoviePosterEntity extends BaseEntity {
    public static class MoviePoster {
        public String url;
        public long size;
        public int width;
        public int height;
    }

    public class Data {
        public List<MoviePoster> list;
        public int count;
    }


    public Data data;
}
