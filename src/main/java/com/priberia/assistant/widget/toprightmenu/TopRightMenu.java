/*
 * Collects menu items and display options through chained setters. On the first showAsDropDown it
 * builds a PopupWindow with one inflated row per item and keeps it for later calls. Because the
 * popup is built only once, items and options set after the first show do not change it. Tapping a
 * row reports its index to the listener and dismisses the popup. When dimming is on, the dismiss
 * listener restores the window's alpha, however the popup was closed.
 */
package com.priberia.assistant.widget.toprightmenu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu under the title bar's menu button: a popup listing the added items (icon and
 * text); a tap reports the item's position and closes the menu. While it shows, the screen can be
 * dimmed.
 */
public class TopRightMenu {
    /**
     * Supplies the inflater and the window whose alpha is dimmed.
     */
    private Activity activity;
    /**
     * Grows through addMenuList; the positions reported to the listener are indexes into this
     * list.
     */
    private List<MenuItem> menuItems = new ArrayList<>();
    private boolean showIcon = true;
    private boolean dimBackground = true;
    /**
     * When false, animationStyle is not applied and the popup keeps the platform's default
     * animation.
     */
    private boolean needAnimationStyle = true;
    private int animationStyle = R.style.TRM_ANIM_STYLE;
    private OnMenuItemClickListener onMenuItemClickListener;
    private PopupWindow popupWindow;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    public TopRightMenu(Activity activity) {
        this.activity = activity;
    }

    public TopRightMenu showIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    public TopRightMenu dimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean needAnimationStyle) {
        this.needAnimationStyle = needAnimationStyle;
        return this;
    }

    public TopRightMenu setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    /**
     * Appends, so two calls before the first show list both sets of items.
     */
    public TopRightMenu addMenuList(List<MenuItem> list) {
        menuItems.addAll(list);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    /**
     * Does nothing while the popup is already showing, so the window is dimmed only once per
     * opening. xoff and yoff shift the popup from the anchor's bottom-left corner.
     */
    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        if (popupWindow == null) {
            popupWindow = buildPopup();
        }
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
            if (dimBackground) {
                // An alpha of 0.75 dims the whole activity window, not a separate overlay.
                setBackgroundAlpha(0.75f);
            }
        }
        return this;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private PopupWindow buildPopup() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View content = inflater.inflate(R.layout.trm_popup_menu, null);
        LinearLayout list = (LinearLayout) content.findViewById(R.id.trm_menu_list);
        for (int i = 0; i < menuItems.size(); i++) {
            // Copied into a final local so each row's listener reports its own index; for example,
            // the third row reports 2.
            final int position = i;
            MenuItem item = menuItems.get(i);
            View row = inflater.inflate(R.layout.trm_item_popup_menu, list, false);
            ImageView icon = (ImageView) row.findViewById(R.id.trm_menu_item_icon);
            TextView text = (TextView) row.findViewById(R.id.trm_menu_item_text);
            // An icon value of 0 means no icon, so its view is removed from the layout even when
            // icons are turned on.
            if (showIcon && item.icon != 0) {
                icon.setImageResource(item.icon);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            text.setText(item.text);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(position);
                    }
                    dismiss();
                }
            });
            list.addView(row);
        }
        // The final true makes the popup focusable, so it takes key events and the back key can
        // close it.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // Fully transparent, so only the inflated layout's own background shows.
        popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (needAnimationStyle) {
            popup.setAnimationStyle(animationStyle);
        }
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity after any dismissal, including back presses and outside
                // taps, not only after dismiss().
                if (dimBackground) {
                    setBackgroundAlpha(1f);
                }
            }
        });
        return popup;
    }

    private void setBackgroundAlpha(float alpha) {
        // Changes the activity window's own attributes, so the dim covers everything beneath the
        // popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
