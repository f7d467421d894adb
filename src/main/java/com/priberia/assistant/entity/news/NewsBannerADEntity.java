/*
 * Models banner adverts: data.list holds ads, each with a play index, an image, an action type and
 * a payload. ActionPayload's two constants name the action values, and each value decides whether
 * the payload's url or its news_id is the one that applies.
 */
package com.priberia.assistant.entity.news;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class NewsBannerADEntity extends BaseEntity {

    public Data data;

    /**
     * 数据主体
     */
    public class Data {
        public List<NewsBannerAD> list;
    }

    /**
     * 广告数据
     */
    public class NewsBannerAD {
        public long group_id;           // 组Id
        public String image_url;        // 被广告图像URL
        public int index;               // 广告播放顺序
        public String action;           // 操作类型，action，不同的交互方式, web: 网页跳转，news：新闻详情
        public ActionPayload payload;   // 操作载荷
    }

    /**
     * 操作载荷
     */
    public class ActionPayload {

        /**
         * These are compile-time constants, which Java allows even inside this non-static inner
         * class. NewsBannerAD.action is compared against them with equals.
         */
        public static final String PAYLOAD_ACTION_TYPE_WEB = "web";
        public static final String PAYLOAD_ACTION_TYPE_NEWS = "news";


        public String url;              // 操作URL
        public long news_id;            // 新闻ID
    }

}
