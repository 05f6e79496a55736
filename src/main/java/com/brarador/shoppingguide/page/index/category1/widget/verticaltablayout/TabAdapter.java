/*
 * Per-position contract giving the tab count and each tab's indicator, height, margin and badge
 * configuration.
 */
package com.brarador.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface TabAdapter {

    int getCount();

    TabItemConfig.TabIndicator getTabIndicator(int position);

    int getTabHeight(int position);

    int getTabMargin(int position);

    TabItemConfig.TabBadge getTabItemConfig(int position);
}
