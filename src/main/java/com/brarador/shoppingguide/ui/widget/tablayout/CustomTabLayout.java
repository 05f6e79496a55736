/*
 * Sets the text size of each tab's TextViews: one size for the selected tab, another for the rest.
 * The sizes are reapplied after every tab is added or selected. On selection the layout also
 * smooth-scrolls so that the selected tab's left edge plus scrollOffset becomes the scroll
 * position. Tab views are reached through getChildAt(0), the strip whose children are in tab
 * order.
 */
package com.brarador.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A TabLayout whose selected tab text has its own size, and that scrolls the selected tab to its
 * left edge plus an offset.
 */
public class CustomTabLayout extends TabLayout {
    /**
     * Both sizes default to 14 sp, so all tabs look the same until setTextSizes is called.
     */
    private float selectedSize = 14f, normalSize = 14f;
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                applyTextSizes();
                // The strip's children follow tab order, so the tab's position indexes the strip
                // directly.
                View tabView = ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
                if (tabView != null) {
                    // The offset is added to the tab's left edge. With left 300 px and offset
                    // -100, the scroll goes to x 200, which leaves 100 px of the earlier tabs
                    // visible.
                    smoothScrollTo(tabView.getLeft() + scrollOffset, 0);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public void setTextSizes(float selected, float normal) {
        selectedSize = selected;
        normalSize = normal;
        applyTextSizes();
    }

    public void setScrollOffset(int offset) {
        // Read only on the next selection; setting it does not scroll by itself.
        scrollOffset = offset;
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        // The new tab's view exists only after super.addTab, so sizes are applied afterwards.
        // Adding a tab with setSelected true also moves selectedSize to that tab.
        applyTextSizes();
    }

    private void applyTextSizes() {
        ViewGroup strip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            // getSelectedTabPosition is -1 when no tab is selected, so every tab then gets
            // normalSize.
            float size = i == getSelectedTabPosition() ? selectedSize : normalSize;
            // Only TextViews that are direct children of a tab view are resized; text nested
            // deeper keeps its own size.
            if (tabView instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) tabView;
                for (int j = 0; j < group.getChildCount(); j++) {
                    if (group.getChildAt(j) instanceof TextView) {
                        ((TextView) group.getChildAt(j)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                    }
                }
            }
        }
    }
}
