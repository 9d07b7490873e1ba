/*
 * Shows one tab of a vertical goods list whose contents a DdqGoodsListPresenter fills, using this
 * fragment's views and layout manager handed over through LinearListViews getters. Floating button
 * views and counters come instead from static getters on DdqActivity. initData sets up the
 * RecyclerView, marks the views loaded and calls loadData, which starts the first fetch only when
 * the page is also visible; later visits just pass the first visible row to the presenter. Pull to
 * refresh reloads through the same presenter, and a static flag records whether a page is resumed
 * or paused.
 */
package com.mivano.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.presenter.fragment.DdqGoodsListPresenter;
import com.mivano.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.mivano.shoppingguide.ui.activity.DdqActivity;
import com.mivano.shoppingguide.ui.fragment.base.BaseFragment;
import com.mivano.shoppingguide.ui.fragment.views.LinearListViews;
import com.mivano.shoppingguide.ui.widget.BetterRecyclerView;
import com.mivano.shoppingguide.util.SpaceItemDecoration;
import com.mivano.shoppingguide.util.log.AppLogger;

public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, LinearListViews {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Created in initData and read by loadData once an adapter exists, so it must be set before
     * loadData first runs.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Set in initListeners; loadData and onRefresh both dereference it, so it must exist before
     * either is called.
     */
    private GoodsListPresenter presenter;

    /**
     * Tab type read from the typeTag argument in createView and returned by getTabIndex; stays 0
     * when the argument is absent.
     */
    private int goodsType = 0;

    private int retryCount = 0;

    // 0 while resumed, 1 while paused
    public static int pauseState = 0;

    /**
     * Keeps the type in the arguments bundle so createView can read it back, also after the system
     * recreates the fragment.
     */
    public static DdqGoodsListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("typeTag", type);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Loads only once the page is visible and its views are set up
    @Override
    protected void loadData() {
        AppLogger.log("isVisible-->" + visibleToUser);
        if (visibleToUser && loaded) {
            // Position 1 is set first and replaced below by the real first visible row when the
            // list already has an adapter.
            presenter.setCurrentPosition(1);
            // No adapter means nothing has been shown yet, so the list is built and the first load
            // requested; with a null activity nothing happens and the next call that passes the
            // guard tries again.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initGoodsList();
                    presenter.loadGoodsList(70004);
                }
            } else {
                // A revisit keeps the current list: e.g. with row 12 at the top, the presenter
                // gets 12 instead of a reload.
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        // The order matters: loadData needs the layout manager and checks loaded, and the refresh
        // listener is attached only after the first load request.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        loaded = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListeners() {
        presenter = new DdqGoodsListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getTabIndex() {
        return goodsType;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    /**
     * These floating views come from DdqActivity's static getters, not from this fragment's
     * layout.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return DdqActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return DdqActivity.getFloatBtnNumLayout();
    }

    @Override
    public TextView getCurrentNumView() {
        return DdqActivity.getCurrentNumView();
    }

    @Override
    public TextView getTotalNumView() {
        return DdqActivity.getTotalNumView();
    }


    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return DdqActivity.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // super builds the root view; binding it afterwards fills the @Bind fields that initData
        // and the getters read.
        ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Refresh passes 70001, unlike the 70004 used for the first load in loadData.
        presenter.loadGoodsList(70001);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // Arguments are only set by newInstance in the code shown, so a fragment created otherwise
        // would throw here.
        goodsType = getArguments().getInt("typeTag", 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // pauseState is static, so with several instances whichever resumed or paused last decides
        // its value.
        pauseState = 0;
        AppLogger.log("onFragment--->onResume"+pauseState);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseState = 1;
        AppLogger.log("onFragment--->onPause"+pauseState);
    }
}
