/*
 * Keeps the whole data payload as an unparsed Gson JsonObject that is read by key.
 */
package com.priberia.assistant.entity.data;

import com.google.gson.JsonObject;
import com.priberia.assistant.entity.common.BaseEntity;

public class MovieCinemaCompareEntity extends BaseEntity {
    public JsonObject data;
}
