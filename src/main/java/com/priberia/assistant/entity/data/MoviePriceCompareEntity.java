/*
 * Keeps the price data payload as an unparsed Gson JsonObject.
 */
package com.priberia.assistant.entity.data;

import com.google.gson.JsonObject;
import com.priberia.assistant.entity.common.BaseEntity;

//影片价格
public class MoviePriceCompareEntity extends BaseEntity {
    public JsonObject data;
}
