/*
 * App info response: result carries a version string and an APK path, and error holds a message
 * string.
 */
package com.ralvivia.hxdymobile.entity.statistic;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

public class AppInfoEntity extends BaseEntity {

    public AppInfoEntityItem result;
    public String error;

    public class AppInfoEntityItem{
        public String version;
        public String apk_path;
    }
}
