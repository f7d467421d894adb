/*
 * Holds a region's code and name plus two values for list display, a selection flag and the index
 * letter, which callers set and read through the accessors.
 */
package com.priberia.assistant.entity.data;

/**
 * 行政区（省、市、区县、地区）
 */
public class RegionInfo {
    public String code;
    public String name;

    private boolean selected;

    private String sortLetters;  //显示数据拼音的首字母

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
