/*
 * Base class for the app's Robolectric tests. Before each test it writes data() to a fresh temp
 * file and starts the goods server on the port of api_base_url; after each test it stops the
 * server. Tests rewrite the file with writeData and then reload to see the changed data. launch
 * builds MainActivity and finds the home fragment. The static helpers run the main looper, read
 * tab names and list titles, and click, pull and draw views. Main-looper time moves only while a
 * helper such as waitUntil or idle runs it.
 */
package com.mivano.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.adapter.BaseFragmentAdapter;
import com.mivano.shoppingguide.ui.activity.MainActivity;
import com.mivano.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import goodsserver.GoodsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the goods server from stubs/ on the app's port, on data each test can change, and helps a
 * test act on the app's views as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /**
     * The temp file the server is started on. It is deleted when the JVM exits.
     */
    protected File dataFile;
    /**
     * Replaced when a test restarts the server, so stopServer stops the latest one.
     */
    protected GoodsServer server;

    protected MainActivity activity;
    /**
     * The home fragment of the bottom bar. Tests reach its pager, tabs and float views through it.
     */
    protected IndexTodayNewsFragment home;

    protected void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Null if no IndexTodayNewsFragment is in the fragment manager yet.
        home = (IndexTodayNewsFragment) indexPage(IndexTodayNewsFragment.class);
    }

    protected Fragment indexPage(Class<?> type) {
        // Searches only the activity's top-level fragments and returns the first instance of the
        // type, or null when none matches.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    protected void launchWithTabs() throws Exception {
        launch();
        // The tab pages exist only after the home has loaded its categories and given the pager an
        // adapter.
        waitUntil(() -> home.getViewPager().getAdapter() != null);
    }

    protected static List<String> tabNames(View tabLayout) {
        // Child 0 of a CustomTabLayout is the LinearLayout that holds one TextView per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tabLayout).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return names;
    }

    protected boolean pressBack() {
        // Sends only a key-down event. The result tells whether the activity handled it.
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Before
    public void startServer() throws IOException {
        dataFile = File.createTempFile("goods-data", ".tsv");
        dataFile.deleteOnExit();
        writeData(data());
        server = startServer(dataFile);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Home: four categories and an ad; 9.9: two tabs; DDQ: goods in rounds 0 and 1, none in 2.
     */
    protected String data() {
        // Tab-separated records: a hot search word, an ad, and four categories with ids 11 to 14
        // and their names.
        StringBuilder data = new StringBuilder("hot\tSummer dresses\nad\tBig sale\ncategory\t11\tWomen\ncategory\t12\tDigital\n"
                + "category\t13\tGarden\ncategory\t14\tSports\n");
        // Each goods line is a title, four numbers and comma-separated tags. The tests' expected
        // orders match these sorts: by the first number ascending for price (Socks 5.5, Hat 15,
        // Red dress 39.9), by the third descending for sales (900, 120, 50), and by the fourth
        // descending for latest (9, 5, 3).
        String[] goods = {
                "Red dress\t39.9\t99\t120\t5\tnew,cid:11,ddq:0",
                "Phone case\t9.9\t19.9\t500\t7\tnew,cid:12,nine:Under 9.9,ddq:0",
                "Socks\t5.5\t12\t900\t3\tcid:11,nine:Under 9.9,ddq:1",
                "Hat\t15\t30\t50\t9\tcid:11,nine:Under 19.9"};
        for (String line : goods) {
            data.append("goods\t").append(line).append('\n');
        }
        // Ten filler goods tagged only new, so the new-arrivals list has 12 items, enough to
        // scroll in the float-button test.
        for (int i = 1; i <= 10; i++) {
            data.append("goods\tItem ").append(i).append("\t1\t2\t3\t4\tnew\n");
        }
        return data.toString();
    }

    protected void writeData(String data) throws IOException {
        Files.write(dataFile.toPath(), data.getBytes(StandardCharsets.UTF_8));
    }

    public static GoodsServer startServer(File data) throws IOException {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // Only the port is taken from the base URL. The server listens on that port while the app
        // requests the full URL.
        return GoodsServer.start(Uri.parse(baseUrl).getPort(), data);
    }

    /**
     * Runs the main looper, and lets the clock go on, until the condition holds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Fails after 10 s of wall-clock time. Each round sleeps 5 ms so the server thread can
        // answer, then moves main-looper time on by 50 ms so posted callbacks and delayed tasks
        // run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    protected static void idle() {
        // Moves main-looper time on by one second, running everything that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static boolean shown(View view) {
        // Checks only this view's own flag, not its parents' flags, unlike isShown.
        return view.getVisibility() == View.VISIBLE;
    }

    protected static Fragment page(ViewPager pager, int position) {
        // The cast holds only for pagers whose adapter is the app's BaseFragmentAdapter.
        return ((BaseFragmentAdapter) pager.getAdapter()).getItem(position);
    }

    protected static RecyclerView list(Fragment page) {
        // Precondition: the page's view must already exist.
        return (RecyclerView) page.getView().findViewById(R.id.swipe_target);
    }

    /**
     * The titles that the list shows, in its order; null before it has an adapter.
     */
    protected static List<String> titles(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null) {
            return null;
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds each position into a fresh holder of view type 0 instead of reading the rows
            // on screen, so items outside the visible area are counted too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tv_goods_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Clicks the tab's TextView, whose listener in CustomTabLayout sets the pager's current item.
     */
    protected static void clickTab(View tabLayout, int position) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(position).performClick();
    }

    /**
     * Draws frames as a device would, so that a pager's scroll ends and it lets far pages go.
     */
    protected static void drawFrames(View view) {
        View root = view.getRootView();
        // Two rounds, each idling for a second and then drawing one frame of the whole root view,
        // followed by a final idle.
        for (int i = 0; i < 2; i++) {
            idle();
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        idle();
    }

    protected static void pullDown(View view) {
        // One gesture at x 50 from y 10 down to y 300 over 150 ms, with every event sharing the
        // same down time. It moves far past the touch slop, so SwipeToLoadLayout treats it as a
        // pull.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 50, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 50, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, 50, 300, 0));
    }
}
