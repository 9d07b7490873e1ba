/*
 * Shows newly listed goods in a two-column grid with pull-to-refresh and an error panel, and a
 * presenter reads the views back through the RecyclerViews getters. initListeners creates the
 * presenter. initData sets up the grid, marks the fragment loaded, calls loadData and then
 * attaches the refresh listener. loadData runs the presenter's setup and first fetch only when no
 * adapter is present yet. Otherwise it reports the first visible position. Floating-button views,
 * the cut line and refreshData go to static members of IndexTodayNewsFragment.
 */
package com.mivano.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.presenter.fragment.TodayNewsArrivalPresenterImpl;
import com.mivano.shoppingguide.presenter.fragment.contract.TodayNewsArrivalPresenter;
import com.mivano.shoppingguide.ui.fragment.views.RecyclerViews;
import com.mivano.shoppingguide.ui.fragment.base.BaseFragment;
import com.mivano.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.mivano.shoppingguide.util.SpaceItemDecoration;

/**
 * 首页新品上架
 */
public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, RecyclerViews {
    /**
     * Created in initListeners, and it must exist before loadData passes its guard.
     */
    private TodayNewsArrivalPresenter presenter;
    /**
     * Stays null until initData has run.
     */
    private GridLayoutManager layoutManager;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    public static TodayNewsArrivalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag goes into the arguments under "tag", and createView here does not read it back.
        args.putString("tag", tag);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Visibility changes that come before initData sets loaded do nothing, because initData
        // calls loadData itself once the grid is ready.
        if (visibleToUser && loaded) {
            presenter.updatePosition(1);
            // No adapter means this view has not been filled yet, so setup and the first fetch run
            // once per view.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initView();
                // The first load and pull-to-refresh both pass 60003.
                presenter.fetchGoods(60003);
            } else {
                // Reports the current scroll position and replaces the 1 set above.
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        // Puts spacing between grid items, using 10001 where the category tab uses 10003, with 8
        // in both.
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        loaded = true;
        loadData();
        // This is attached after loadData, so it takes effect whether or not loadData's guard let
        // the fetch run.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListeners() {
        // The presenter takes this fragment as its view.
        presenter = new TodayNewsArrivalPresenterImpl(this);
    }

    /**
     * The pager and item-click callbacks are empty here.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    // The following views are shared ones held by IndexTodayNewsFragment
    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These are static calls on IndexTodayNewsFragment, as in the category tab.
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getCurrentNumView() {
        return IndexTodayNewsFragment.getCurrentNumView();
    }

    @Override
    public TextView getTotalNumView() {
        return IndexTodayNewsFragment.getTotalNumView();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }


    @Override
    public View getCutLineView() {
        return IndexTodayNewsFragment.getCutLineView();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void refreshData() {
        // Forwards to IndexTodayNewsFragment's static refresh, so the presenter's refresh request
        // reaches the parent screen and not this tab alone.
        IndexTodayNewsFragment.refreshData();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super so the fields come from the view it returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and clears the bound fields. loadData then waits for
        // initData to bind them again.
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {
        // A refresh fetches with the same 60003 as the first load.
        presenter.fetchGoods(60003);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the category tab, no argument is read here.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
