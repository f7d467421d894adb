/*
 * One image entry, a file name and its URL, listed by NewsSimplifyContent.
 */
package com.ralvivia.hxdymobile.entity.news;

public class NewsImage {

    public String filename;
    public String url;
}
