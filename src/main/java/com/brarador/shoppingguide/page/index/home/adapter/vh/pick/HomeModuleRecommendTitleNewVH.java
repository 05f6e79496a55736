/*
 * Shows the home page's recommend-title row: a title bar whose visibility, text, fixed 50dp height
 * and server-given top and bottom margins come from the module info, plus a total amount shown
 * twice, once as static text in a placeholder view and once counted up by an animation. bindData
 * must run first, since it stores the list bean and module info that bindTitleLayout reads, and
 * then it starts the number animation.
 */
package com.brarador.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.brarador.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.brarador.shoppingguide.util.NumberAnimator;
import com.brarador.shoppingguide.util.common.DensityUtil;
import com.brarador.shoppingguide.util.common.AppLog;
import com.brarador.shoppingguide.util.format.PriceFormatter;

/**
 * 首页精选——推荐标题模块
 */
public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.linear_home_modules_recommend_title_base)
    LinearLayout linear_home_modules_recommend_title_base;//标题布局整体
    @Bind(R.id.tv_home_modules_recommend_title)
    TextView tv_home_modules_recommend_title;//标题
    @Bind(R.id.tv_modules_home_recommend_title_total_hold)
    TextView tv_modules_home_recommend_title_total_hold;//总金额（占位）
    @Bind(R.id.tv_modules_home_recommend_title_total)
    TextView tv_modules_home_recommend_title_total;//总金额（动画）

    private Context context;
    private Activity activity;

    private HomePageModulesListBean listBean;
    private HomePageModulesInfoBean moduleInfo;
    /**
     * Replaced by the caller's string on every bindData call, so this default only matters before
     * the first bind.
     */
    private String totalText = "2048";

    public HomeModuleRecommendTitleNewVH(View itemView, Activity activity) {
        super(itemView);
        // Fills the @Bind fields through the generated ViewBinder; the activity must be non-null
        // since getApplicationContext is called on it next.
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 绑定推荐的标题布局
     */
    private void bindTitleLayout() {
        // With no module info nothing changes, so a recycled holder keeps whatever visibility and
        // text an earlier bind set.
        if (moduleInfo != null) {
            if (moduleInfo.getTitle_visible() == 1) {
                linear_home_modules_recommend_title_base.setVisibility(View.VISIBLE);
                //标题
                String title = moduleInfo.getTitle();
                // An empty title leaves the previous text in place rather than clearing it.
                if (!TextUtils.isEmpty(title)) {
                    tv_home_modules_recommend_title.setText(title);
                }
                // The cast assumes the title bar sits inside a LinearLayout parent; any other
                // parent type throws ClassCastException here.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_home_modules_recommend_title_base.getLayoutParams();
                layoutParams.height = DensityUtil.dp2px(50f);
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                // Margins arrive in dp and are converted to pixels; only the top and bottom edges
                // are set, left and right stay 0.
                int marginTop = DensityUtil.dp2px(moduleInfo.getMargin_top());
                int marginBottom = DensityUtil.dp2px(moduleInfo.getMargin_bottom());
                layoutParams.setMargins(0, marginTop, 0, marginBottom);
                linear_home_modules_recommend_title_base.setLayoutParams(layoutParams);
            } else {
                //不可见
                linear_home_modules_recommend_title_base.setVisibility(View.GONE);
            }
        }
    }

    private void refreshTotal() {
        animateTotalMoney();
    }


    /**
     * 绑定数据
     */
    public void bindData(HomePageModulesListBean data, String strTotal) {
        listBean = data;
        // data must be non-null; getModule_info may return null, which bindTitleLayout tolerates.
        moduleInfo = listBean.getModule_info();
        totalText = strTotal;
        bindTitleLayout();
        refreshTotal();
    }

    //数字动画
    private void animateTotalMoney() {
        AppLog.debug("HomeModuleRecommendTitleNewVH--setTotalMoney-NumAnim-totalStr-->" + totalText);
        // The raw text goes in first so the placeholder shows something even if parsing fails
        // below.
        tv_modules_home_recommend_title_total_hold.setText(totalText);
        try {
            // For example, "12.5" parses to 12.5f. A non-numeric or null string throws here, and
            // the catch shows the raw text in the animated view as well.
            float floatTotal = Float.parseFloat(totalText);
            // On success the placeholder is overwritten with the formatted value while the
            // animated view counts toward the same number over 350 ms.
            tv_modules_home_recommend_title_total_hold.setText(PriceFormatter.format(floatTotal));
            NumberAnimator.animate(tv_modules_home_recommend_title_total, floatTotal, 350L);
        } catch (Throwable e) {
            tv_modules_home_recommend_title_total.setText(totalText);
            AppLog.error("HomeModuleRecommendTitleNewVH--setTotalMoney-->" + e);
        }

    }

}
