package com.mivano.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.mivano.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Contract for a grid-managed list with a radio group, header, footer and action area, a retry
 * button and title and count texts.
 */
public interface RadioListViews {

    String getCategoryTag();

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    BetterRecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RadioGroup getRadioGroup();

    LinearLayout getHeaderLayout();

    LinearLayout getFooterLayout();

    LinearLayout getContentLayout();

    LinearLayout getActionLayout();

    Button getRetryButton();

    TextView getTitleView();

    TextView getCountView();
}
