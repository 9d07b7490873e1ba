package com.mivano.shoppingguide.presenter.fragment.contract;

/**
 * The new-arrivals goods list of the home.
 */
public interface TodayNewsArrivalPresenter {

    /**
     * Takes the first visible position; 1 and below hide the float button.
     */
    void updatePosition(int position);

    void initView();

    void fetchGoods(int code);
}
