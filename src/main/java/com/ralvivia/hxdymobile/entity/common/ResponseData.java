/*
 * Response envelope of status, msg and a data payload. Its data is typed by its own inner
 * ResponseContent, which has the same fields as the top-level class but is a separate type.
 */
package com.ralvivia.hxdymobile.entity.common;

import com.google.gson.JsonObject;



public class ResponseData  {
    public long status;
    public String msg;

    public ResponseContent data;

    public class ResponseContent {
        public String api_token;
        public String reset_token;
        public long code;

        public long count;
        public JsonObject list;

    }
}
