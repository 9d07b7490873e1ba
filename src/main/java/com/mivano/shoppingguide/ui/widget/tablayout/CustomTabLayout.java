/*
 * Builds a horizontally scrolling row of text tabs, one per TabItem, inside a single LinearLayout
 * child, and keeps that row in step with a ViewPager. A tap on a tab sets the pager's current
 * item. The pager's page-selected event comes back through pageListener to markTab, which selects
 * the tab at that index and scrolls the strip to it. setViewPager can be called again: it rebuilds
 * the tabs and registers the same listener once more.
 */
package com.mivano.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523156.R;

import java.util.List;

/**
 * A scrolling strip of tabs bound to a ViewPager: tapping a tab shows its page, and the tab of the
 * shown page is marked.
 */
public class CustomTabLayout extends HorizontalScrollView {
    /**
     * The only child of this scroll view. Its children are the tab TextViews, indexed like the
     * pager's pages, and the tests reach them as getChildAt(0).
     */
    private final LinearLayout tabsLayout;
    /**
     * One shared listener object, so setViewPager can remove it before adding it and a pager does
     * not end up holding it twice.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            markTab(position);
        }
    };

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsLayout = new LinearLayout(context);
        addView(tabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager viewPager, List<TabItem> tabItems) {
        // Drops the tabs of an earlier call, so tab indexes keep matching the positions in
        // tabItems.
        tabsLayout.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.tab_padding);
        for (int i = 0; i < tabItems.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabItems.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // The text color comes from a state list, so it can follow the selected state that
            // markTab sets.
            tab.setTextColor(getResources().getColorStateList(R.color.text_state));
            // Copied into a final local because the click listener captures it, so tab i always
            // opens page i.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Removing the listener first keeps a repeated call with the same pager from registering
        // it twice.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        // Marks the pager's current page at once, because onPageSelected fires only on later page
        // changes.
        markTab(viewPager.getCurrentItem());
    }

    private void markTab(int position) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            tabsLayout.getChildAt(i).setSelected(i == position);
        }
        // Guards the scroll when the position has no tab, for example 3 with 3 tabs. In that case
        // the loop above has just deselected every tab.
        if (position < tabsLayout.getChildCount()) {
            smoothScrollTo(tabsLayout.getChildAt(position).getLeft(), 0);
        }
    }
}
