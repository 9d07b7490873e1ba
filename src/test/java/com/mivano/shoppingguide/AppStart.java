/*
 * Starts the goods server on stubs/goods-data.tsv and builds MainActivity under Robolectric. It
 * then waits until the home pager and the list on its shown page have adapters, and runs the main
 * looper for a second. Finally it prints every visible, non-empty TextView in view-tree order. The
 * server is stopped in a finally block, so the port is freed even when the wait times out.
 */
package com.mivano.shoppingguide;

import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.ui.activity.MainActivity;

import goodsserver.GoodsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The README's start, not a test: the goods server from stubs/ on its data, then the launcher
 * activity under Robolectric (the app's host here); prints the texts that the home shows on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        GoodsServer server = AppTestSupport.startServer(new File("stubs/goods-data.tsv"));
        try {
            // setup() takes the activity through create, start, resume and visible, so its views
            // exist and its first requests have been sent.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
            // findViewById on the pager also searches its page views, so this condition holds once
            // the first page's list has an adapter.
            AppTestSupport.waitUntil(() -> pager.getAdapter() != null
                    && ((RecyclerView) pager.findViewById(R.id.swipe_target)).getAdapter() != null);
            AppTestSupport.idle();
            System.out.println("The home shows:");
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // Skips hidden views and whole subtrees with no area on screen, such as pager pages that
        // lie off screen.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // The recursion is depth-first, so texts are printed in the order of the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
