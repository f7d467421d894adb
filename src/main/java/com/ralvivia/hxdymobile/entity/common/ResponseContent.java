/*
 * Payload block holding two tokens, a code, a count and a raw Gson JsonObject list left for the
 * caller to read.
 */
package com.ralvivia.hxdymobile.entity.common;

import com.google.gson.JsonObject;



public class ResponseContent {
    public String api_token;
    public String reset_token;
    public long code;

    public long count;
    public JsonObject list;

}
