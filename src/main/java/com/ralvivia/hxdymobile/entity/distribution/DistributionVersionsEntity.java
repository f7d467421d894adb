/*
 * Holds the versions of a movie: data.list has one VersionItem per version, each with an id, a
 * project name and a display name such as 2D or 3D.
 */
package com.ralvivia.hxdymobile.entity.distribution;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

public class DistributionVersionsEntity extends BaseEntity {

    /**
     * data : {"list":[{"moviecode_id":926,"project":"摩顿惊奇冒险_F16CN-GLOBAL-497Y-000AH-03000-R4-FTR-48-399-20161212-BF-IOP_521UC","displayname":"2D"},{"moviecode_id":39262,"project":"摩顿惊奇冒险_F16CN-GLOBAL-497Y-000AH-10010H-R4-FTR-48-399-20161212-BF-IOP_521UC","displayname":"3D"}]}
     */

    public Data data;

    public class Data {
        public List<VersionItem> list;
    }

    public class VersionItem {
        /**
         * moviecode_id : 926
         * project : 摩顿惊奇冒险_F16CN-GLOBAL-497Y-000AH-03000-R4-FTR-48-399-20161212-BF-IOP_521UC
         * displayname : 2D
         */

        public long moviecode_id;
        public String project;
        public String displayname;
        /**
         * moviecode is not in the documented example, so expect it to be null.
         */
        public String moviecode;
    }
}
