/*
 * Holds the response sketched in the comment below: result gives version and apk_path as strings,
 * and error sits beside result as a separate string.
 */
package com.priberia.assistant.entity.statistic;

import com.priberia.assistant.entity.common.BaseEntity;

public class AppInfoEntity extends BaseEntity {

    /**
     * result : {"version":"1.0.1","apk_path":"http://...../xxxx.apk"}
     * error :
     */


    public AppInfoEntityItem result;
    public String            error;

    public class AppInfoEntityItem {
        /**
         * version : 1.0.1
         * apk_path : http://...../xxxx.apk
         */

        public String version;
        public String apk_path;

    }
}
