/*
 * Shows one category of goods in a two-column grid whose contents a NineNineListPresenterImpl
 * fills, given this fragment's views, grid layout manager, radio group and category tag through
 * RadioListViews getters. Floating button views come from static getters on IndexNineNineFragment.
 * initData sets up the grid, marks the views loaded and calls loadData, which starts the first
 * fetch only if the page is visible; revisits just pass the first visible row to the presenter.
 * Pull to refresh reloads through the same presenter.
 */
package com.mivano.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.presenter.fragment.NineNineListPresenterImpl;
import com.mivano.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.mivano.shoppingguide.ui.fragment.base.BaseFragment;
import com.mivano.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.mivano.shoppingguide.ui.fragment.views.RadioListViews;
import com.mivano.shoppingguide.ui.widget.BetterRecyclerView;
import com.mivano.shoppingguide.util.SpaceItemDecoration;

public class NineNineListFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, RadioListViews {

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
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Built in initData and read by loadData once an adapter exists, so it has to be set before
     * loadData's first call.
     */
    private GridLayoutManager gridLayoutManager;
    private NineNineListPresenter presenter;

    /**
     * Category handed to the presenter through getCategoryTag; keeps its empty default if the
     * argument is null or empty.
     */
    private String categoryTag = "";

    /**
     * The tag travels in the arguments bundle under categoryTag and is read back in createView.
     */
    public static NineNineListFragment newInstance(String category_tag) {
        Bundle args = new Bundle();
        args.putString("categoryTag", category_tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Loads only once the page is visible and its views are set up
    @Override
    protected void loadData() {
        if (visibleToUser && loaded) {
            presenter.setCurrentPosition(1);
            // The first visit, with no adapter yet, builds the list and loads with 70002; with a
            // null activity nothing loads and the next call that passes the guard tries again.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initGoodsList();
                    presenter.loadGoodsList(70002);
                }
            } else {
                // On a revisit the presenter gets the grid's first visible position, e.g. 6 when
                // the fourth row of two is at the top, replacing the 1 set above.
                presenter.setCurrentPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two items per row, so positions 0 and 1 share the first row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // loaded must be true before loadData, whose guard checks it; the refresh listener is
        // attached only after the first load request.
        loaded = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListeners() {
        // loadData and onRefresh dereference the presenter, so it must be created before either of
        // them runs.
        presenter = new NineNineListPresenterImpl(this);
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
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public RadioGroup getRadioGroup() {
        // Returns the bound RadioGroup, which is null again after onDestroyView unbinds.
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These floating views come from IndexNineNineFragment's static getters, not from this
        // fragment's layout.
        return IndexNineNineFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNineFragment.getFloatBtnNumLayout();
    }


    @Override
    public TextView getCurrentNumView() {
        return IndexNineNineFragment.getCurrentNumView();
    }

    @Override
    public TextView getTotalNumView() {
        return IndexNineNineFragment.getTotalNumView();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexNineNineFragment.getFloatBtnToTopLayout();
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
        // Refresh passes 70001, unlike the 70002 of the first load in loadData.
        presenter.loadGoodsList(70001);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // Arguments are non-null only when set, as newInstance does; TextUtils.isEmpty treats a
        // null string as empty, so a missing tag keeps the default.
        String categoryStr = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(categoryStr))
            categoryTag = categoryStr;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base teardown so the fragment keeps no reference to
        // destroyed views.
        ButterKnife.unbind(this);
    }
}
