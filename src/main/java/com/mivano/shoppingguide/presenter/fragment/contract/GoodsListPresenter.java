package com.mivano.shoppingguide.presenter.fragment.contract;

/**
 * A goods list: set up once, loaded with a request code, and told the list's first visible position.
 */
public interface GoodsListPresenter {

    void setCurrentPosition(int position);

    /**
     * Called once, before loads: wires the retry button and scrolling.
     */
    void initGoodsList();

    /**
     * 70001 is a pull to refresh; other codes show the loading layout.
     */
    void loadGoodsList(int code);
}
