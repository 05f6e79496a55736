/*
 * Tells a drag from a click by how far the finger has moved since ACTION_DOWN.
 * onInterceptTouchEvent records the start point and takes the gesture from children once it moves.
 * onTouchEvent then moves the view, kept inside its parent, and a release without dragging calls
 * performClick.
 */
package com.brarador.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A floating view the finger drags around inside its parent; a touch that does not move is a click.
 */
public class DragFloatView extends RelativeLayout {
    private float downX, downY;
    private boolean dragged;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            dragged = false;
        }
        // Children keep taps; the gesture is taken only on a move past the threshold.
        return ev.getAction() == MotionEvent.ACTION_MOVE && moved(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reuses the intercept handler to record the start point when no child took the
                // down event.
                onInterceptTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (moved(ev)) {
                    dragged = true;
                    View parent = (View) getParent();
                    // Moves by the step since the last event, kept between 0 and parent size minus
                    // own size; e.g. parent width 1080 and view width 120 allow x from 0 to 960.
                    setX(clamp(getX() + ev.getRawX() - downX, parent.getWidth() - getWidth()));
                    setY(clamp(getY() + ev.getRawY() - downY, parent.getHeight() - getHeight()));
                    // The reference point is reset after each step, so the next step is relative
                    // to here.
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean moved(MotionEvent ev) {
        // Once dragged is set it stays true for the gesture; before that, the summed x and y
        // distance must exceed 8 pixels.
        return dragged || Math.abs(ev.getRawX() - downX) + Math.abs(ev.getRawY() - downY) > 8;
    }

    private static float clamp(float value, float max) {
        // The inner Math.max(0, max) keeps a view larger than its parent pinned at 0 instead of a
        // negative limit.
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
