package com.mivano.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.adapter.GoodsListAdapter;
import com.mivano.shoppingguide.util.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The work that the goods-list presenters share, on the views each of them is handed: loads the
 * list from the server in the order of the chosen sort button, ends refreshing, shows the loading,
 * error and empty layouts, and drives the float button (hidden at the top, "current/total" while
 * scrolling, the to-top mark at rest; a tap scrolls the list to its top).
 */
public class GoodsListLoader {
    /**
     * The code of a pull to refresh; the other codes are first loads, which show the loading layout.
     */
    private static final int CODE_REFRESH = 70001;

    private final Activity activity;
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final RecyclerView recyclerView;
    private final View floatBtnLayout;
    private final View floatBtnNumLayout;
    private final View floatBtnToTopLayout;
    private final TextView currentNumView;
    private final TextView totalNumView;
    private final View errorLayout;
    private final View loadingLayout;
    private final View emptyLayout;
    private final String request;
    /**
     * Starts at "average", the order with no button pressed. Each loader keeps its own sort.
     */
    private String sort = "average";
    /**
     * Reused by retry and by sort changes. It is 0 before any load, which counts as a first load.
     */
    private int lastCode;

    /**
     * A single listener, so setPosition can set it on every scroll step without making a new one.
     */
    private final View.OnClickListener toTopListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            recyclerView.scrollToPosition(0);
        }
    };

    /**
     * @param list          the server's list: new, cid, nine or ddq
     * @param key           the cid, 9.9 tab or round of that list; null for new
     * @param loadingLayout null where the page has none, as emptyLayout
     */
    public GoodsListLoader(Activity activity, SwipeToLoadLayout swipeToLoadLayout, RecyclerView recyclerView,
                           View floatBtnLayout, View floatBtnNumLayout, View floatBtnToTopLayout,
                           TextView currentNumView, TextView totalNumView, View errorLayout,
                           View loadingLayout, View emptyLayout, String list, String key) {
        this.activity = activity;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.recyclerView = recyclerView;
        this.floatBtnLayout = floatBtnLayout;
        this.floatBtnNumLayout = floatBtnNumLayout;
        this.floatBtnToTopLayout = floatBtnToTopLayout;
        this.currentNumView = currentNumView;
        this.totalNumView = totalNumView;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.emptyLayout = emptyLayout;
        // For example, list "ddq" and key "2" give "goods?list=ddq&key=2". A null key drops the
        // key parameter.
        this.request = "goods?list=" + list + (key == null ? "" : "&key=" + Uri.encode(key));
    }

    /**
     * The reload button asks again; the float button follows the list's scrolling.
     */
    public void init(Button retryButton) {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                load(lastCode);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // At rest the to-top mark shows; while dragging or settling the "current/total"
                // count shows.
                boolean atRest = newState == RecyclerView.SCROLL_STATE_IDLE;
                floatBtnNumLayout.setVisibility(atRest ? View.GONE : View.VISIBLE);
                floatBtnToTopLayout.setVisibility(atRest ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, so visibility and counts follow the list as it moves.
                setPosition(layoutManager().findFirstVisibleItemPosition());
            }
        });
    }

    /**
     * The four sort buttons reload the list in their order: average, latest, sales, price.
     */
    public void initSort(RadioGroup radioGroup) {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, including -1 when the group is cleared, falls back to "average".
                sort = checkedId == R.id.rbt_order_by_latest ? "latest"
                        : checkedId == R.id.rbt_order_by_sell ? "sales"
                        : checkedId == R.id.rbt_order_by_price ? "price" : "average";
                // Reuses the last code, so a sort change after a pull to refresh does not show the
                // loading layout.
                load(lastCode);
            }
        });
    }

    /**
     * Shows the float button for this list, whose first visible position is given; 1 and below
     * count as the top. The float button may be shared by several lists, so its tap is taken here.
     */
    public void setPosition(int position) {
        // First visible 0 or 1 hides the button; 2 and above show it.
        floatBtnLayout.setVisibility(position > 1 ? View.VISIBLE : View.GONE);
        // Counts up to the last visible row: with rows 0 to 9 on screen this shows "10".
        currentNumView.setText(String.valueOf(layoutManager().findLastVisibleItemPosition() + 1));
        // Before the first answer there is no adapter, and the total shows 0.
        totalNumView.setText(String.valueOf(recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount()));
        // Set again on each call because the float button may be shared. The list that last
        // reported its position gets the tap.
        floatBtnLayout.setOnClickListener(toTopListener);
    }

    public void load(int code) {
        lastCode = code;
        // Only first loads show the loading layout; a pull shows the refresh header instead.
        if (code != CODE_REFRESH && loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        // The sort is appended on each call, so a changed sort takes effect on the very next load.
        ApiClient.get(activity, request + "&sort=" + sort, new ApiClient.Callback() {
            @Override
            public void onAnswer(JSONObject answer) {
                JSONArray goods = answer.optJSONArray("data");
                // An answer without a data array is handled as a failure: the error layout shows
                // and the old list stays.
                if (goods == null) {
                    onFailure();
                    return;
                }
                finishLoading(false);
                // Replaced on each answer, so the float button's total follows the new array.
                recyclerView.setAdapter(new GoodsListAdapter(goods));
                if (emptyLayout != null) {
                    // Shown only for an array with no entries.
                    emptyLayout.setVisibility(goods.length() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure() {
                finishLoading(true);
            }
        });
    }

    private void finishLoading(boolean failed) {
        // Ends the refresh on both outcomes, so the refresh header does not stay after a reply.
        swipeToLoadLayout.setRefreshing(false);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        // On failure the old list stays under the error layout.
        errorLayout.setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    private LinearLayoutManager layoutManager() {
        // The list must use a LinearLayoutManager; any other manager throws here.
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }
}
