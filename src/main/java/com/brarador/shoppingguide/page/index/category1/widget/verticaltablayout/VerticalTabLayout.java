/*
 * A scroll view holding one vertical LinearLayout of tabs. setTabAdapter rebuilds that layout from
 * the adapter and checks the first tab. A click on a tab goes through setTabSelected, which checks
 * exactly that tab, records its position and scrolls it toward the middle. The listener is then
 * told whether the tab was newly selected or reselected. Selecting a tab in code never notifies
 * the listener.
 */
package com.brarador.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A vertical tab bar: one TabView a tab of its adapter, one checked at a time.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(CheckableTabItem tab, int position);

        void onTabReselected(CheckableTabItem tab, int position);
    }

    private final LinearLayout container;
    /**
     * Fallback height for tabs whose adapter height is not positive; the default lets the tab wrap
     * its text.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is selected; only setTabSelected moves it to a real position.
     */
    private int selected = -1;
    private OnTabSelectedListener listener;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Heights are read while tabs are built, so this only affects tabs from a later setTabAdapter
     * call.
     */
    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabAdapter(TabAdapter adapter) {
        container.removeAllViews();
        // Cleared together with the views, so a stale position never points into the new tabs.
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TabView tab = new TabView(getContext(), adapter.getTabIndicator(i), adapter.getTabItemConfig(i));
            // A positive adapter height wins; zero or less falls back to tabHeight.
            int height = adapter.getTabHeight(i) > 0 ? adapter.getTabHeight(i) : tabHeight;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            lp.topMargin = adapter.getTabMargin(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before setTabSelected overwrites selected; otherwise every click would
                    // count as a reselect.
                    boolean reselected = position == selected;
                    setTabSelected(position);
                    if (listener != null) {
                        if (reselected) {
                            listener.onTabReselected(getTabAt(position), position);
                        } else {
                            listener.onTabSelected(getTabAt(position), position);
                        }
                    }
                }
            });
            container.addView(tab, lp);
        }
        // With no tabs, selected stays -1 and nothing is checked.
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    public CheckableTabItem getTabAt(int position) {
        return (CheckableTabItem) container.getChildAt(position);
    }

    public int getTabCount() {
        return container.getChildCount();
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public void setTabSelected(int position) {
        // Out-of-range positions, -1 included, are ignored and leave the state as it was.
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        for (int i = 0; i < getTabCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        selected = position;
        View tab = getTabAt(position);
        // Scrolls so the tab sits in the middle of the view. For example, a tab with top 600 and
        // height 100 in a 500-high view gives 600 - 200 = 400, which shows 400 to 900 with the tab
        // at the centre. ScrollView keeps the target within its scroll range.
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
    }
}
