/*
 * Holds one distribution record: data is a single DistributionItem with ids, name, revenue
 * strings, release date, share percentages and a list of producers.
 */
package com.ralvivia.hxdymobile.entity.distribution;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

public class DistributionDetailEntity extends BaseEntity {


    public DistributionItem data;


    public class DistributionItem {
        /**
         * pid : 100000200139
         * name : 彼岸之上
         * percent : {"mi_yao_xia_zai":null,"ying_yuan_fu_gai":null,"ying_pan_tou_di":"60%"}
         * total_revenue : 0
         * zhuanzi_revenue : 0
         * movie_id : 201
         * release_date : 2016-09-22
         */

        public String pid;
        public String name;
        public Percent percent;
        public String total_revenue;
        public String zhuanzi_revenue;
        /**
         * movie_id is a String even though its documented value is 201. The same holds for pid,
         * whose value 100000200139 is above the int limit of 2147483647, so parse it as a long if
         * a number is needed.
         */
        public String movie_id;
        public String release_date;
        public List<Producer> producers;
    }


    public class Producer {

        public String user_name;
        public long user_id;
    }


    public class Percent {
        /**
         * mi_yao_xia_zai : null
         * ying_yuan_fu_gai : null
         * ying_pan_tou_di : 60%
         */

        public String mi_yao_xia_zai;
        public String ying_yuan_fu_gai;
        /**
         * Each share is text with a percent sign, such as 60%, and may be null, so check for null
         * and strip the sign before parsing.
         */
        public String ying_pan_tou_di;
    }

}
