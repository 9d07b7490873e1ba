/*
 * Tests the goods lists: the home's new-arrivals grid and its pull to refresh, a category list's
 * sort buttons, and the tabs of the 9.9 page. It also covers the float button over a scrolled
 * list, and the loading and error views while the server is down. Each test starts from the data
 * of AppTestSupport and, where it needs to, rewrites that data or stops the server.
 */
package com.mivano.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.mivano.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class GoodsListTest extends AppTestSupport {
    /**
     * Every goods line tagged new, in data order: the two named goods, then the ten filler items.
     */
    private static final List<String> NEW_GOODS = Arrays.asList("Red dress", "Phone case", "Item 1", "Item 2",
            "Item 3", "Item 4", "Item 5", "Item 6", "Item 7", "Item 8", "Item 9", "Item 10");

    /**
     * Takes the list's four expected orders. The default order is checked first and again last,
     * after the other buttons, to prove that it comes back.
     */
    private static void checkSortOrders(Fragment page, List<String> average, List<String> latest,
                                        List<String> sales, List<String> price) throws Exception {
        RecyclerView list = list(page);
        waitUntil(() -> average.equals(titles(list)));
        int[] buttons = {R.id.rbt_order_by_latest, R.id.rbt_order_by_sell, R.id.rbt_order_by_price, R.id.rbt_order_by_average};
        // Buttons and orders pair up by index, and average comes last so the list ends in the
        // order it began with.
        List<?>[] orders = {latest, sales, price, average};
        for (int i = 0; i < buttons.length; i++) {
            page.getView().findViewById(buttons[i]).performClick();
            List<?> order = orders[i];
            waitUntil(() -> order.equals(titles(list)));
        }
    }

    @Test
    public void newArrivalsListAndPullToRefreshReloadsItAndTheHeader() throws Exception {
        launchWithTabs();
        Fragment page = page(home.getViewPager(), 0);
        waitUntil(() -> NEW_GOODS.equals(titles(list(page))));
        // A span count of two means the new-arrivals list is a two-column grid.
        assertEquals(2, ((android.support.v7.widget.GridLayoutManager) list(page).getLayoutManager()).getSpanCount());

        // Changes both the hot word and a goods title, so the test sees the change only if the
        // header and the list are both requested again.
        writeData(data().replace("Summer dresses", "Winter coats").replace("Red dress", "Blue dress"));
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.getView().findViewById(R.id.swipeToLoadLayout);
        pullDown(swipe);
        // The pull starts a refresh at once; the new data arrives later, during the looper waits
        // below.
        assertTrue(swipe.isRefreshing());
        waitUntil(() -> "Blue dress".equals(titles(list(page)).get(0)));
        waitUntil(() -> home.getTitleView().getText().toString().equals("Winter coats"));
        // Refreshing has ended once the new data has loaded.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void categoryListSortButtonsReorderIt() throws Exception {
        launchWithTabs();
        // Tab 1 is category 11, whose goods in data order are Red dress, Socks and Hat.
        clickTab(home.getTabLayout(), 1);
        // Expected orders: latest by the fourth number (Hat 9, Red dress 5, Socks 3), sales by the
        // third (Socks 900, Red dress 120, Hat 50), and price by the first (Socks 5.5, Hat 15, Red
        // dress 39.9).
        checkSortOrders(page(home.getViewPager(), 1),
                Arrays.asList("Red dress", "Socks", "Hat"),
                Arrays.asList("Hat", "Red dress", "Socks"),
                Arrays.asList("Socks", "Red dress", "Hat"),
                Arrays.asList("Socks", "Hat", "Red dress"));
    }

    @Test
    public void nineNinePageHasATabListPerTabName() throws Exception {
        launch();
        activity.findViewById(R.id.rbt_index_nine_nine).performClick();
        idle();
        View nine = indexPage(IndexNineNineFragment.class).getView();
        View tabLayout = nine.findViewById(R.id.custom_smart_text_tab);
        // The tab names match the nine: tags in the data, in the order they first appear.
        assertEquals(Arrays.asList("Under 9.9", "Under 19.9"), tabNames(tabLayout));
        ViewPager pager = (ViewPager) nine.findViewById(R.id.viewpager);
        List<String> firstTab = Arrays.asList("Phone case", "Socks");
        // With these two goods, latest keeps data order (7 before 3), while sales (900 over 500)
        // and price (5.5 under 9.9) both put Socks first.
        checkSortOrders(page(pager, 0), firstTab, firstTab, Arrays.asList("Socks", "Phone case"), Arrays.asList("Socks", "Phone case"));
        clickTab(tabLayout, 1);
        // Hat is the only goods tagged Under 19.9.
        waitUntil(() -> Arrays.asList("Hat").equals(titles(list(page(pager, 1)))));
    }

    @Test
    public void floatButtonShowsPositionWhileScrollingAndScrollsToTop() throws Exception {
        launchWithTabs();
        RecyclerView list = list(page(home.getViewPager(), 0));
        waitUntil(() -> NEW_GOODS.equals(titles(list)));
        idle();
        View floatButton = IndexTodayNewsFragment.getFloatBtnLayout();
        View number = IndexTodayNewsFragment.getFloatBtnNumLayout();
        View toTop = IndexTodayNewsFragment.getFloatBtnToTopLayout();
        assertFalse(shown(floatButton));

        // A jump scroll completes at once; after idle, the float button shows in its to-top form.
        list.scrollBy(0, 1000);
        idle();
        assertTrue(shown(floatButton));
        assertTrue(shown(toTop));
        // Right after a smooth scroll starts, with no looper run in between, the button shows the
        // position count instead.
        list.smoothScrollBy(0, 200);
        assertTrue(shown(number));
        assertFalse(shown(toTop));
        int last = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
        // The count is the last visible position plus one, out of 12 goods in all.
        assertEquals(String.valueOf(last + 1), IndexTodayNewsFragment.getCurrentNumView().getText().toString());
        assertEquals("12", IndexTodayNewsFragment.getTotalNumView().getText().toString());
        // Once the scroll has settled, the button returns to its to-top form.
        idle();
        assertTrue(shown(toTop));
        assertFalse(shown(number));

        // Tapping scrolls the list back to the top and hides the button.
        floatButton.performClick();
        idle();
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertFalse(shown(floatButton));
    }

    @Test
    public void listShowsLoadingThenErrorAndReloads() throws Exception {
        launchWithTabs();
        // Stopped after the tabs have loaded, so only the category page's request fails.
        server.stop();
        clickTab(home.getTabLayout(), 1);
        View page = page(home.getViewPager(), 1).getView();
        View loading = page.findViewById(R.id.linear_loading);
        View error = page.findViewById(R.id.linear_error_reload);
        // The loading view shows at once, before any looper run lets the failure arrive.
        assertTrue(shown(loading));
        waitUntil(() -> shown(error));
        assertFalse(shown(loading));
        assertTrue(page.findViewById(R.id.tv_error_reminder).isShown());

        // Restarts on the same data file and port; the reload button then requests the page again.
        server = startServer(dataFile);
        page.findViewById(R.id.btn_error_reload).performClick();
        waitUntil(() -> Arrays.asList("Red dress", "Socks", "Hat").equals(titles(list(page(home.getViewPager(), 1)))));
        assertFalse(shown(error));
    }
}
