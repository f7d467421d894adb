// Stand-in for curzbin's BottomDialog: one menu entry of the dialog.
package me.curzbin.library;

import android.graphics.drawable.Drawable;

public class Item {
    private final int id;
    private final String title;
    private final Drawable icon;

    public Item(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }
}
