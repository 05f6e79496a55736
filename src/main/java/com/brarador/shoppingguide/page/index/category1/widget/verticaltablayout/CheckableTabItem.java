/*
 * Abstract FrameLayout base for tab items that can be checked, leaving the Checkable state methods
 * to subclasses.
 */
package com.brarador.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableTabItem extends FrameLayout implements Checkable {
    public CheckableTabItem(Context context) {
        super(context);
    }
}
