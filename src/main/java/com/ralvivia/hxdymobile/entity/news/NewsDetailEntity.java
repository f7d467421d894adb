/*
 * Wraps one NewsDetail in data, alongside the status and msg fields.
 */
package com.ralvivia.hxdymobile.entity.news;

public class NewsDetailEntity {
    public long status;
    public String msg;
    public NewsDetail data;
}
