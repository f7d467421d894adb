/*
 * Company ranking response: data holds a count and ranked rows. A row's company value is a String,
 * while its nested company_info carries the numeric id, name, nickname, address and street.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;


public class MovieCompanyRankingEntity extends BaseEntity {



public static class CompanyInfo {
    public String address;
    public String street;
    public long id;
    public String name;
    public String nickname;
}

    public static class MovieCompanyRankItem {
        public String company;
        public String total_revenue;
        public String total_audience;
        public String round;
        public CompanyInfo company_info;
    }

    public class Data {
        public long count;
        public List<MovieCompanyRankItem> list;

    }

    public Data data;
}
