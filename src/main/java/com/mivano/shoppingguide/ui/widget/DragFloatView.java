/*
 * Moves a FrameLayout with the finger by adding each move's offset in screen coordinates to its
 * translation. Down and move events are consumed, and other actions get the default handling. Raw
 * coordinates are used because the view itself moves, which would shift coordinates relative to
 * the view.
 */
package com.mivano.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A floating container that follows the finger when dragged.
 */
public class DragFloatView extends FrameLayout {
    private float lastX;
    private float lastY;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // For example, a last point of (300, 400) and a move to (310, 395) shift the view
                // 10 px right and 5 px up.
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                // fall through: the next move is measured from here
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
