/*
 * Reply model whose data holds a list of company types, each a type string and a name. CompanyType
 * also defines six string constants for the known type values.
 */
package com.ralvivia.hxdymobile.entity.user;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

/**
 * Description 所属公司类型
 * <p>
 */
public class UserCompanyTypeEntity extends BaseEntity {
  public Data data;

  /**
   * Static, unlike Data, so it can be created without an enclosing UserCompanyTypeEntity.
   */
  public static class CompanyType {

    public static final String COMPANY_TYPE_CINEMA = "CINEMA";
    public static final String COMPANY_TYPE_FAXING = "FAXING";
    public static final String COMPANY_TYPE_YINGTOU = "YINGTOU";
    public static final String COMPANY_TYPE_WEMEDIA = "WEMEDIA";
    public static final String COMPANY_TYPE_CHAIN = "CHAIN";
    public static final String COMPANY_TYPE_ZHIPIAN = "ZHIPIAN";

    public String type;// COMPANY_TYPE_* 的枚举,如果还有新加,自行添加
    public String name;// 名称
  }

  public class Data {
    public List<CompanyType> list;
  }
}
