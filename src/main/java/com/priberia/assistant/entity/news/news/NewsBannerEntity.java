/*
 * Banner response: result lists NewsBannerItem rows, each with string links, file code and times,
 * and int id, is_visible and position that read 0 when unset.
 */
package com.priberia.assistant.entity.news.news;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class NewsBannerEntity extends BaseEntity {
    public List<NewsBannerItem> result;

    public class NewsBannerItem {
        public String create_time;
        public String filecode;
        public String href;
        public int id;
        public int is_visible;
        public String last_modify;
        public int position;
        public String site;
        public String url;
    }
}
