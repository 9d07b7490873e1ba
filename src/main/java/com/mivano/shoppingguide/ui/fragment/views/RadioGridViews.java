package com.mivano.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.mivano.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Same as RadioListViews, plus a root view and a bottom layout.
 */
public interface RadioGridViews {

    String getCid();

    Activity getHostActivity();

    View getRootView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    BetterRecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RadioGroup getRadioGroup();

    LinearLayout getHeaderLayout();

    LinearLayout getFooterLayout();

    LinearLayout getContentLayout();

    LinearLayout getBottomLayout();

    LinearLayout getActionLayout();

    Button getRetryButton();

    TextView getTitleView();

    TextView getCountView();
}
