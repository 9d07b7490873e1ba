/*
 * Tests the DDQ home page, the broadcast page and the round screen. The round screen is built from
 * the intent that the DDQ page's title starts. The test then checks the round tabs, a one-column
 * list per round and the empty view of a round with no goods. It also checks that the first
 * round's list still shows its goods after switching away and back.
 */
package com.mivano.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.ui.activity.DdqActivity;
import com.mivano.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.mivano.shoppingguide.ui.fragment.index.IndexDdqFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class DdqTest extends AppTestSupport {

    @Test
    public void ddqPageAndBroadcastCardShow() throws Exception {
        launch();
        activity.findViewById(R.id.rbt_index_ddq).performClick();
        idle();
        assertTrue(indexPage(IndexDdqFragment.class).getView().findViewById(R.id.linear_title_ddq_to_ytd).isShown());
        activity.findViewById(R.id.rbt_index_broadcast).performClick();
        idle();
        ProgressBar bar = (ProgressBar) indexPage(IndexBroadcastFragment.class).getView().findViewById(R.id.bar_ProgressBar);
        // Waits instead of asserting, because the progress value arrives through main-looper work.
        waitUntil(() -> bar.getProgress() == 48);
        assertTrue(bar.isShown());
    }

    @Test
    public void roundsHaveATabAndAOneColumnListEachAndAnEmptyRoundSaysSo() throws Exception {
        launch();
        activity.findViewById(R.id.rbt_index_ddq).performClick();
        idle();
        indexPage(IndexDdqFragment.class).getView().findViewById(R.id.linear_title_ddq_to_tmr).performClick();
        // Robolectric records started activities instead of launching them, so the test reads the
        // next intent and builds that activity itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DdqActivity.class.getName(), intent.getComponent().getClassName());
        DdqActivity rounds = Robolectric.buildActivity(DdqActivity.class, intent).setup().get();
        View tabLayout = rounds.findViewById(R.id.custom_smart_text_tab);
        assertEquals(Arrays.asList("10:00", "15:00", "20:00"), tabNames(tabLayout));

        ViewPager pager = (ViewPager) rounds.findViewById(R.id.viewpager);
        RecyclerView list = list(page(pager, 0));
        // Round 0 holds the goods tagged ddq:0, in data order: Red dress and Phone case.
        waitUntil(() -> Arrays.asList("Red dress", "Phone case").equals(titles(list)));
        // Round lists are not grids, unlike the two-column lists of the home tabs.
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertFalse(shown(page(pager, 0).getView().findViewById(R.id.relative_empty_base)));

        clickTab(tabLayout, 2);
        View empty = page(pager, 2).getView().findViewById(R.id.relative_empty_base);
        // No goods are tagged ddq:2, so round 2 shows its empty view and its adapter holds 0
        // items.
        waitUntil(() -> shown(empty));
        assertEquals(0, list(page(pager, 2)).getAdapter().getItemCount());
        // Lets the scroll to round 2 finish and the pager let far pages go, so the return to round
        // 0 below is checked after that.
        drawFrames(pager);
        clickTab(tabLayout, 0);
        waitUntil(() -> Arrays.asList("Red dress", "Phone case").equals(titles(list(page(pager, 0)))));
    }
}
