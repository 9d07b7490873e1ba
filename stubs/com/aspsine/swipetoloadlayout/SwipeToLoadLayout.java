/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which no registry here serves: a layout
 * around its target child (the swipe_target list); a downward pull while the target is at its top starts a
 * refresh and calls the OnRefreshListener, and setRefreshing(false) ends it. Only the members the app calls.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private final int touchSlop;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * In this stub this only sets the flag; the library also moves its refresh header in or out.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    private boolean isPulledDown(MotionEvent event) {
        return event.getY() - downY > touchSlop && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && isPulledDown(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isPulledDown(event)
                && !refreshing && onRefreshListener != null) {
            refreshing = true;
            onRefreshListener.onRefresh();
        }
        return true;
    }
}
