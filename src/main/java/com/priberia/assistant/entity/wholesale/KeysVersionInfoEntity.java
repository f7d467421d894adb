/*
 * Key version info, kept as an untyped Gson JsonObject under result.
 */
package com.priberia.assistant.entity.wholesale;

import com.google.gson.JsonObject;
import com.priberia.assistant.entity.common.BaseEntity;

public class KeysVersionInfoEntity extends BaseEntity {
    public JsonObject result;
}
