package com.mivano.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivano.shoppingguide.ui.fragment.base.BaseFragment;
import com.mivano.shoppingguide.ui.widget.DragFloatView;
import com.mivano.shoppingguide.ui.widget.HackyViewPager;
import com.mivano.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Contract for the main screen: header, logo image, view pager with its tab layout, a grid and a
 * draggable floating view.
 */
public interface MainFragmentViews {

    Activity getHostActivity();

    /**
     * Exposes the owning fragment so callers can work through its lifecycle.
     */
    BaseFragment getFragment();

    View getIndicatorCutLineView();

    LinearLayout getHeaderLayout();

    TextView getTitleView();

    ImageView getLogoImageView();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    GridView getGridView();

    LinearLayout getErrorReloadLayout();

    ImageView getFloatImageView();

    DragFloatView getDragFloatView();

}
