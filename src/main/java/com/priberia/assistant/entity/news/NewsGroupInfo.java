/*
 * Identifies a news group by a numeric id and a display name.
 */
package com.priberia.assistant.entity.news;

public class NewsGroupInfo {
    public long id;
    public String name;
}
