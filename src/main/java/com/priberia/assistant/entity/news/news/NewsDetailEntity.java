/*
 * Detail response kept as a raw Gson JsonObject, so readers pick each field out by key name.
 */
package com.priberia.assistant.entity.news.news;

import com.google.gson.JsonObject;
import com.priberia.assistant.entity.common.BaseEntity;

public class NewsDetailEntity extends BaseEntity {

    public JsonObject result;

}
