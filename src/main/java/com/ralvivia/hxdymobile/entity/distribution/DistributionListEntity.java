/*
 * Holds a page of distribution records: data has count and a list of DistributionItem entries,
 * each with ids, name, revenue strings, release date, share percentages and producers.
 */
package com.ralvivia.hxdymobile.entity.distribution;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

public class DistributionListEntity extends BaseEntity {

    public Data data;


    public class Data {

        /**
         * Nothing here ties count to list.size().
         */
        public int count;
        public List<DistributionItem> list;


    }


    /**
     * These nested classes mirror those in DistributionDetailEntity but are separate types, so an
     * item of one cannot be assigned to the other.
     */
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
        public String ying_pan_tou_di;
    }




}
