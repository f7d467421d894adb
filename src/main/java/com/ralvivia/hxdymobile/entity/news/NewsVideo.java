/*
 * Video attachment fields: file name, poster, URL, id and size.
 */
package com.ralvivia.hxdymobile.entity.news;

public class NewsVideo {

    public String filename;
    public String poster_url;
    public String poster;
    public String url;
    public long id;
    public long size;
}
