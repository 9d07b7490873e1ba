package com.mivano.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of space dp around list items: type 10010 is the one-column DDQ list, the others two-column grids.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private static final int TYPE_ONE_COLUMN = 10010;
    private final int type;
    private final int space;

    public SpaceItemDecoration(int type, int space) {
        this.type = type;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // space is in dp; for example, 10 dp at density 1.5 gives 15 px.
        int px = Math.round(space * view.getResources().getDisplayMetrics().density);
        if (type == TYPE_ONE_COLUMN) {
            outRect.set(px, px, px, 0);
        } else {
            // Two columns: the outer edges get a whole space, the gap between them a half on each side.
            boolean left = parent.getChildAdapterPosition(view) % 2 == 0;
            // With 15 px, the left column gets 15 left and 7 right, the right column 7 left and 15
            // right; halving drops the odd pixel. The next row's top offset makes the vertical
            // gap. An unknown position (-1) has remainder -1, so it lays out as a right-column
            // item.
            outRect.set(left ? px : px / 2, px, left ? px / 2 : px, 0);
        }
    }
}
