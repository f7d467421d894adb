/*
 * Detail response for one company in a ranking, shaped like the chain detail but keyed by a
 * numeric company id and company_name. Every other value, ranking included, is a String.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;



public class CompanyRankingDetailEntity extends BaseEntity {

    public class Data {
        public long company;
        public String company_name;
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
