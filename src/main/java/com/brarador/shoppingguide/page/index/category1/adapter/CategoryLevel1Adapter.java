/*
 * Feeds VerticalTabLayout with one tab per level-1 category, in list order: the tab count is the
 * list size, and each indicator carries the category title with a checked and a normal colour read
 * from resources.
 */
package com.brarador.shoppingguide.page.index.category1.adapter;

import android.app.Activity;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.brarador.shoppingguide.page.index.category1.widget.verticaltablayout.TabAdapter;
import com.brarador.shoppingguide.page.index.category1.widget.verticaltablayout.TabItemConfig;

import java.util.List;

/**
 * One vertical tab a level-1 category, titled with its name.
 */
public class CategoryLevel1Adapter implements TabAdapter {
    private final Activity activity;
    private final List<CategoryLevel1> categories;

    public CategoryLevel1Adapter(Activity activity, List<CategoryLevel1> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public TabItemConfig.TabIndicator getTabIndicator(int position) {
        // Colour order follows the TabIndicator constructor: the first is the checked colour, the
        // second the normal one.
        return new TabItemConfig.TabIndicator(categories.get(position).getTitle(),
                activity.getResources().getColor(R.color.color_goods_detail_name_lab),
                activity.getResources().getColor(R.color.color_big_title));
    }

    @Override
    public int getTabHeight(int position) {
        // Zero is not positive, so VerticalTabLayout falls back to the height given to its
        // setTabHeight.
        return 0;
    }

    @Override
    public int getTabMargin(int position) {
        // No top margin, so the tabs stack without gaps.
        return 0;
    }

    @Override
    public TabItemConfig.TabBadge getTabItemConfig(int position) {
        // No badge, so TabView shows the title alone.
        return null;
    }
}
