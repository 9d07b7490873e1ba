/*
 * Contract a radio-filtered grid screen implements. It exposes a category id and the host
 * activity, the swipe and recycler views with a grid layout manager, and a radio group. It also
 * exposes the float button with its number and to-top parts and its current and total texts, plus
 * the loading, error and retry views.
 */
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
 * Same as RadioListViews with a cid, plus the cut line view and the sort buttons' layout.
 */
public interface RadioGridViews {

    String getCid();

    Activity getHostActivity();

    View getCutLineView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    BetterRecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    RadioGroup getRadioGroup();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getOrderLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getRetryButton();

    TextView getCurrentNumView();

    TextView getTotalNumView();
}
