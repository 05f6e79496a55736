/*
 * Gives the pager a new CategoryLevel2Fragment for each CategoryLevel2Base, position for position
 * with the level-1 tabs, and rebuilds every page when the data is swapped.
 */
package com.brarador.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brarador.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.brarador.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * One level-2 page a category, in the order of the tabs.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    private List<CategoryLevel2Base> data;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> data) {
        super(fm);
        this.data = data;
    }

    public void setData(List<CategoryLevel2Base> data) {
        this.data = data;
        // Must follow the swap, so the pager asks again for count and pages.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(data.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every existing page after notifyDataSetChanged and
        // request new ones, so fragments built from the old list never stay on screen.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return data.size();
    }
}
