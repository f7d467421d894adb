/*
 * Holds a counted list of chain ranking rows. Each row names the chain as a string, while its
 * ChainInfo has a long id, so comparing the two needs a conversion. Row and info types are static;
 * Data is a non-static inner class.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class MovieChainsRankingEntity extends BaseEntity {
    public Data data;

    public class Data {
        public long count;
        public List<MovieChainsRankItem> list;
    }

    public static class MovieChainsRankItem {
        public String round;
        public String chain;
        public String total_revenue;
        public String total_audience;
        public ChainInfo chain_info;
    }

    public static class ChainInfo {
        public long id;
        public String name;
        public String zone;
    }

}
