/*
 * Holds one week's year, month, week number, first and last day, day strings and flags.
 */
package com.priberia.assistant.ui.data;

import java.util.List;

public class Week {

    public int month;
    public int weekNum;
    public int year;

    public boolean isSelected;

    public int firstDay;
    public int lastDay;

    public boolean isLast;


    public List<String> weekDays;
}
