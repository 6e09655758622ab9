// Stand-in for DropDownMenu (com.yyydjk.library; not served by any registry here): a row of tabs,
// one per title, over a frame holding the content view and a popup area. Tapping a tab shows its
// popup view over the content with a dim mask; tapping it again, tapping the mask or closeMenu()
// hides it. setTabText sets the text of the tab whose popup is open (no tab open: nothing).
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Builds one equal-width tab per title over a frame that stacks the content view, a dim mask and a
 * popup container, and shows only the popup whose index matches the tapped tab. In this stub the
 * tab colours, text size and padding are fixed and the XML attributes go only to LinearLayout,
 * whereas the library reads its own styled attributes for these.
 */
public class DropDownMenu extends LinearLayout {

    private static final int SELECTED_COLOR = Color.parseColor("#FF8A54");
    private static final int UNSELECTED_COLOR = Color.parseColor("#333333");

    private final LinearLayout tabBar;
    private final FrameLayout frame;
    private final View mask;
    private final FrameLayout popupContainer;
    private int currentTab = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E0E0E0"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        frame = new FrameLayout(context);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mask = new View(context);
        mask.setBackgroundColor(Color.parseColor("#88000000"));
        mask.setVisibility(GONE);
        mask.setOnClickListener(v -> closeMenu());
        popupContainer = new FrameLayout(context);
        popupContainer.setBackgroundColor(Color.WHITE);
        popupContainer.setVisibility(GONE);
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        tabBar.removeAllViews();
        frame.removeAllViews();
        popupContainer.removeAllViews();
        currentTab = -1;
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(UNSELECTED_COLOR);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(v -> switchMenu(index));
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        frame.addView(contentView, 0);
        frame.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frame.addView(popupContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            popupContainer.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setTabText(String text) {
        if (currentTab != -1) {
            ((TextView) tabBar.getChildAt(currentTab)).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTab != -1) {
            ((TextView) tabBar.getChildAt(currentTab)).setTextColor(UNSELECTED_COLOR);
            popupContainer.setVisibility(GONE);
            mask.setVisibility(GONE);
            currentTab = -1;
        }
    }

    private void switchMenu(int index) {
        if (currentTab == index) {
            closeMenu();
            return;
        }
        closeMenu();
        for (int i = 0; i < popupContainer.getChildCount(); i++) {
            popupContainer.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        ((TextView) tabBar.getChildAt(index)).setTextColor(SELECTED_COLOR);
        popupContainer.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
        currentTab = index;
    }
}
