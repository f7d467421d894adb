/*
 * Holds a counted list of company ranking rows. Each row names the company as a string and carries
 * a CompanyInfo with a long id, name, street, address and nickname. Row and info types are static;
 * Data is inner.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class MovieCompanyRankingEntity extends BaseEntity {
    public Data data;

    public class Data {
        public long count;
        public List<MovieCompanyRankItem> list;
    }

    public static class MovieCompanyRankItem {
        public String round;
        public CompanyInfo company_info;
        public String company;
        public String total_revenue;
        public String total_audience;
    }

    public static class CompanyInfo {
        public long id;
        public String name;
        public String street;
        public String address;
        public String nickname;
    }
}
