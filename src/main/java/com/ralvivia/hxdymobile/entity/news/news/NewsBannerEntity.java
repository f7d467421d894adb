/*
 * Carousel response whose result is a plain list of banner items, each with a link, an image URL,
 * a visibility flag, a position and timestamps kept as strings.
 */
package com.ralvivia.hxdymobile.entity.news.news;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

/**
 * 轮播图数据
 */

public class NewsBannerEntity extends BaseEntity {

    public List<NewsBannerItem> result;

    public class NewsBannerItem {
        public int id;
        public String href; //链接
        public String url;
        public int is_visible;
        public int position;//图片位置
        public String filecode;
        public String last_modify;
        public String create_time;
        public String site;
    }

}
