/*
 * Box-office totals response: data carries round, total_audience and total_revenue, all as Strings
 * that callers must parse before arithmetic.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;


public class BoxofficeTotalEntity extends BaseEntity {
    public static class Data {
        public String round;
        public String total_audience;
        public String total_revenue;
    }

    public Data data;
}
