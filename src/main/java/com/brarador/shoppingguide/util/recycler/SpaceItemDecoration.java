/*
 * Adds a fixed gap after every RecyclerView item except the last. The gap goes to the right in
 * HORIZONTAL mode and below the item for any other orientation value.
 */
package com.brarador.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarador.shoppingguide.util.common.DensityUtil;

/**
 * Space between list items: with HORIZONTAL (10021) to the right of every item but the last,
 * otherwise below it.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 10021;
    private final int orientation;
    private final int space;

    public SpaceItemDecoration(Context context, int orientation, int spaceDp) {
        this.orientation = orientation;
        // Converted to pixels once at construction; 8 dp at density 3 gives 24 px.
        this.space = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Compares the view's adapter position with the layout's item count. With 5 items, the
        // item at position 4 gets no gap and items 0 to 3 each get the full gap.
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        if (orientation == HORIZONTAL) {
            outRect.set(0, 0, last ? 0 : space, 0);
        } else {
            outRect.set(0, 0, 0, last ? 0 : space);
        }
    }
}
