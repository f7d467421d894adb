/*
 * Single-movie response whose data reuses the full DataMovie record.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;


public class MovieInfoEntity extends BaseEntity {
    public DataMovie data;
}
