/*
 * Wraps one time string in data, in the form yyyy-MM-dd HH:mm:ss as its documented value shows.
 */
package com.ralvivia.hxdymobile.entity.distribution;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

public class DistributionTimeEntity extends BaseEntity {


    /**
     * data : {"time":"2016-12-23 17:55:51"}
     */

    public Data data;

    public class Data {
        /**
         * time : 2016-12-23 17:55:51
         */

        public String time;
    }


}
