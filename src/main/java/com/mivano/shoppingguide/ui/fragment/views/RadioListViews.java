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
 * Contract for a grid-managed list with a radio group, a float button, error and loading layouts,
 * a retry button and the float button's current and total texts.
 */
public interface RadioListViews {

    String getCategoryTag();

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    BetterRecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    RadioGroup getRadioGroup();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getRetryButton();

    TextView getCurrentNumView();

    TextView getTotalNumView();
}
