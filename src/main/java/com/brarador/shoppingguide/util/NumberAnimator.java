/*
 * Animates a text view so that it shows a price counting up from 0 to a target value.
 */
package com.brarador.shoppingguide.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.brarador.shoppingguide.util.format.PriceFormatter;

public class NumberAnimator {
    /**
     * Counts the text view up from 0 to the value over the given time.
     */
    public static void animate(final TextView textView, float value, long duration) {
        // ValueAnimator's default interpolator accelerates and then decelerates, so the count does
        // not rise evenly over the duration.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, value);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame is formatted by PriceFormatter, so 8.333 shows as 8.33 and the last
                // frame shows the target value.
                textView.setText(PriceFormatter.format((Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
