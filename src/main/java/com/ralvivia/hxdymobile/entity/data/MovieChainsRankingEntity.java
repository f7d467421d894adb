/*
 * Chain ranking response: data holds a count and ranked rows. Each row has the chain as a String,
 * revenue, audience and round totals, and a nested chain_info with the numeric id, name and zone.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;


public class MovieChainsRankingEntity extends BaseEntity {

    public static class ChainInfo {
        public long id;
        public String name;
        public String zone;
    }

    public static class MovieChainsRankItem {
        public String chain;
        public String total_revenue;
        public String total_audience;
        public String round;
        public ChainInfo chain_info;
    }

    public class Data {
        public long count;
        public List<MovieChainsRankItem> list;

    }

    public Data data;
}
