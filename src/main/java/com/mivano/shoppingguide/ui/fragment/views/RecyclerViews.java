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
 * Contract for a recycler screen that can be asked to reload its content through refreshData.
 */
public interface RecyclerViews {

    Activity getHostActivity();

    View getRootView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    LinearLayout getContentLayout();

    LinearLayout getHeaderLayout();

    LinearLayout getFooterLayout();

    TextView getTitleView();

    TextView getCountView();

    /**
     * Asks the implementer to reload what the list shows.
     */
    void refreshData();
}
