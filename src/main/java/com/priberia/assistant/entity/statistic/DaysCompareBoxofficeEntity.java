/*
 * Models a day-by-day comparison, for the project named by pid, between a report revenue and a
 * zhuanzi revenue from first_date to last_date. result holds both totals, a PageInfo, one row per
 * showdate with both sums, and the movie codes in scope. Every total and sum here is a String,
 * unlike the long totals of the report entities, so comparing the two figures means parsing both
 * sides first.
 */
package com.priberia.assistant.entity.statistic;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

public class DaysCompareBoxofficeEntity extends BaseEntity {

    public DaysCompareBoxofficeItem result;

    public class DaysCompareBoxofficeItem {
        /**
         * last_date : 报表结束时间
         * pageinfo : {"current":"当前页码","total":"总共页码","limit":"每页显示条数","range":"分页显示个数","records":"总共记录"}
         * name : 名称
         * pid : 项目ID
         * first_date : 报表开始时间
         * revenue_list : [{"zhuanzi_sum_revenue":"专资收入","report_sum_revenue":"报表收入","showdate":"预测日期"}]
         * report_total_revenue : 报表总收入
         * zhuanzi_total_revenue : 专资总收入
         * moviecodes : [{"code":"型号","edition_name":"型号名字"}]
         */

        public String                                    last_date;
        public PageInfo                                  pageinfo;
        public String                                    name;
        public String                                    pid;
        public String                                    first_date;
        public String                                    report_total_revenue;
        public String                                    zhuanzi_total_revenue;
        /**
         * Missing from the sample JSON above; null unless the response supplies it.
         */
        public String                                    release_date;
        public List<DaysCompareBoxofficeItemRevenueList> revenue_list;
        public List<DaysCompareBoxofficeItemMoviecodes>  moviecodes;
    }

    /**
     * Each row pairs the two sums for the same showdate, so a day can be compared on its own
     * without matching rows by date.
     */
    public class DaysCompareBoxofficeItemRevenueList {
        /**
         * showdate : 预测日期
         * zhuanzi_sum_revenue : 专资收入
         * report_sum_revenue : 报表收入
         */

        public String showdate;                   //       "showdate":"预测日期",
        public String zhuanzi_sum_revenue;                   //       "zhuanzi_sum_revenue":"专资收入",
        public String report_sum_revenue;                   //       "report_sum_revenue":"报表收入"

    }

    /**
     * Separate from the look-alike code classes in the other report entities, so lists of them
     * cannot be mixed without copying.
     */
    public class DaysCompareBoxofficeItemMoviecodes {
        /**
         * code : 型号
         * edition_name : 型号名字
         */

        public String code;                   //               "code":"型号",
        public String edition_name;                   //       "edition_name":"型号名字"
    }
}
