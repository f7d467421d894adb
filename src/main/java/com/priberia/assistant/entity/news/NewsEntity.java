/*
 * Wraps a counted list of NewsItem posts with its own msg and status.
 */
package com.priberia.assistant.entity.news;

import java.util.List;

public class NewsEntity {

    public String msg;
    public long status;

    public Data data;

    /**
     * 数据主体
     */
    public class Data {
        public long count;
        public List<NewsItem> list;
    }

}
