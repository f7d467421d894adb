/*
 * Models a banner ad response: data wraps a list of ads, and each ad pairs an image and an action
 * string with a payload holding a news id or a URL.
 */
package com.ralvivia.hxdymobile.entity.news;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

public class NewsBannerADEntity extends BaseEntity {

    public Data data;

    public class Data {
        public List<NewsBannerAD> list;
    }

    public class NewsBannerAD {
        public long group_id;
        public int  index;
        public String image_url;
        public String action;
        public ActionPayload payload;

    }

    public class ActionPayload {

        /**
         * These two constants are not read anywhere in this class.
         */
        public static final String PAYLOAD_ACTION_TYPE_NEWS = "news";
        public static final String PAYLOAD_ACTION_TYPE_WEB = "web";

        public long news_id;
        public String url;
    }
}
