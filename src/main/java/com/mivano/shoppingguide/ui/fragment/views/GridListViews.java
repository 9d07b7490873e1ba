/*
 * Contract a grid-list screen implements so shared code can reach its host activity, swipe layout,
 * recycler view and grid layout manager. It also exposes the empty, loading, notice and bottom
 * layouts, the price and count texts, the retry button and a tag string.
 */
package com.mivano.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.mivano.shoppingguide.ui.widget.BetterRecyclerView;

public interface GridListViews {

    Activity getActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    BetterRecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    LinearLayout getLoadingLayout();

    TextView getPriceView();

    TextView getCountView();

    LinearLayout getNoticeLayout();

    Button getRetryButton();

    LinearLayout getBottomLayout();

    String getTag();
}
