/*
 * Wraps a single time value, as a String inside data, beside the BaseEntity fields.
 */
package com.priberia.assistant.entity.distribution;

import com.priberia.assistant.entity.common.BaseEntity;

public class DistributionTimeEntity extends BaseEntity {

    public Data data;

    /**
     * 数据域
     */
    public class Data {
        public String time;
    }

}
