package com.priberia.assistant.entity.news;

/**
 * 视屏内容
 */
public class NewsVideo  {
    public long id;         // 记录ID

    public String filename; // 视屏文件名
    public long size;       // 视屏文件大小
    /**
     * poster is a file name, so load the cover from poster_url.
     */
    public String poster;   // 视屏封面图文件名
    public String url;      // 视屏文件URL
    public String poster_url;   // 视屏封面图URL

}
