/*
 * Upload response: the shared status and msg plus a data block with the stored filename and its
 * url.
 */
package com.ralvivia.hxdymobile.entity.common;


public class UploadEntity extends BaseEntity {

    public class Data {
        public String filename;
        public String url;
    }

    public Data data;
}
