/*
 * Paged release-progress list: result holds rows plus PageInfo, and each row identifies a project
 * with its release date and nests a ProjectDelivery (send-out, arrived and returned sums) and a
 * ProjectKeys (cinema counts).
 */
package com.priberia.assistant.entity.wholesale;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

/**
 * 项目发行进度列表
 */

public class ProjectStatisticsEntity extends BaseEntity {

    public ProjectStatisticsItem result;

    public class ProjectStatisticsItem {
        public List<ProjectStatisticsItemData> data;
        public PageInfo pageinfo;
    }

    public class ProjectStatisticsItemData {
        public String project_id;
        public String name;
        public String release_date;
        public String pid;
        public ProjectDelivery delivery;
        public ProjectKeys keys;
    }

    public class ProjectKeys {
        public int cinema_count;
        /**
         * Arrives as a String, unlike cinema_count, so any arithmetic with it needs a parse first.
         */
        public String download_cinema_count;
    }

    public class ProjectDelivery {
        public int sum_return;
        public int sum_arrived;
        public int sum_send_out;
    }

}
