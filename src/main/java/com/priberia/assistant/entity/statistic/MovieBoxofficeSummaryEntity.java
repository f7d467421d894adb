/*
 * Models a paged list of movie box office summaries: result holds MovieBoxofficeSummaryData
 * entries and a PageInfo, and each entry nests a summary list of MovieBoxofficeSummary rows, each
 * naming a moviecode with long audience, revenue and show sums.
 */
package com.priberia.assistant.entity.statistic;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

public class MovieBoxofficeSummaryEntity extends BaseEntity {

    public MovieBoxofficeSummaryItem result;

    public class MovieBoxofficeSummaryData {
        /**
         * name : 影片名称
         * pid : 影片项目ID
         * release_date : 发行日期
         * total_revenue : 总收入（万）
         */

        public String name;
        public String pid;
        public String release_date;
        public long total_revenue;
        public List<MovieBoxofficeSummary> summary;
    }

    public class MovieBoxofficeSummaryItem {

        public List<MovieBoxofficeSummaryData> data;
        public PageInfo                        pageinfo;

    }

    public class MovieBoxofficeSummary {
        /**
         * moviecode : 影片型号
         */
        public String edition_name;
        public String moviecode;
        public long   sum_audience;
        public long   sum_revenue;
        public long   moviecode_id;
        /**
         * pid is a long here but a String on the enclosing data entry, so matching a row to its
         * entry needs a conversion.
         */
        public long   pid;
        public long   sum_shows;

    }
}
