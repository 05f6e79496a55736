/*
 * Wires the super-brand holder's eight views: bind finds each required view by id in the source
 * and casts it into the target's field, grouped as the whole module, its background layer and
 * image, the title bar with store icon, title and subtitle, and the goods list container with its
 * RecyclerView; unbind nulls the same eight fields in the same order.
 */
package com.brarador.shoppingguide.page.index.home.adapter.vh.pick;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app701923.R;

public class HomeModuleSuperBrandVH$$ViewBinder<T extends HomeModuleSuperBrandVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //超级品牌——整体
        target.linear_home_modules_super_brand_base = finder.castView(finder.findRequiredView(source, R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'"), R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'");
        //超级品牌——背景
        target.linear_super_brand_bac = finder.castView(finder.findRequiredView(source, R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'"), R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'");
        // castView converts to the field's declared type, so the layout view behind each id must
        // match that type.
        target.img_super_brand_bac = finder.castView(finder.findRequiredView(source, R.id.img_super_brand_bac, "field 'img_super_brand_bac'"), R.id.img_super_brand_bac, "field 'img_super_brand_bac'");
        //标题栏
        target.img_super_brand_store_icon = finder.castView(finder.findRequiredView(source, R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'"), R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'");
        target.tv_super_brand_title = finder.castView(finder.findRequiredView(source, R.id.tv_super_brand_title, "field 'tv_super_brand_title'"), R.id.tv_super_brand_title, "field 'tv_super_brand_title'");
        target.tv_super_brand_subtitle = finder.castView(finder.findRequiredView(source, R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'"), R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'");
        //商品列表
        target.linear_super_brand_goods_rec_base = finder.castView(finder.findRequiredView(source, R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'"), R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'");
        // Every lookup here is required, so a layout missing any one of these ids fails bind
        // rather than leaving a null field.
        target.recycler_super_bran_goods = finder.castView(finder.findRequiredView(source, R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'"), R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'");
    }

    @Override
    public void unbind(T target) {
        //超级品牌——整体
        target.linear_home_modules_super_brand_base = null;
        //超级品牌——背景
        target.linear_super_brand_bac = null;
        target.img_super_brand_bac = null;
        //标题栏
        target.img_super_brand_store_icon = null;
        target.tv_super_brand_title = null;
        target.tv_super_brand_subtitle = null;
        //商品列表
        target.linear_super_brand_goods_rec_base = null;
        // After this every view field is null, so the holder must be bound again before any of its
        // views are touched.
        target.recycler_super_bran_goods = null;

    }
}
