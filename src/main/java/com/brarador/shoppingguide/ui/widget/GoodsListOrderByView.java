/*
 * Builds three equal-width text tabs in code and tracks the chosen sort index. A tab click updates
 * the highlight through setSort and then reports the new index to the listener. Clicking the tab
 * that is already chosen does nothing. The listener is not told about the initial 0.
 */
package com.brarador.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The order-by bar of a goods list: 综合 (0), 销量 (1), 价格 (2); the chosen one is highlighted.
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangeListener {
        void onOrderChange(int sort);
    }

    private static final String[] NAMES = {"综合", "销量", "价格"};
    private int sort;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NAMES.length; i++) {
            final int order = i;
            TextView tv = new TextView(context);
            tv.setText(NAMES[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 20, 0, 20);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks on the current order are ignored, so the listener only hears actual
                    // changes.
                    if (order != sort) {
                        setSort(order);
                        if (listener != null) {
                            listener.onOrderChange(order);
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the bar evenly between the three tabs.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Marks 综合 at start without calling the listener, which cannot be set yet inside the
        // constructor.
        setSort(0);
    }

    private void setSort(int order) {
        sort = order;
        // Only the chosen tab gets the highlight colour; the others turn dark grey.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == order ? Color.parseColor("#FF4A4A") : Color.DKGRAY);
        }
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }
}
