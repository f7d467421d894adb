/*
 * Models a region-level box office report for the project named by pid: result carries the date
 * range, name, total, row_num, a PageInfo, one revenue row per region and the movie codes in
 * scope. total_revenue is a long while every row value is a String, so adding rows up means
 * parsing each one first.
 */
package com.priberia.assistant.entity.statistic;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

public class CityReportBoxofficeEntity extends BaseEntity {

    public CityReportBoxofficeItem result;

    public class CityReportBoxofficeItem {
        /**
         * first_date : 报表开始时间
         * last_date : 报表结束时间
         * name : 名称
         * pid : 项目ID
         * total_revenue : 万
         * pageinfo : {"current":"当前页码","total":"总共页码","limit":"每页显示条数","range":"分页显示个数","records":"总共记录"}
         * revenue_list : [{"city":"地区代码","city_name":"地区名称","sum_audience":"累计观影","sum_revenue":"累计收入","sum_shows":"排片场次"}]
         * row_num : 地区统计
         * moviecodes : [{"code":"型号","edition_name":"型号"}]
         */

        public String                               first_date;
        public String                               last_date;
        public String                               name;
        public String                               pid;
        /**
         * The unit is ten thousand per the comment above, so 1234 here stands for 12,340,000.
         */
        public long                                 total_revenue;
        public PageInfo                             pageinfo;
        public List<CityReportBoxofficeItemRevenueList> revenue_list;
        public int                                  row_num;
        public List<CityReportBoxofficeItemMoviecodes>  moviecodes;
        /**
         * Missing from the sample JSON above; null unless the response supplies it.
         */
        public String                               release_date;

    }

    public class CityReportBoxofficeItemRevenueList {
        /**
         * city : 地区代码
         * city_name : 地区名
         * sum_audience : 累计观影
         * sum_revenue : 累计收入
         * sum_shows : 排片场次
         */

        public String city;
        public String city_name;
        public String sum_audience;
        public String sum_revenue;
        public String sum_shows;


    }

    /**
     * Local to this entity; the other reports declare look-alike code classes, so their lists
     * cannot be passed here without copying.
     */
    public class CityReportBoxofficeItemMoviecodes {
        /**
         * code : 型号
         * edition_name : 型号
         */

        public String code;
        public String edition_name;

    }
}
