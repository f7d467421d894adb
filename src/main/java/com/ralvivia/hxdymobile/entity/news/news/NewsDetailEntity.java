/*
 * Keeps the whole result as an untyped Gson JsonObject for callers to read.
 */
package com.ralvivia.hxdymobile.entity.news.news;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.entity.common.BaseEntity;

public class NewsDetailEntity extends BaseEntity {

    public JsonObject result;
}
