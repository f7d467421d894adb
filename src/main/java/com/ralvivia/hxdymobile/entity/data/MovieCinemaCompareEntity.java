/*
 * Cinema comparison response whose data stays an untyped Gson JsonObject for the caller to read.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.entity.common.BaseEntity;


public class MovieCinemaCompareEntity extends BaseEntity {

    public JsonObject data;
}
