/*
 * Response shape for company types: data holds a list of CompanyType entries, each with a type
 * code and a name.
 */
package com.priberia.assistant.entity.user;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class UserCompanyTypeEntity extends BaseEntity {

    public Data data;

    public static class CompanyType {
        public String type;
        public String name;

        /**
         * Known codes for type; the field itself is a plain String and is not restricted to these
         * constants.
         */
        public final static String COMPANY_TYPE_CHAIN = "CHAIN";
        public final static String COMPANY_TYPE_CINEMA = "CINEMA";
        public final static String COMPANY_TYPE_FAXING = "FAXING";
        public final static String COMPANY_TYPE_ZHIPIAN = "ZHIPIAN";
        public final static String COMPANY_TYPE_WEMEDIA = "WEMEDIA";
        public final static String COMPANY_TYPE_YINGTOU = "YINGTOU";
    }

    public class Data {
        public List<CompanyType> list;
    }
}
