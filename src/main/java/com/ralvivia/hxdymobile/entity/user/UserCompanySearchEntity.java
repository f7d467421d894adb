/*
 * Reply model for a company search: data wraps a list of entries, each a numeric company_id and a
 * company string.
 */
package com.ralvivia.hxdymobile.entity.user;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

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
