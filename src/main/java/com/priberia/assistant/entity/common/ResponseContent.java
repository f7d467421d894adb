/*
 * Inner payload of ResponseData: tokens, code, count, and list kept as an unparsed Gson
 * JsonObject.
 */
package com.priberia.assistant.entity.common;

import com.google.gson.JsonObject;

public class ResponseContent {
    public String api_token;
    public String reset_token;
    public long code;
    public long count;
    public JsonObject list;
}
