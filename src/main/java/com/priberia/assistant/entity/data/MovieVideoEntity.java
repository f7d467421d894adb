/*
 * Holds an int count and a list of videos, each with a long id, name, video_url and poster_url;
 * MovieVideo is static.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class MovieVideoEntity extends BaseEntity {
    public Data data;

    public class Data {
        public int count;
        public List<MovieVideo> list;
    }

    public static class MovieVideo {
        public long id;
        public String name;
        public String video_url;
        public String poster_url;
    }
}
