package com.mivano.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Contract for a recycler screen driven by a grid layout manager. Besides its view getters, it
 * declares refreshData, the only method that is an action rather than a lookup.
 */
public interface RecyclerViews {

    Activity getHostActivity();

    View getCutLineView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    TextView getCurrentNumView();

    TextView getTotalNumView();

    /**
     * The implementer decides what this does; it takes no arguments and returns nothing.
     */
    void refreshData();
}
