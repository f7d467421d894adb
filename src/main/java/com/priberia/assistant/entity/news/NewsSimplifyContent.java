/*
 * Pairs a single video field with a list of images to form a preview.
 */
package com.priberia.assistant.entity.news;

import java.util.List;

/**
 * 精简内容：视屏信息与图片信息
 */
public class NewsSimplifyContent {

    public NewsVideo video;
    public List<NewsImage> image;
}
