/*
 * Video list response: data holds an int count and rows giving each video's numeric id, name,
 * video url and poster url.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;


public class MovieVideoEntity extends BaseEntity {

    public static class MovieVideo {
        public long id;
        public String name;
        public String video_url;
        public String poster_url;
    }

    public class Data {
        public List<MovieVideo> list;
        public int count;
    }


    public Data data;
}
