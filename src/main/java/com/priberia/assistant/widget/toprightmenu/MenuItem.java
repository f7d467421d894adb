package com.priberia.assistant.widget.toprightmenu;

/**
 * One entry of the title bar's drop-down menu: an icon and its text.
 */
public class MenuItem {
    public int icon;
    public String text;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
