/*
 * Stops a RecyclerView from intercepting a drag that is mostly sideways, so that such a drag can
 * reach the pager around it. It records where each gesture went down and, on every move, compares
 * the horizontal and vertical distances from that point against the system touch slop.
 */
package com.mivano.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A RecyclerView that leaves mostly sideways drags to the pager around it.
 */
public class BetterRecyclerView extends RecyclerView {
    private final int touchSlop;
    private float downX;
    private float downY;

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Distances are measured from where the gesture started, not from the previous move.
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(event.getX() - downX);
            // For example, with a slop of 8, a move 20 px right and 5 px down returns false, while
            // 20 px right and 25 px down goes on to the normal check.
            if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
