/*
 * Stops the list from claiming a drag that is wider than it is tall, so an enclosing horizontal
 * pager can take that drag.
 */
package com.brarador.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that leaves mostly horizontal drags to its parent (the pager around the list).
 */
public class BetterRecyclerView extends RecyclerView {
    /**
     * Where the current gesture began. Set on each ACTION_DOWN and compared against every later
     * ACTION_MOVE.
     */
    private float downX, downY;

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {
            // Returning false without calling super leaves the move to the parent. For example, a
            // move of dx 30, dy 10 is left alone, while dx 10, dy 30 goes on to RecyclerView's own
            // check.
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }
}
