// Stand-in for DropDownMenu (com.yyydjk.library): a vertical LinearLayout with a row of tab TextViews over a FrameLayout holding the content, a dimming mask and the tapped tab's popup view.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    private static final int TAB_COLOR = Color.parseColor("#333333");
    private static final int OPEN_TAB_COLOR = Color.parseColor("#61cbb4");

    private final LinearLayout tabRow;
    private final FrameLayout area;
    private final View mask;
    private final FrameLayout popupHolder;
    /** Index of the open tab, -1 when closed. */
    private int openTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        addView(tabRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        area = new FrameLayout(context);
        addView(area, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mask = new View(context);
        mask.setBackgroundColor(0x88888888);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popupHolder = new FrameLayout(context);
        popupHolder.setVisibility(GONE);
    }

    /** One tab per text; popupViews.get(i) opens under tab i; contentView fills the rest. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // Tabs and popups are paired by index without checking that the two lists are the same
        // size. A shorter popupViews list throws IndexOutOfBoundsException from get(i), and any
        // extra popups are never added. The library instead throws IllegalArgumentException when
        // the sizes differ.
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextColor(TAB_COLOR);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openTab == index) {
                        closeMenu();
                    } else {
                        openMenu(index);
                    }
                }
            });
            tabRow.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            popupHolder.addView(popup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        area.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        area.addView(mask, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        area.addView(popupHolder, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Renames the open tab. */
    public void setTabText(String text) {
        if (openTab != -1) {
            ((TextView) tabRow.getChildAt(openTab)).setText(text);
        }
    }

    public void closeMenu() {
        if (openTab == -1) {
            return;
        }
        ((TextView) tabRow.getChildAt(openTab)).setTextColor(TAB_COLOR);
        popupHolder.getChildAt(openTab).setVisibility(GONE);
        popupHolder.setVisibility(GONE);
        mask.setVisibility(GONE);
        openTab = -1;
    }

    private void openMenu(int index) {
        closeMenu();
        ((TextView) tabRow.getChildAt(index)).setTextColor(OPEN_TAB_COLOR);
        // The popup and mask appear at once, and the tab has no arrow icon. The library shows an
        // arrow on each tab and animates the popup in and out.
        popupHolder.getChildAt(index).setVisibility(VISIBLE);
        popupHolder.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
        openTab = index;
    }
}
