package com.mivano.shoppingguide.presenter.fragment.contract;

/**
 * The goods list of one 9.9 tab.
 */
public interface NineNineListPresenter extends GoodsListPresenter {
}
