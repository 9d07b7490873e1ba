/*
 * Contract for a header: its host activity, container layout, title and subtitle texts, and icon
 * image.
 */
package com.mivano.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface HeaderViews {

    Activity getActivity();

    LinearLayout getContainerLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    ImageView getIconView();
}
