/*
 * Response shape for a company search: data holds a list of Company entries, each pairing a
 * numeric company_id with a company name.
 */
package com.priberia.assistant.entity.user;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

/**
 * 搜索自营企业列表
 */

public class UserCompanySearchEntity extends BaseEntity {

    public Data data;

    public class Data {
        public List<Company> list;
    }

    public class Company {
        public long company_id;
        public String company;
    }

}
