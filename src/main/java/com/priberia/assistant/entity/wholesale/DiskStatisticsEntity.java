/*
 * Disk count statistics, kept as an untyped Gson JsonObject under result.
 */
package com.priberia.assistant.entity.wholesale;

import com.google.gson.JsonObject;
import com.priberia.assistant.entity.common.BaseEntity;

/**
 * 硬盘数量统计
 */

public class DiskStatisticsEntity extends BaseEntity {
    public JsonObject result;
}
