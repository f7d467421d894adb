/*
 * Holds an upload result, with the stored filename and url inside inner Data.
 */
package com.priberia.assistant.entity.common;

public class UploadEntity extends BaseEntity {
    public Data data;

    public class Data {
        public String filename;
        public String url;
    }
}
