/*
 * Builds a single full-size centred TextView in the constructor and keeps the checked state in its
 * own field. Every state change repaints the text colour from the indicator and the background.
 */
package com.brarador.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The vertical tab bar's tab: its title, a light background and the checked colour when checked.
 */
public class TabView extends CheckableTabItem {
    private final TextView title;
    private final TabItemConfig.TabIndicator indicator;
    private boolean checked;

    public TabView(Context context, TabItemConfig.TabIndicator indicator, TabItemConfig.TabBadge badge) {
        super(context);
        this.indicator = indicator;
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        String badgeText = TabItemConfig.badge(badge);
        String text = TabItemConfig.title(indicator);
        // A badge is appended after a space. For example, the title "Food" with the badge "3"
        // shows "Food 3", and an empty or missing badge shows just "Food".
        title.setText(TextUtils.isEmpty(badgeText) ? text : text + " " + badgeText);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts unchecked so the colours are set before any tab is checked; VerticalTabLayout
        // checks one afterwards.
        setChecked(false);
    }

    public CharSequence getTitle() {
        return title.getText();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        title.setTextColor(TabItemConfig.color(indicator, checked));
        // The checked tab gets a white background and the others a light grey one.
        setBackgroundColor(checked ? Color.WHITE : Color.parseColor("#F2F2F2"));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the colours follow the flipped state.
        setChecked(!checked);
    }
}
