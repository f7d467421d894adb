/*
 * Preview media for a NewsItem: a list of images plus one video.
 */
package com.ralvivia.hxdymobile.entity.news;

import java.util.List;

public class NewsSimplifyContent {

    public List<NewsImage> image;
    public NewsVideo video;
}
