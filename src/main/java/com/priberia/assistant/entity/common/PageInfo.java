/*
 * Paging fields of a list response, with page numbers and a links array.
 */
package com.priberia.assistant.entity.common;

public class PageInfo {
    public int total;
    public int pagesize;
    public int page;
    public int first;
    public int next;
    public int last;
    public int prev;
    public int offset;
    public int[] links;
}
