/*
 * Lists the versions of a movie: each VersionItem pairs a numeric moviecode_id with its code
 * string, display name and project.
 */
package com.priberia.assistant.entity.distribution;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class DistributionVersionsEntity extends BaseEntity {

    public Data data;

    /**
     * 数据主体
     */
    public class Data {
        public List<VersionItem> list;
    }


    /**
     * 影片版本信息
     */
    public class VersionItem {
        public long moviecode_id;
        public String moviecode;
        public String displayname;
        public String project;

    }

}
