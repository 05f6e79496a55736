/*
 * Copies views out of an inflated layout into the package-visible view fields of
 * IndexCollectFragment, and clears them again. ButterKnife finds this class by the target's class
 * name plus the $$ViewBinder suffix when ButterKnife.bind runs. It then calls bind to look up and
 * cast each view, and ButterKnife.unbind calls unbind to set every field back to null. The ids and
 * fields here must match the @Bind annotations on the fragment; a field annotated there without a
 * line here is left null.
 */
package com.brarador.shoppingguide.page.index.favorite;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app701923.R;

/**
 * T may be IndexCollectFragment or any subclass, since every assignment goes through fields it
 * inherits. The fields must not be private, because this class writes them directly from the same
 * package.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the 34 lookups in declaration order. For each one, findRequiredView searches source for
     * the id and throws if it is absent, using the quoted field description in the error message.
     * castView then casts the result to the field's declared type and throws if the view is of an
     * incompatible class. If one lookup fails, the fields assigned before it keep their new views
     * and the later ones keep whatever they held before.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The fragment passes its root View as source, so each lookup is a findViewById on that
        // view and the id must be inside its hierarchy.
        target.tvGoodsListTitle = finder.castView(finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'"), R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        target.linearLeftBack = finder.castView(finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'"), R.id.linear_left_back, "field 'linearLeftBack'");
        target.linear_collect_manage = finder.castView(finder.findRequiredView(source, R.id.linear_collect_manage, "field 'linear_collect_manage'"), R.id.linear_collect_manage, "field 'linear_collect_manage'");
        target.tv_collect_manage = finder.castView(finder.findRequiredView(source, R.id.tv_collect_manage, "field 'tv_collect_manage'"), R.id.tv_collect_manage, "field 'tv_collect_manage'");
        target.linear_invalid_base = finder.castView(finder.findRequiredView(source, R.id.linear_invalid_base, "field 'linear_invalid_base'"), R.id.linear_invalid_base, "field 'linear_invalid_base'");
        target.linear_invalid_cbx = finder.castView(finder.findRequiredView(source, R.id.linear_invalid_cbx, "field 'linear_invalid_cbx'"), R.id.linear_invalid_cbx, "field 'linear_invalid_cbx'");
        target.checkbox_collect_invalid = finder.castView(finder.findRequiredView(source, R.id.checkbox_collect_invalid, "field 'checkbox_collect_invalid'"), R.id.checkbox_collect_invalid, "field 'checkbox_collect_invalid'");
        target.tv_collect_invalid_remind = finder.castView(finder.findRequiredView(source, R.id.tv_collect_invalid_remind, "field 'tv_collect_invalid_remind'"), R.id.tv_collect_invalid_remind, "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_bracket1 = finder.castView(finder.findRequiredView(source, R.id.tv_collect_invalid_bracket1, "field 'tv_collect_invalid_bracket1'"), R.id.tv_collect_invalid_bracket1, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_num = finder.castView(finder.findRequiredView(source, R.id.tv_collect_invalid_num, "field 'tv_collect_invalid_num'"), R.id.tv_collect_invalid_num, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_bracket2 = finder.castView(finder.findRequiredView(source, R.id.tv_collect_invalid_bracket2, "field 'tv_collect_invalid_bracket2'"), R.id.tv_collect_invalid_bracket2, "field 'tv_collect_invalid_bracket2'");
        target.linear_all_base = finder.castView(finder.findRequiredView(source, R.id.linear_all_base, "field 'linear_all_base'"), R.id.linear_all_base, "field 'linear_all_base'");
        target.linear_all_cbx = finder.castView(finder.findRequiredView(source, R.id.linear_all_cbx, "field 'linear_all_cbx'"), R.id.linear_all_cbx, "field 'linear_all_cbx'");
        target.checkbox_collect_all = finder.castView(finder.findRequiredView(source, R.id.checkbox_collect_all, "field 'checkbox_collect_all'"), R.id.checkbox_collect_all, "field 'checkbox_collect_all'");
        target.tv_collect_all_remind = finder.castView(finder.findRequiredView(source, R.id.tv_collect_all_remind, "field 'tv_collect_all_remind'"), R.id.tv_collect_all_remind, "field 'tv_collect_all_remind'");
        target.tv_collect_all_bracket1 = finder.castView(finder.findRequiredView(source, R.id.tv_collect_all_bracket1, "field 'tv_collect_all_bracket1'"), R.id.tv_collect_all_bracket1, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_num = finder.castView(finder.findRequiredView(source, R.id.tv_collect_all_num, "field 'tv_collect_all_num'"), R.id.tv_collect_all_num, "field 'tv_collect_all_num'");
        target.tv_collect_all_bracket2 = finder.castView(finder.findRequiredView(source, R.id.tv_collect_all_bracket2, "field 'tv_collect_all_bracket2'"), R.id.tv_collect_all_bracket2, "field 'tv_collect_all_bracket2'");
        target.linear_collect_delete = finder.castView(finder.findRequiredView(source, R.id.linear_collect_delete, "field 'linear_collect_delete'"), R.id.linear_collect_delete, "field 'linear_collect_delete'");
        // The field name and the id differ here: recyclerGoodsList is read from swipe_target.
        // Renaming the field only changes the message text, while changing the layout id breaks
        // the lookup.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.relativeFloatBtn = finder.castView(finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'"), R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.linearFloatBtnNum = finder.castView(finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'"), R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.tvFloatBtnNumCurrent = finder.castView(finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'"), R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = finder.castView(finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'"), R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnToTop = finder.castView(finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'"), R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        // Like recyclerGoodsList, this field takes its view from an id named for something else,
        // custom_dialog_progress_message. The layout must still contain that id or bind throws.
        target.tvLoadingMessage = finder.castView(finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'"), R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
        target.linear_not_login = finder.castView(finder.findRequiredView(source, R.id.linear_not_login, "field 'linear_not_login'"), R.id.linear_not_login, "field 'linear_not_login'");
        // The field type is TextView, so castView accepts any view assignable to TextView, a
        // Button included.
        target.btn_to_login = finder.castView(finder.findRequiredView(source, R.id.btn_to_login, "field 'btn_to_login'"), R.id.btn_to_login, "field 'btn_to_login'");
    }

    /**
     * Clears every view reference that bind set, in the same order, so the fragment holds no views
     * once its view is destroyed. Code that reads these fields afterwards sees null until the next
     * bind.
     */
    @Override
    public void unbind(T target) {
        target.tvGoodsListTitle = null;
        target.linearLeftBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        target.btn_to_login = null;
    }
}
