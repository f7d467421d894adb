/*
 * Paging metadata: total, page size, current, previous, next, first and last page numbers, an
 * offset and a links array.
 */
package com.ralvivia.hxdymobile.entity.common;

public class PageInfo {

    public int total;
    public int pagesize;
    public int page;
    public int prev;
    public int next;
    public int last;
    public int[] links;
    public int first;
    public int offset;
}
