/*
 * Tests the home screen: switching pages with the bottom bar, back finishing the activity, and the
 * header's hot search word and search link. It also covers the tabs and pages built from the
 * server's categories, the category pop-up, the floating ad, and the error view while the server
 * is down. Each test starts from the data of AppTestSupport.
 */
package com.mivano.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.ui.activity.GoodsSearchActivity;
import com.mivano.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.mivano.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.mivano.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.mivano.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.mivano.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.mivano.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;

import java.util.Arrays;

public class HomeTest extends AppTestSupport {

    @Test
    public void startShowsHomeAndBottomBarSwitchesPagesAndBackFinishes() throws Exception {
        launchWithTabs();
        assertTrue(home.isVisible());
        // Buttons and page types pair up by index. The loop ends on the home button, so the home
        // page is left and then returned to.
        int[] buttons = {R.id.rbt_index_nine_nine, R.id.rbt_index_ddq, R.id.rbt_index_broadcast, R.id.rbt_index_today};
        Class<?>[] pages = {IndexNineNineFragment.class, IndexDdqFragment.class, IndexBroadcastFragment.class, IndexTodayNewsFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            idle();
            for (Class<?> page : pages) {
                Fragment fragment = indexPage(page);
                // After each press, only the matching fragment may be visible. A fragment that is
                // absent counts as not visible.
                assertEquals(page.getSimpleName(), page == pages[i], fragment != null && fragment.isVisible());
            }
        }
        // On the home page with no pop-up open, back finishes the activity.
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerShowsHotSearchAndSearchBarOpensSearch() throws Exception {
        launch();
        // Summer dresses is the hot line in the data.
        waitUntil(() -> home.getTitleView().getText().toString().equals("Summer dresses"));
        home.getView().findViewById(R.id.linear_title_today_search).performClick();
        assertEquals(GoodsSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsAndPagesFollowTheServersCategories() throws Exception {
        launchWithTabs();
        // A fixed first tab followed by the four categories of the data, in order.
        assertEquals(Arrays.asList("New arrivals", "Women", "Digital", "Garden", "Sports"), tabNames(home.getTabLayout()));
        ViewPager pager = home.getViewPager();
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(page(pager, 0) instanceof TodayNewsArrivalFragment);
        // The page at index n+1 carries the cid of the nth category: 11 for Women and 12 for
        // Digital.
        assertEquals("11", ((TodayCategoryFragment) page(pager, 1)).getCid());
        clickTab(home.getTabLayout(), 2);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("12", ((TodayCategoryFragment) page(pager, 2)).getCid());
        // Jumps to the last tab and draws frames so the pager lets page 0 go; tab 0 must then show
        // its goods again.
        clickTab(home.getTabLayout(), 4);
        drawFrames(pager);
        clickTab(home.getTabLayout(), 0);
        waitUntil(() -> String.valueOf(titles(list(page(pager, 0)))).contains("Red dress"));
    }

    @Test
    public void categoryPopSelectsAPageAndClosesByTapCloseAreaOrBack() throws Exception {
        launchWithTabs();
        View deploy = home.getView().findViewById(R.id.linear_today_deploy);
        View pop = home.getView().findViewById(R.id.layout_today_pop);
        GridView grid = home.getGridView();

        deploy.performClick();
        idle();
        assertTrue(pop.isShown());
        // Grid entry 2 is Digital, the same category as tab 2.
        assertEquals("Digital", grid.getAdapter().getItem(2));
        // Clicking grid entry 2 selects pager page 2 and closes the pop-up.
        grid.performItemClick(null, 2, 2);
        idle();
        assertEquals(2, home.getViewPager().getCurrentItem());
        assertFalse(shown(pop));

        deploy.performClick();
        idle();
        home.getView().findViewById(R.id.view_pop_close).performClick();
        idle();
        assertFalse(shown(pop));

        deploy.performClick();
        idle();
        assertTrue(pop.isShown());
        // Back closes the pop-up and is consumed, so the activity stays open.
        assertTrue(pressBack());
        idle();
        assertFalse(shown(pop));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void floatAdShowsOnlyWhenOfferedAndDrags() throws Exception {
        launch();
        View ad = home.getDragFloatView();
        waitUntil(() -> shown(ad));
        float x = ad.getTranslationX();
        // A drag from (10, 10) to (-50, 30), which must change the ad's horizontal translation.
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, -50, 30, 0));
        assertNotEquals(x, ad.getTranslationX(), 0.1f);

        // With the ad line removed and after a fresh launch, the float ad stays hidden.
        writeData(data().replace("ad\tBig sale\n", ""));
        // Builds a second MainActivity, which replaces both activity and home.
        launchWithTabs();
        idle();
        assertFalse(shown(home.getDragFloatView()));
    }

    @Test
    public void homeShowsErrorWhenServerFailsAndReloads() throws Exception {
        // Stopped before launch, so the home's first request fails.
        server.stop();
        launch();
        View error = home.getErrorReloadLayout();
        waitUntil(() -> shown(error));
        server = startServer(dataFile);
        error.findViewById(R.id.btn_error_reload).performClick();
        waitUntil(() -> home.getViewPager().getAdapter() != null);
        assertFalse(shown(error));
        // Five pages: new arrivals plus the four categories.
        assertEquals(5, home.getViewPager().getAdapter().getCount());
    }
}
