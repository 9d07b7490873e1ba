/*
 * Shows the DDQ rounds as a pager with a custom tab bar, with one DdqGoodsListFragment per entry
 * of the ddq_round_name array, titled by that entry. onCreate stores the float button's views in
 * static fields, and the round lists read them through the static getters, so every round drives
 * the same button. The fields hold the views of the most recently created activity and stay null
 * until the first onCreate.
 */
package com.mivano.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.adapter.BaseFragmentAdapter;
import com.mivano.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.mivano.shoppingguide.ui.fragment.base.BaseFragment;
import com.mivano.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.mivano.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The DDQ rounds: a tab and a DdqGoodsListFragment per round. The round lists share this screen's
 * float button through the static getters.
 */
public class DdqActivity extends FragmentActivity {
    /**
     * These are static so that the round fragments can reach them without a reference to this
     * activity; each onCreate overwrites them with its own screen's views.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static TextView currentNumView;
    private static TextView totalNumView;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static TextView getCurrentNumView() {
        return currentNumView;
    }

    public static TextView getTotalNumView() {
        return totalNumView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        // The float button's views are assigned before any page is built, so a round list that
        // reads the getters while setting up finds this screen's views.
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        currentNumView = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumView = (TextView) findViewById(R.id.tv_float_btn_num_total);
        String[] roundNames = getResources().getStringArray(R.array.ddq_round_name);
        List<BaseFragment> fragments = new ArrayList<>();
        List<TabItem> tabItems = new ArrayList<>();
        for (int i = 0; i < roundNames.length; i++) {
            // A round is known only by its position i in the array, so reordering ddq_round_name
            // changes which round each tab loads.
            fragments.add(DdqGoodsListFragment.newInstance(i));
            TabItem item = new TabItem();
            item.setTitle(roundNames[i]);
            tabItems.add(item);
        }
        BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        // Arrays.asList is backed by the array and keeps its order, which is also the order of the
        // fragments, so each title pairs with its page by index.
        pagerAdapter.setData(Arrays.asList(roundNames), fragments);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the round count, so the pager keeps every round's page instantiated,
        // not just the neighbours of the current one.
        viewPager.setOffscreenPageLimit(fragments.size());
        ((CustomTabLayout) findViewById(R.id.custom_smart_text_tab)).setViewPager(viewPager, tabItems);
    }
}
