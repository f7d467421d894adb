/*
 * One icon-and-title entry shown in CommonShareAdapter's share list.
 */
package com.priberia.assistant.core;

public class ShareItem {
    public int drawableId;
    public String title;
}
