/*
 * Hosts four index pages in one container and switches between them from a bottom radio bar. A
 * page is added to the container the first time its button is chosen; after that it is only hidden
 * and shown, so it keeps its state while another page is in front. Keys are first offered to the
 * shown page's static key method. The 9.9 page (index 1) has no such method and gets the default
 * handling.
 */
package com.mivano.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.ui.fragment.base.BaseFragment;
import com.mivano.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.mivano.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.mivano.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.mivano.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

/**
 * The launcher: the four index pages behind a bottom bar. The back key goes through the shown
 * page's key method; when that has nothing to close, the app finishes.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private BaseFragment[] pages;
    private int shownPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The array order must match the order of the buttons in the bottom bar, because
        // onCheckedChanged uses a button's child index as the page index.
        pages = new BaseFragment[]{
                IndexTodayNewsFragment.newInstance(getString(R.string.index_today)),
                IndexNineNineFragment.newInstance(getString(R.string.index_nine_nine)),
                new IndexDdqFragment(),
                new IndexBroadcastFragment()};
        RadioGroup bottomBar = (RadioGroup) findViewById(R.id.rgp_index_bottom_bar);
        // The listener is set before the check below, so that check reaches onCheckedChanged and
        // adds the first page.
        bottomBar.setOnCheckedChangeListener(this);
        bottomBar.check(R.id.rbt_index_today);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // For example, the third button in the bar gives page 2, the DDQ page.
        int page = group.indexOfChild(group.findViewById(checkedId));
        // RadioGroup.check tells the same button twice.
        if (page == shownPage) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // shownPage is -1 only before the first switch, when there is nothing to hide.
        if (shownPage >= 0) {
            transaction.hide(pages[shownPage]);
        }
        // isAdded tells a first visit, which adds the page to frame_index_content, from a return,
        // which shows the hidden instance again.
        if (pages[page].isAdded()) {
            transaction.show(pages[page]);
        } else {
            transaction.add(R.id.frame_index_content, pages[page]);
        }
        transaction.commit();
        shownPage = page;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // False means the page had nothing to close for this key, so the app finishes instead of
        // leaving the page.
        boolean pageKeepsOpen;
        if (shownPage == 0) {
            pageKeepsOpen = IndexTodayNewsFragment.handleBackKey(keyCode, event);
        } else if (shownPage == 2) {
            pageKeepsOpen = IndexDdqFragment.isNotBackKey(keyCode, event);
        } else if (shownPage == 3) {
            pageKeepsOpen = IndexBroadcastFragment.isNotBackKey(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        if (!pageKeepsOpen) {
            finish();
            return true;
        }
        // While the page stays open, a back press is consumed here, and other keys go on to the
        // default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
