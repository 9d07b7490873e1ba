/*
 * Presenter for one home category. It builds a GoodsListLoader on list "cid", keyed by the
 * category's cid and with no empty layout. Unlike the 9.9 presenter, it splits setup in two:
 * initView wires the retry button and scroll tracking, and initData wires the sort buttons. Both
 * must run before sorting works.
 */
package com.mivano.shoppingguide.presenter.fragment;

import com.mivano.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.mivano.shoppingguide.ui.fragment.views.RadioGridViews;

/**
 * The goods of one home category (its cid), with the sort buttons.
 */
public class TodayCategoryPresenterImpl implements TodayCategoryPresenter {
    private final RadioGridViews views;
    private final GoodsListLoader loader;

    public TodayCategoryPresenterImpl(RadioGridViews views) {
        this.views = views;
        // For example, cid "5" gives goods?list=cid&key=5, and the first load then adds
        // &sort=average.
        loader = new GoodsListLoader(views.getHostActivity(), views.getSwipeToLoadLayout(), views.getRecyclerView(),
                views.getFloatBtnLayout(), views.getFloatBtnNumLayout(), views.getFloatBtnToTopLayout(),
                views.getCurrentNumView(), views.getTotalNumView(), views.getErrorReloadLayout(),
                views.getLoadingLayout(), null, "cid", views.getCid());
    }

    @Override
    public void updatePosition(int position) {
        loader.setPosition(position);
    }

    @Override
    public void initView() {
        loader.init(views.getRetryButton());
    }

    @Override
    public void initData() {
        loader.initSort(views.getRadioGroup());
    }

    @Override
    public void fetchGoods(int code) {
        loader.load(code);
    }
}
