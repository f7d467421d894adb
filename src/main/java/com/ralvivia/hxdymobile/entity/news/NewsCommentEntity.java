/*
 * Paged comment response carrying status and msg, then a count and a list of comment items.
 */
package com.ralvivia.hxdymobile.entity.news;

import java.util.List;

public class NewsCommentEntity {
    public long status;
    public String msg;
    public Data data;

    public  class Data{
        public long count;
        public List<NewsCommentItem> list;
    }
}
