/*
 * Presenter for the home's new-arrivals list. It builds a GoodsListLoader on list "new" with no
 * key, loading layout or empty layout, so an answer only ends refreshing and sets the error
 * layout. The retry button is looked up inside the error layout instead of being taken from the
 * views.
 */
package com.mivano.shoppingguide.presenter.fragment;

import android.widget.Button;

import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.presenter.fragment.contract.TodayNewsArrivalPresenter;
import com.mivano.shoppingguide.ui.fragment.views.RecyclerViews;

/**
 * The home's new goods; a pull to refresh also reloads the home's header and tabs.
 */
public class TodayNewsArrivalPresenterImpl implements TodayNewsArrivalPresenter {
    private final RecyclerViews views;
    private final GoodsListLoader loader;

    public TodayNewsArrivalPresenterImpl(RecyclerViews views) {
        this.views = views;
        loader = new GoodsListLoader(views.getHostActivity(), views.getSwipeToLoadLayout(), views.getRecyclerView(),
                views.getFloatBtnLayout(), views.getFloatBtnNumLayout(), views.getFloatBtnToTopLayout(),
                views.getCurrentNumView(), views.getTotalNumView(), views.getErrorReloadLayout(),
                null, null, "new", null);
    }

    @Override
    public void updatePosition(int position) {
        loader.setPosition(position);
    }

    @Override
    public void initView() {
        // The view found under btn_error_reload is cast to Button here, so that id must belong to
        // a Button in this layout.
        loader.init((Button) views.getErrorReloadLayout().findViewById(R.id.btn_error_reload));
    }

    @Override
    public void fetchGoods(int code) {
        // isRefreshing is true during a pull, so only a pull also reloads the home's header and
        // tabs; a first load or a retry loads the list alone.
        if (views.getSwipeToLoadLayout().isRefreshing()) {
            views.refreshData();
        }
        loader.load(code);
    }
}
