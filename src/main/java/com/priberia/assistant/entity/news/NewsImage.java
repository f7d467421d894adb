/*
 * Describes one image by its file name and its URL.
 */
package com.priberia.assistant.entity.news;

public class NewsImage  {

    public String filename;     // 图片文件名
    public String url;          // 图片URL
}
