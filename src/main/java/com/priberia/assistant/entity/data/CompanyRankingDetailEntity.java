/*
 * Same shape as ChainRankingDetailEntity but keyed by a long company id with company_name; every
 * other field is a string.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

public class CompanyRankingDetailEntity extends BaseEntity {
    public Data data;

    public class Data {
        public long company;
        public String round;
        public String company_name;
        public String total_revenue;
        public String total_audience;
        public String propotion;
        public String ranking;
        public String percent;
        public String cinema_count;
        public String address;
    }
}
