/*
 * Shows a clear icon as the right compound drawable whenever the field has text, and empties the
 * field when a touch is released over the icon. A text watcher keeps the icon in step with every
 * change. The constructor calls updateIcon once to cover any initial text.
 */
package com.brarador.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText with a clear icon at its right end while it holds text; a tap on the icon empties it.
 */
public class CleanableEditText extends AppCompatEditText {
    private final Drawable clearIcon;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = context.getResources().getDrawable(com.dataoke.shoppingguide.app701923.R.drawable.icon_edit_clear);
        // setCompoundDrawables needs explicit bounds, so the intrinsic size is set here;
        // onTouchEvent also reads this width.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcon();
            }
        });
        updateIcon();
    }

    private void updateIcon() {
        setCompoundDrawables(null, null, length() > 0 ? clearIcon : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the icon's width left of the right padding, at any height, checked only
        // on ACTION_UP with text present; e.g. width 600, padding 20, icon 40 gives x from 540.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // setText fires the watcher, which removes the icon.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
