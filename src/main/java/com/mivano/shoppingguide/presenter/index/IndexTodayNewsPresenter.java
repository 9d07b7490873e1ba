package com.mivano.shoppingguide.presenter.index;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.adapter.BaseFragmentAdapter;
import com.mivano.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.mivano.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.mivano.shoppingguide.ui.fragment.base.BaseFragment;
import com.mivano.shoppingguide.ui.fragment.views.MainFragmentViews;
import com.mivano.shoppingguide.ui.widget.tablayout.TabItem;
import com.mivano.shoppingguide.util.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's data from the server: the hot-search text, a tab and a page for new arrivals and for
 * each category in the server's order, the category pop's grid, the float ad, and the error layout
 * with its reload button.
 */
public class IndexTodayNewsPresenter {
    private final MainFragmentViews views;
    /**
     * The tab names and cids of the last answer, new arrivals first (its cid is empty).
     */
    private final List<String> tabNames = new ArrayList<>();
    private final List<String> tabCids = new ArrayList<>();
    /**
     * The names and cids behind the pager. It starts empty, so the first answer with tabs always
     * builds the pager.
     */
    private String shownPages = "";

    public IndexTodayNewsPresenter(MainFragmentViews views) {
        this.views = views;
    }

    public void loadTitleData() {
        ApiClient.get(views.getHostActivity(), "index/hot_search", new ApiClient.Callback() {
            @Override
            public void onAnswer(JSONObject answer) {
                // A missing data field shows empty text. A failure leaves the title as it was.
                views.getTitleView().setText(answer.optString("data"));
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public void loadTabData() {
        ApiClient.get(views.getHostActivity(), "index/categories", new ApiClient.Callback() {
            @Override
            public void onAnswer(JSONObject answer) {
                JSONArray categories = answer.optJSONArray("data");
                if (categories == null) {
                    onFailure();
                    return;
                }
                // Hidden only once a data array has come.
                views.getErrorReloadLayout().setVisibility(View.GONE);
                // Both lists are cleared and refilled together so they stay paired by index.
                tabNames.clear();
                tabCids.clear();
                tabNames.add(views.getHostActivity().getString(R.string.today_news_arrival));
                // The new-arrivals page is built from its name alone, so its cid is left empty.
                tabCids.add("");
                for (int i = 0; i < categories.length(); i++) {
                    // optString gives empty text for a missing name or cid.
                    tabNames.add(categories.optJSONObject(i).optString("name"));
                    tabCids.add(categories.optJSONObject(i).optString("cid"));
                }
                refreshPages();
            }

            @Override
            public void onFailure() {
                views.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the pages and tabs anew from the last answer, when it differs from what the pager holds.
     */
    public void refreshPages() {
        // Names [A, B] with cids [, 3] give "[A, B][, 3]". Any change of a name, a cid or their
        // order makes a new string.
        String pages = tabNames.toString() + tabCids;
        // Nothing is built before an answer. An answer equal to what is shown keeps the pager and
        // its pages as they are.
        if (tabNames.isEmpty() || pages.equals(shownPages)) {
            return;
        }
        shownPages = pages;
        List<BaseFragment> fragments = new ArrayList<>();
        List<TabItem> tabItems = new ArrayList<>();
        for (int i = 0; i < tabNames.size(); i++) {
            // Page 0 is always new arrivals; the rest are categories in the server's order.
            fragments.add(i == 0 ? TodayNewsArrivalFragment.newInstance(tabNames.get(i))
                    : TodayCategoryFragment.newInstance(tabNames.get(i), tabCids.get(i)));
            TabItem item = new TabItem();
            item.setTitle(tabNames.get(i));
            tabItems.add(item);
        }
        // The child manager, because these pages live inside the home fragment.
        BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter(views.getFragment().getChildFragmentManager(), views.getHostActivity());
        // A copy of the names, since the adapter keeps the list it is given and the next answer
        // clears tabNames.
        pagerAdapter.setData(new ArrayList<>(tabNames), fragments);
        views.getViewPager().setAdapter(pagerAdapter);
        // The limit equals the page count, so every page and its list stay alive while tabs
        // change.
        views.getViewPager().setOffscreenPageLimit(fragments.size());
        views.getTabLayout().setViewPager(views.getViewPager(), tabItems);
    }

    /**
     * The pop's grid holds the tab names in the pager's order, so a tapped position is a page.
     */
    public void loadPopGridData() {
        // Takes the names as they are now. Called before any tab answer, it shows an empty grid,
        // and it is not updated until called again.
        views.getGridView().setAdapter(new ArrayAdapter<>(views.getHostActivity(), R.layout.item_today_pop_grid, new ArrayList<>(tabNames)));
    }

    public void initFloatAd() {
        ApiClient.get(views.getHostActivity(), "index/float_ad", new ApiClient.Callback() {
            @Override
            public void onAnswer(JSONObject answer) {
                JSONObject ad = answer.optJSONObject("data");
                // An answer without a data object hides the ad, as a failure does.
                views.getDragFloatView().setVisibility(ad == null ? View.GONE : View.VISIBLE);
                if (ad != null) {
                    views.getFloatImageView().setContentDescription(ad.optString("title"));
                }
            }

            @Override
            public void onFailure() {
                views.getDragFloatView().setVisibility(View.GONE);
            }
        });
    }

    /**
     * The error layout's reload button asks for the header and tabs again.
     */
    public void initViews() {
        views.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both requests are sent again. The error layout hides only when the tab answer
                // brings a data array.
                loadTitleData();
                loadTabData();
            }
        });
    }
}
