// Stand-in for curzbin's BottomDialog: a platform Dialog at the bottom of the screen that lists
// the entries of a menu resource under a title; a tap calls the listener and closes it.
package me.curzbin.library;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomDialog {
    private final Dialog dialog;
    private final LinearLayout content;
    private final TextView titleView;
    private final LinearLayout items;

    public BottomDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        titleView = new TextView(context);
        titleView.setPadding(32, 24, 32, 24);
        items = new LinearLayout(context);
        content.addView(titleView);
        content.addView(items);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BottomDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    /** The one layout the callers use: entries in a line. */
    public BottomDialog layout(int layout) {
        // The argument is ignored, so a grid request still lists the entries in one line. The
        // library lays them out as a grid when asked.
        return this;
    }

    public BottomDialog orientation(int orientation) {
        items.setOrientation(orientation);
        return this;
    }

    public BottomDialog inflateMenu(int menuRes, final OnItemClickListener listener) {
        Context context = dialog.getContext();
        Menu menu = new PopupMenu(context, content).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem menuItem = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(menuItem.getTitle());
            row.setCompoundDrawablesWithIntrinsicBounds(menuItem.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(16);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.click(new Item(menuItem.getItemId(), String.valueOf(menuItem.getTitle()), menuItem.getIcon()));
                    dialog.dismiss();
                }
            });
            items.addView(row);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }
}
