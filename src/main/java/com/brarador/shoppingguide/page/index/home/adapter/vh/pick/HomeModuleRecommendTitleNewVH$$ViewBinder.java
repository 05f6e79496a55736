/*
 * Wires the four views of the recommend-title holder: bind looks up each required view by its id
 * in the source and casts it into the matching field of the target, and unbind sets those same
 * fields back to null so the holder stops referencing the views.
 */
package com.brarador.shoppingguide.page.index.home.adapter.vh.pick;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app701923.R;

public class HomeModuleRecommendTitleNewVH$$ViewBinder<T extends HomeModuleRecommendTitleNewVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView reports the quoted field description when an id is absent from the
        // layout, so every one of these ids must exist in the inflated item view.
        target.linear_home_modules_recommend_title_base = finder.castView(finder.findRequiredView(source, R.id.linear_home_modules_recommend_title_base, "field 'linear_home_modules_recommend_title_base'"), R.id.linear_home_modules_recommend_title_base, "field 'linear_home_modules_recommend_title_base'");
        target.tv_home_modules_recommend_title = finder.castView(finder.findRequiredView(source, R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'"), R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'");
        target.tv_modules_home_recommend_title_total_hold = finder.castView(finder.findRequiredView(source, R.id.tv_modules_home_recommend_title_total_hold, "field 'tv_modules_home_recommend_title_total_hold'"), R.id.tv_modules_home_recommend_title_total_hold, "field 'tv_modules_home_recommend_title_total_hold'");
        target.tv_modules_home_recommend_title_total = finder.castView(finder.findRequiredView(source, R.id.tv_modules_home_recommend_title_total, "field 'tv_modules_home_recommend_title_total'"), R.id.tv_modules_home_recommend_title_total, "field 'tv_modules_home_recommend_title_total'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields assigned in bind; any field added there needs a matching null
        // here.
        target.linear_home_modules_recommend_title_base = null;
        target.tv_home_modules_recommend_title = null;
        target.tv_modules_home_recommend_title_total_hold = null;
        target.tv_modules_home_recommend_title_total = null;
    }
}
