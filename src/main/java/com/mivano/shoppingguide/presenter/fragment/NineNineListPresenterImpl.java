/*
 * Presenter for one 9.9 tab. It builds a GoodsListLoader on list "nine", keyed by the view's
 * category tag and with no empty layout, and passes every contract call on to it. initGoodsList
 * wires the retry button and scroll tracking first, then the sort group; a sort change reloads
 * with the code of the last load.
 */
package com.mivano.shoppingguide.presenter.fragment;

import com.mivano.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.mivano.shoppingguide.ui.fragment.views.RadioListViews;

/**
 * The 9.9 goods of one tab (its name), with the sort buttons.
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {
    private final RadioListViews views;
    private final GoodsListLoader loader;

    public NineNineListPresenterImpl(RadioListViews views) {
        this.views = views;
        loader = new GoodsListLoader(views.getHostActivity(), views.getSwipeToLoadLayout(), views.getRecyclerView(),
                views.getFloatBtnLayout(), views.getFloatBtnNumLayout(), views.getFloatBtnToTopLayout(),
                views.getCurrentNumView(), views.getTotalNumView(), views.getErrorReloadLayout(),
                views.getLoadingLayout(), null, "nine", views.getCategoryTag());
    }

    @Override
    public void setCurrentPosition(int position) {
        loader.setPosition(position);
    }

    @Override
    public void initGoodsList() {
        loader.init(views.getRetryButton());
        // Without this call the sort buttons do nothing, and every request keeps the default
        // average order.
        loader.initSort(views.getRadioGroup());
    }

    @Override
    public void loadGoodsList(int code) {
        loader.load(code);
    }
}
