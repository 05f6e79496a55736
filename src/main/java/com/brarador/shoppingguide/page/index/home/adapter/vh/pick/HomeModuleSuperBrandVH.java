/*
 * Draws the home page's super-brand module: an outer block whose margins come from the module
 * info, a background taken from an image URL, a color string or plain white, a rounded store logo,
 * a styled title and subtitle, and a horizontal goods list. bindData stores the list bean, then
 * bindSuperBrandInfo applies the module info and hands only the first entry of the module data to
 * the title, subtitle and goods helpers. Text gradients need the laid-out width, so they are
 * applied from one-shot global layout listeners. The goods adapter and item decoration persist
 * across binds, so a recycled holder reuses them.
 */
package com.brarador.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.model.IntentGoodsDetailBean;
import com.brarador.shoppingguide.page.index.home.adapter.RecHomePickSuperBrandGoodsAdapter;
import com.brarador.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.brarador.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.brarador.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.brarador.shoppingguide.util.common.DensityUtil;
import com.brarador.shoppingguide.util.common.AppLog;
import com.brarador.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.brarador.shoppingguide.util.picload.ImageLoader;
import com.brarador.shoppingguide.util.picload.glide.GlideRoundTransform;
import com.brarador.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * 超级品牌
 */
public final class HomeModuleSuperBrandVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.linear_home_modules_super_brand_base)
    LinearLayout linear_home_modules_super_brand_base;//超级品牌——整体

    //超级品牌——背景
    @Bind(R.id.linear_super_brand_bac)
    LinearLayout linear_super_brand_bac;
    @Bind(R.id.img_super_brand_bac)
    ImageView img_super_brand_bac;
    //标题栏
    @Bind(R.id.img_super_brand_store_icon)
    ImageView img_super_brand_store_icon;//品牌店标
    @Bind(R.id.tv_super_brand_title)
    TextView tv_super_brand_title;//标题
    @Bind(R.id.tv_super_brand_subtitle)
    TextView tv_super_brand_subtitle;//副标题

    //推荐商品
    @Bind(R.id.linear_super_brand_goods_rec_base)
    LinearLayout linear_super_brand_goods_rec_base;
    /**
     * Shows the first data entry's goods horizontally; it gets a fresh layout manager on each
     * non-empty bind.
     */
    @Bind(R.id.recycler_super_bran_goods)
    RecyclerView recycler_super_bran_goods;

    private Context context;
    private Activity activity;

    private HomePageModulesListBean listBean;
    private HomePageModulesInfoBean moduleInfo;
    private List<HomePageModulesDataBean> moduleData;

    /**
     * Created on the first non-empty goods bind and reused through setData afterwards, so its
     * click listener is installed only once.
     */
    private RecHomePickSuperBrandGoodsAdapter goodsAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Built once in the constructor with HORIZONTAL orientation; keeping one instance lets
     * setGoodsList remove it before adding it, so rebinds never stack spacing.
     */
    private SpaceItemDecoration spaceDecoration;

    public HomeModuleSuperBrandVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
        spaceDecoration = new SpaceItemDecoration(context, SpaceItemDecoration.HORIZONTAL, 5);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 绑定超级品牌信息
     */
    private void bindSuperBrandInfo() {
        // Null module info skips every step, including the goods list, leaving a recycled holder
        // showing its previous content.
        if (moduleInfo != null) {
            //模块
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linear_home_modules_super_brand_base.getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            int marginTop = DensityUtil.dp2px(moduleInfo.getMargin_top());
            int marginBottom = DensityUtil.dp2px(moduleInfo.getMargin_bottom());
            layoutParams.setMargins(0, marginTop, 0, marginBottom);
            AppLog.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--top-->" + marginTop);
            AppLog.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--bottom-->" + marginBottom);
            linear_home_modules_super_brand_base.setLayoutParams(layoutParams);

            //底部背景图
            String bg = moduleInfo.getBg_image();
            String bgColor = moduleInfo.getBg_color();
            // Background priority: a non-empty image URL wins, then a parseable color string, then
            // white. For example, an empty bg with bgColor "#FF0000" gives red, while a bgColor
            // that parseColor rejects throws and falls back to white.
            if (TextUtils.isEmpty(bg)) {
                if (TextUtils.isEmpty(bgColor)) {
                    linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                } else {
                    try {
                        linear_super_brand_bac.setBackgroundColor(Color.parseColor(bgColor));
                    } catch (Throwable e) {
                        e.printStackTrace();
                        linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            } else {
                // The image becomes the background drawable of the layout rather than the content
                // of an ImageView, and it is set only when onResourceReady fires; until then the
                // layout keeps its current background.
                Glide.with(context).load(bg).into(new ViewTarget<View, GlideDrawable>(linear_super_brand_bac) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        view.setBackgroundDrawable(resource.getCurrent());
                    }
                });
            }
            //品牌店标
            String logo = moduleInfo.getLogo();
            // The logo is loaded with a 4dp corner radius applied to all corners.
            ImageLoader.loadRoundImage(context, DensityUtil.dp2px(4d), 0,
                    GlideRoundTransform.CornerType.ALL, logo, img_super_brand_store_icon);


            // Only the first data entry is used; a null or empty list, or a null first entry,
            // leaves the title, subtitle and goods as they were.
            if (moduleData != null && moduleData.size() > 0) {
                HomePageModulesDataBean modulesDataBean = moduleData.get(0);
                if (modulesDataBean != null) {
                    applyTitleStyle(modulesDataBean, tv_super_brand_title);
                    applySubtitleStyle(modulesDataBean, tv_super_brand_subtitle);
                    setGoodsList(modulesDataBean.getGoods_list());
                }
            }
        }
    }


    /**
     * 应用首标题的样式
     */
    private void applyTitleStyle(HomePageModulesDataBean data, final TextView tvTitle) {
        // Text is set at once, the background right away and the text color or gradient after
        // layout; a null title bean leaves the view untouched.
        final HomePageModulesDataBean.TitleBean title = data.getTitle();
        if (title != null) {

            final String text = title.getText();
            tvTitle.setText(text);
            tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first call so the listener runs once per bind; otherwise
                    // every later layout pass would rebuild the shader.
                    tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int measuredWidth = tvTitle.getWidth();
                    AppLog.debug("HomeModuleCabinet4VH---tvTitle-width-->" + measuredWidth);
                    // A gradient from an earlier bind would hide the text color set below.
                    tvTitle.getPaint().setShader(null);

                    String start = title.getColor_start();
                    if (!TextUtils.isEmpty(start)) {
                        try {
                            int startColor = Color.parseColor(start);
                            String end = title.getColor_end();
                            if (!TextUtils.isEmpty(end)) {
                                int endColor = Color.parseColor(end);
                                // The gradient runs horizontally across the view's width: with a
                                // width of 300px the start color sits at x=0 and the end color at
                                // x=300, and REPEAT tiles it beyond that. Before layout the width
                                // is 0, which is why this runs inside the listener.
                                LinearGradient lg = new LinearGradient(0, 0, measuredWidth, 0, startColor, endColor, Shader.TileMode.REPEAT);
                                tvTitle.getPaint().setShader(lg);
                                // Setting the text again makes the view redraw with the new
                                // shader.
                                tvTitle.setText(text);
                            } else {
                                // With only a start color the text is drawn in that single flat
                                // color.
                                tvTitle.setTextColor(startColor);
                            }
                        } catch (Throwable e) {
                            // A malformed color string stops styling at that point, and the shader
                            // cleared above stays cleared.
                            AppLog.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    }
                }
            });

            // The background follows the same start/end rule: two colors give a left-to-right
            // GradientDrawable, one gives a flat color, and no start color leaves the existing
            // background.
            String start = title.getBg_start();
            if (!TextUtils.isEmpty(start)) {
                try {
                    int startColor = Color.parseColor(start);
                    String end = title.getBg_end();
                    if (!TextUtils.isEmpty(end)) {
                        int endColor = Color.parseColor(end);
                        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                new int[]{startColor, endColor});
                        tvTitle.setBackgroundDrawable(drawable);
                    } else {
                        tvTitle.setBackgroundColor(startColor);
                    }
                } catch (Throwable e) {
                    AppLog.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                }
            }
        }
    }


    /**
     * 应用副标题样式
     */
    private void applySubtitleStyle(HomePageModulesDataBean data, final TextView tvSubTitle) {

        final HomePageModulesDataBean.SubtitleBean subtitle = data.getSubtitle();
        // A countdown flag of 1 hides the subtitle whatever its content; any other value lets the
        // subtitle show.
        int showCountDown = data.getShow_count_down();
        if (showCountDown == 1) {
            //显示倒计时时不显示副标题
            tvSubTitle.setVisibility(View.GONE);
        } else {
            if (subtitle != null) {
                //使用副标题
                final String text = subtitle.getText();
                // Empty subtitle text hides the view instead of showing an empty box.
                if (TextUtils.isEmpty(text)) {
                    tvSubTitle.setVisibility(View.GONE);
                } else {
                    tvSubTitle.setVisibility(View.VISIBLE);
                    tvSubTitle.setText(text);
                    tvSubTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            tvSubTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int measuredWidth = tvSubTitle.getWidth();
                            AppLog.debug("HomeModuleCabinet4VH---tvSubTitle-width-->" + measuredWidth);
                            tvSubTitle.getPaint().setShader(null);

                            String start = subtitle.getColor_start();
                            if (!TextUtils.isEmpty(start)) {
                                try {
                                    int startColor = Color.parseColor(start);
                                    String end = subtitle.getColor_end();
                                    if (!TextUtils.isEmpty(end)) {
                                        int endColor = Color.parseColor(end);
                                        LinearGradient lg = new LinearGradient(0, 0, measuredWidth, 0, startColor, endColor, Shader.TileMode.REPEAT);
                                        tvSubTitle.getPaint().setShader(lg);
                                        tvSubTitle.setText(text);
                                    } else {
                                        tvSubTitle.setTextColor(startColor);
                                    }
                                } catch (Throwable e) {
                                    AppLog.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                                }
                            }
                        }
                    });

                    String start = subtitle.getBg_start();
                    if (!TextUtils.isEmpty(start)) {
                        try {
                            int startColor = Color.parseColor(start);
                            String end = subtitle.getBg_end();
                            if (!TextUtils.isEmpty(end)) {
                                int endColor = Color.parseColor(end);
                                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                        new int[]{startColor, endColor});
                                tvSubTitle.setBackgroundDrawable(drawable);
                            } else {
                                tvSubTitle.setBackgroundColor(startColor);
                            }
                        } catch (Throwable e) {
                            AppLog.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    } else {
                        // Unlike the title, a missing subtitle background start resets the
                        // background to transparent, so a recycled view drops an old gradient or
                        // color.
                        tvSubTitle.setBackgroundColor(0);
                    }
                }
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }
        }
    }

    private void setGoodsList(List<HomePageModulesDataBean.NormGoodsBean> normalGoods) {
        // A null or empty goods list does nothing, leaving the previous adapter and its items in
        // the RecyclerView.
        if (normalGoods != null && normalGoods.size() > 0) {
            // A new LinearLayoutManager is created on every non-empty bind and replaces the
            // previous one.
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_super_bran_goods.setLayoutManager(layoutManager);
            // Removing before adding keeps the single decoration attached only once, so spacing
            // does not grow with each rebind.
            recycler_super_bran_goods.removeItemDecoration(spaceDecoration);
            recycler_super_bran_goods.addItemDecoration(spaceDecoration);
            //设置适配器
            if (goodsAdapter != null) {
                //更新产品列表
                AppLog.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter!=null");
                // Reuse path: the adapter already attached to the RecyclerView receives the new
                // list.
                goodsAdapter.setData(normalGoods);
            } else {
                //创建产品适配器
                AppLog.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter==null");
                goodsAdapter = new RecHomePickSuperBrandGoodsAdapter(activity, normalGoods);
                goodsAdapter.setOnItemClickListener(new RecHomePickSuperBrandGoodsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int pos) {
                        // The item is looked up through the adapter at click time rather than
                        // taken from the normalGoods list captured when the listener was created.
                        HomePageModulesDataBean.NormGoodsBean bean = goodsAdapter.getItem(pos);
                        int overdue = bean.getOverdue();
                        // Navigation happens only when overdue is nonzero; a click on an item
                        // whose overdue is 0 does nothing.
                        if (overdue != 0) {
                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                            intentGoodsDetailBean.setId(bean.getId());
                            // fromType is fixed at 20011 for every item opened from this module.
                            intentGoodsDetailBean.setFromType(20011);
                            GoodsDetailNavigator.toGoodsDetail(activity, intentGoodsDetailBean);
                        }
                    }
                });
                recycler_super_bran_goods.setAdapter(goodsAdapter);
            }
        }
    }

    /**
     * 绑定数据
     */
    public void bindData(HomePageModulesListBean data) {
        listBean = data;
        // data must be non-null; the module info and module data it returns may be null and are
        // checked downstream.
        moduleInfo = listBean.getModule_info();
        moduleData = listBean.getModule_data();
        bindSuperBrandInfo();
    }

}
