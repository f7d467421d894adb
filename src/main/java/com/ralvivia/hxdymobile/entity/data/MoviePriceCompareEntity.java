/*
 * Price comparison response whose data stays a raw Gson JsonObject for the caller to read.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.entity.common.BaseEntity;


public class MoviePriceCompareEntity extends BaseEntity {
    public JsonObject data;
}
