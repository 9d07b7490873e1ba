/*
 * Builds a two-page tabbed pager. initData adds a tab indicator to the tab frame and creates one
 * NineNineListFragment from each of the first two names in R.array.nine_nine_tab_name. It then
 * passes the names and pages to a BaseFragmentAdapter and links the CustomTabLayout to the pager.
 * createView stores the float button views in static fields, which static getters expose without
 * needing an instance.
 */
package com.mivano.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.adapter.BaseFragmentAdapter;
import com.mivano.shoppingguide.ui.fragment.NineNineListFragment;
import com.mivano.shoppingguide.ui.fragment.base.BaseFragment;
import com.mivano.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.mivano.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Each createView overwrites these static fields with the children of the newest view.
     */
    private static RelativeLayout floatBtnLayout;
    private static TextView currentNumView;
    private static TextView totalNumView;
    private static LinearLayout floatBtnToTopLayout;
    private static LinearLayout floatBtnNumLayout;
    private String[] tabNames;
    private List<TabItem> tabItems = new ArrayList<>();
    private CustomTabLayout tabLayout;
    private BaseFragmentAdapter pagerAdapter;
    private List<BaseFragment> fragments = new ArrayList<>();

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getCurrentNumView() {
        return currentNumView;
    }

    public static TextView getTotalNumView() {
        return totalNumView;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    /**
     * Stores param under the argument key "tag". Unlike constructor values, arguments are kept
     * when the fragment is re-created.
     */
    public static IndexNineNineFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("tag", param);
        IndexNineNineFragment f = new IndexNineNineFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // The indicator layout must be added to the tab frame first, because custom_smart_text_tab
        // is only found once it is in the frame.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // The array needs at least two names, or indexing tabNames[1] throws.
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // Uses the child fragment manager, so the pages follow this fragment's lifecycle rather
        // than the activity's.
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), activity);
        List<String> names = Arrays.asList(tabNames);
        pagerAdapter.setData(names, fragments);
        viewpager.setAdapter(pagerAdapter);
        for (String s : names) {
            TabItem item = new TabItem();
            item.setTitle(s);
            tabItems.add(item);
        }
        // Receives the pager only after its adapter is set, along with the tab items built from
        // the same names in the same order as the pages.
        tabLayout.setViewPager(viewpager, tabItems);
        // With only two pages, a limit of 2 keeps both list fragments alive while the user
        // switches between them.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void initListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        // These lookups go straight to rootView right after inflation, because ButterKnife binding
        // runs later in the base onCreateView.
        currentNumView = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumView = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
