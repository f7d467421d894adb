/*
 * Detail response for one chain in a ranking: a numeric chain id plus its name, totals, share
 * values, cinema count, address and ranking, every one of them a String.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;




public class ChainRankingDetailEntity extends BaseEntity {

    public class Data {
        public long chain;
        public String chain_name;
        public String total_revenue;
        public String total_audience;
        public String propotion;
        public String round;
        public String percent;
        public String cinema_count;
        public String address;
        public String ranking;
    }

    public Data data;
}
