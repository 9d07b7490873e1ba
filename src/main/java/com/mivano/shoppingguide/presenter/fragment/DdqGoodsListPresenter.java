/*
 * Presenter for one DDQ round's list. It builds a GoodsListLoader from the views' widgets, with
 * list "ddq" and the tab index as key, and passes every contract call on to it. initGoodsList must
 * run first so that the retry button and scroll tracking are wired. There is no sort group here,
 * and of the presenters shown, only this one passes an empty layout.
 */
package com.mivano.shoppingguide.presenter.fragment;

import com.mivano.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.mivano.shoppingguide.ui.fragment.views.LinearListViews;

/**
 * The goods of one DDQ round (its tab index); a round with no goods shows the empty layout.
 */
public class DdqGoodsListPresenter implements GoodsListPresenter {
    private final LinearListViews views;
    private final GoodsListLoader loader;

    public DdqGoodsListPresenter(LinearListViews views) {
        this.views = views;
        // The tab index becomes the key as text; for example, tab 2 asks for goods?list=ddq&key=2,
        // and load adds &sort=average.
        loader = new GoodsListLoader(views.getHostActivity(), views.getSwipeToLoadLayout(), views.getRecyclerView(),
                views.getFloatBtnLayout(), views.getFloatBtnNumLayout(), views.getFloatBtnToTopLayout(),
                views.getCurrentNumView(), views.getTotalNumView(), views.getErrorReloadLayout(),
                views.getLoadingLayout(), views.getEmptyLayout(), "ddq", String.valueOf(views.getTabIndex()));
    }

    @Override
    public void setCurrentPosition(int position) {
        loader.setPosition(position);
    }

    @Override
    public void initGoodsList() {
        loader.init(views.getRetryButton());
    }

    @Override
    public void loadGoodsList(int code) {
        loader.load(code);
    }
}
