/*
 * Reply model that keeps result as a raw Gson JsonObject, so callers read its keys directly.
 */
package com.ralvivia.hxdymobile.entity.wholesale;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.entity.common.BaseEntity;

/**
 * Description 硬盘版本的下拉统计
 * <p>
 */
public class DiskStatisticsEntity extends BaseEntity {

  public JsonObject result;

}
