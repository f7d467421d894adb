/*
 * Holds the detail record for one chain: a long chain id, with name, totals, propotion, ranking,
 * percent, cinema count and address as strings.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

public class ChainRankingDetailEntity extends BaseEntity {
    public Data data;

    public class Data {
        public long chain;
        public String round;
        public String chain_name;
        public String total_revenue;
        public String total_audience;
        public String propotion;
        public String ranking;
        public String percent;
        public String cinema_count;
        public String address;
    }
}
