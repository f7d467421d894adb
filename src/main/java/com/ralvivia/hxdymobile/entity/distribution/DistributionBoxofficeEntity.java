/*
 * Holds a box office series: data.x and data.y are parallel lists of day labels and revenue
 * values, and count matches their documented length. list holds per-project revenue rows.
 */
package com.ralvivia.hxdymobile.entity.distribution;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

public class DistributionBoxofficeEntity extends BaseEntity {

    /**
     * x : ["2017-01-14","2017-01-15","2017-01-16","2017-01-17","2017-01-18","2017-01-19","2017-01-20"]
     * y : [7467044,1125,491,4673,346888,999429,567448]
     * count : 7
     */

    public Data data;

    public static class Data {
        public int count;
        public List<String> x;
        /**
         * y is read by index against x: the first label pairs with 7467044, and the seven entries
         * match count 7.
         */
        public List<Long> y;
        public List<MovieBoxofficeRevenue> list;
    }

    /**
     * total_revenue : 7,467,044
     * zhuanzi_revenue : 3161
     * movie : 全城高考
     * project : 全城高考DCP[全城高考CN-455Y-000AX-01010-R4-FTR-48-1998-20150603-AIXIJL-IOP_521UC]
     * moviecode_id : 29981
     * showdate : 2017-01-14
     */

    public static class MovieBoxofficeRevenue {
        /**
         * total_revenue can carry grouping commas, as in 7,467,044, so Long.parseLong throws on it
         * unless the commas are removed first.
         */
        public String total_revenue;
        public String zhuanzi_revenue;
        public String movie;
        public String project;
        public long moviecode_id;
        public String showdate;

    }
}
