package com.mivano.shoppingguide.presenter.fragment.contract;

/**
 * The goods list of one home category, with its sort buttons.
 */
public interface TodayCategoryPresenter {

    void updatePosition(int position);

    void initView();

    void initData();

    /**
     * 70001 is a pull to refresh; other codes show the loading layout.
     */
    void fetchGoods(int code);
}
