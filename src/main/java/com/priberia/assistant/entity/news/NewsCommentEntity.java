/*
 * Wraps a page of comments with its own msg and status fields, instead of extending BaseEntity.
 */
package com.priberia.assistant.entity.news;

import java.util.List;

public class NewsCommentEntity {

    public String msg;
    public long status;

    public Data data;

    /**
     * 数据主体
     */
    public class Data {
        public long count;
        public List<NewsCommentItem> list;
    }

}
