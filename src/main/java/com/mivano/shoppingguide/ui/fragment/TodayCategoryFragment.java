/*
 * Shows a two-column grid of goods for one category id, with pull-to-refresh, order buttons, and
 * error and loading panels. A presenter does the data work and reads these views back through the
 * RadioGridViews getters. createView inflates the layout and takes the cid from the arguments,
 * onCreateView binds the views, and initData sets up the grid, marks the fragment loaded, and
 * calls loadData. loadData acts only when the fragment is both visible and loaded. On the first
 * pass it starts the presenter's setup and fetch, and on later passes it only reports the scroll
 * position. The floating-button and cut-line views are static ones shared with the new-arrivals
 * tab through IndexTodayNewsFragment.
 */
package com.mivano.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.presenter.fragment.TodayCategoryPresenterImpl;
import com.mivano.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.mivano.shoppingguide.ui.fragment.views.RadioGridViews;
import com.mivano.shoppingguide.ui.fragment.base.BaseFragment;
import com.mivano.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.mivano.shoppingguide.ui.widget.BetterRecyclerView;
import com.mivano.shoppingguide.util.SpaceItemDecoration;

public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, RadioGridViews {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;

    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;

    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;

    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;

    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;

    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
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
    /**
     * Created in initData, so getLayoutManager returns null before that has run.
     */
    private GridLayoutManager layoutManager;
    /**
     * Created in initListeners. It must exist before loadData passes its guard, or the calls there
     * fail.
     */
    private TodayCategoryPresenter presenter;
    /**
     * Never attached; the shared views come from IndexTodayNewsFragment's static getters.
     */
    IndexTodayNewsFragment indexNewsFragment = new IndexTodayNewsFragment();
    /**
     * Stays empty unless the arguments carry a non-empty cid.
     */
    private String cid = "";

    /**
     * @param cid 首页新品页面传入id
     */
    public static TodayCategoryFragment newInstance(String tag, String cid) {
        // Only cid is stored in the arguments, and createView reads it back under the same "cid"
        // key.
        Bundle args = new Bundle();
        args.putString("cid", cid);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // loaded is set only in initData, so a visibility change that comes before the grid is set
        // up does nothing here. initData's own call to loadData then covers that case.
        if (visibleToUser && loaded) {
            // The position is set to 1 first, and the else branch below overwrites it when the
            // list already has content.
            presenter.updatePosition(1);
            // A missing adapter marks the first load for this view. The presenter's setup and
            // first fetch run only then, which keeps repeated visibility changes from fetching
            // again.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initView();
                presenter.initData();
                // The first load passes 70002, while pull-to-refresh passes 70001.
                presenter.fetchGoods(70002);
            } else {
                // Returning to the tab reports where the grid is scrolled instead of starting over
                // from the top.
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two items per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        // Here the refresh listener is attached before the first load, unlike the new-arrivals
        // tab.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // This must come before loadData, because its guard returns at once while loaded is false.
        loaded = true;
        loadData();
    }

    @Override
    public void initListeners() {
        // The presenter receives this fragment as its view and reaches the widgets through the
        // getters below.
        presenter = new TodayCategoryPresenterImpl(this);
    }

    @Override
    public void onItemClick(int position) {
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
    public String getCid() {
        return cid;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    // The following views are shared ones held by IndexTodayNewsFragment
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getCurrentNumView() {
        return IndexTodayNewsFragment.getCurrentNumView();
    }

    @Override
    public TextView getTotalNumView() {
        return IndexTodayNewsFragment.getTotalNumView();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public LinearLayout getOrderLayout() {
        return linearOrder;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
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
    public View getCutLineView() {
        return IndexTodayNewsFragment.getCutLineView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes after super, because the fields are filled from the view it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the base teardown; loadData then waits for initData to bind
        // them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 70001, and the first load passes 70002.
        presenter.fetchGoods(70001);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This needs arguments, as newInstance sets them. TextUtils.isEmpty treats both null and
        // "" as empty, so either one keeps the default cid.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        String tab_cid = getArguments().getString("cid");
        if (!TextUtils.isEmpty(tab_cid)) {
            cid = tab_cid;
        }
        // Logs the cid that will be used, including the empty default.
        Log.e("tabName------------>>>", "cid" + cid);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
