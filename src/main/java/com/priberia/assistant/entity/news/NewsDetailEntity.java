/*
 * Wraps one NewsDetail with its own msg and status fields.
 */
package com.priberia.assistant.entity.news;

public class NewsDetailEntity {

    public String msg;
    public long status;

    public NewsDetail data;

}
