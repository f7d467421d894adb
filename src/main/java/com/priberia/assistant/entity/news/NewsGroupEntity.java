/*
 * Wraps a counted list of NewsGroupInfo groups with its own msg and status.
 */
package com.priberia.assistant.entity.news;

import java.util.List;

public class NewsGroupEntity {

    public String msg;
    public long status;

    public Data data;

    /**
     * 数据主体
     */
    public class Data {
        public long count;
        public List<NewsGroupInfo> list;
    }

}
