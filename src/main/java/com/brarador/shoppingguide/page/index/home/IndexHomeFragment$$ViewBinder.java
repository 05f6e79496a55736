/*
 * Connects IndexHomeFragment's annotated view fields to the views in its inflated layout, and
 * disconnects them again. bind looks up each id in source with findRequiredView, which fails with
 * an error naming the field when the id is absent, then castView converts the view to the field's
 * type. unbind nulls the same sixteen fields that bind sets. ButterKnife.bind in the fragment's
 * onCreateView reaches bind, and ButterKnife.unbind in onDestroyView reaches unbind.
 */
package com.brarador.shoppingguide.page.index.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app701923.R;

public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view passed to ButterKnife.bind, and every lookup below searches inside
     * it. The third argument of each lookup is only the text used in error messages.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_title_search_bac, "field 'linearTitleSearchBac'");
        target.linearTitleSearchBac = finder.castView(view, R.id.linear_title_search_bac, "field 'linearTitleSearchBac'");
        // The id and the field name differ here, and the message quotes the field name, so a
        // missing view is reported as tvTitleSearchDesc.
        view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvTitleSearchDesc'");
        target.tvTitleSearchDesc = finder.castView(view, R.id.tv_search_keyword, "field 'tvTitleSearchDesc'");
        view = finder.findRequiredView(source, R.id.linear_title_foot, "field 'linearTitleFoot'");
        target.linearTitleFoot = finder.castView(view, R.id.linear_title_foot, "field 'linearTitleFoot'");
        view = finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'");
        target.linearTodayDeploy = finder.castView(view, R.id.linear_today_deploy, "field 'linearTodayDeploy'");
        // tab is the container that initView later inflates the tab strip into.
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
        target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
        view = finder.findRequiredView(source, R.id.linear_tab_pick, "field 'linear_tab_pick'");
        target.linear_tab_pick = finder.castView(view, R.id.linear_tab_pick, "field 'linear_tab_pick'");
        view = finder.findRequiredView(source, R.id.tv_tab_pick, "field 'tv_tab_pick'");
        target.tv_tab_pick = finder.castView(view, R.id.tv_tab_pick, "field 'tv_tab_pick'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
        // The draggable floating ad container binds to dragFloatViewBase, and its inner image and
        // close area follow as separate fields.
        view = finder.findRequiredView(source, R.id.drag_float_view_index_ad, "field 'dragFloatViewBase'");
        target.dragFloatViewBase = finder.castView(view, R.id.drag_float_view_index_ad, "field 'dragFloatViewBase'");
        view = finder.findRequiredView(source, R.id.linear_float_close, "field 'linearFloatClose'");
        target.linearFloatClose = finder.castView(view, R.id.linear_float_close, "field 'linearFloatClose'");
        view = finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatContent'");
        target.imageFloatContent = finder.castView(view, R.id.image_float_index_ad, "field 'imageFloatContent'");
        // There is no castView step here because the field is declared as a plain View, so the
        // found view is assigned as it is.
        view = finder.findRequiredView(source, R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'");
        target.viewCutLineIndicator = view;
    }

    /**
     * This clears exactly the fields that bind set. The static views that createView assigns are
     * not touched here.
     */
    @Override public void unbind(T target) {
        target.linearTitleSearchBac = null;
        target.tvTitleSearchDesc = null;
        target.linearTitleFoot = null;
        target.linearTodayDeploy = null;
        target.tab = null;
        target.linearTab = null;
        target.linear_tab_pick = null;
        target.tv_tab_pick = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.dragFloatViewBase = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.viewCutLineIndicator = null;
    }
}
