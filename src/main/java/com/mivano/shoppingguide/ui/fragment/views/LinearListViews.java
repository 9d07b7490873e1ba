package com.mivano.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.mivano.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Contract for a screen that shows a linear list with swipe refresh, a float button, error, loading
 * and empty layouts; getTabIndex tells which tab it belongs to.
 */
public interface LinearListViews {

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    BetterRecyclerView getRecyclerView();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getTotalNumView();

    Button getRetryButton();

    /**
     * Index of the tab this list belongs to.
     */
    int getTabIndex();

    TextView getCurrentNumView();

    LinearLayout getLoadingLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorReloadLayout();
}
