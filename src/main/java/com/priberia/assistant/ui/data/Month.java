/*
 * Plain holder for one month's year, month number, first and last day, and two flags.
 */
package com.priberia.assistant.ui.data;

public class Month {
    public int year;
    public int month;
    public int firstDay;
    public int lastDay;
    public boolean isSelected;
    public boolean isLast;
}
