/*
 * Models box-office revenue for distributed movies: data holds a record count, one revenue row per
 * movie code, and two lists x and y. Its classes are static nested, so each can be created without
 * an outer instance.
 */
package com.priberia.assistant.entity.distribution;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class DistributionBoxofficeEntity extends BaseEntity {

    public Data data;

    /**
     * 数据主体
     */
    public static class Data {
        public int count;                 // 总记录数
        public List<MovieBoxofficeRevenue> list;
        /**
         * x holds String labels and y holds Long values. Nothing here ties their lengths together,
         * so pairing them by index needs both sizes checked.
         */
        public List<String> x;
        public List<Long> y;
    }


    /**
     * 影院分账表
     */
    public static class MovieBoxofficeRevenue {
        public long moviecode_id;
        public String movie;
        public String project;
        public String showdate;
        /**
         * This is a String in fen, so "12345" means 123.45 yuan once parsed and divided by 100.
         */
        public String total_revenue;        // 真实分账收益-分
        public String zhuanzi_revenue;      // 转字收益-分
    }

}
