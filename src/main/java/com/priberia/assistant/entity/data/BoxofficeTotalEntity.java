/*
 * Holds a single total of revenue, audience and round, all strings, in static Data.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

public class BoxofficeTotalEntity extends BaseEntity {
    public Data data;

    public static class Data{
        public String total_revenue;
        public String total_audience;
        public String round;
    }
}
