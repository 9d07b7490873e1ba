/*
 * Feeds a ViewPager from two parallel lists, fragment pages and tab titles, where index i of each
 * belongs to the same page. Both lists start empty, so the pager has no pages until setData
 * replaces them and calls notifyDataSetChanged, which makes the pager ask again for the count,
 * items and titles.
 */
package com.mivano.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mivano.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments and their tab names, paired by index.
 */
public class BaseFragmentAdapter extends FragmentStatePagerAdapter {
    private List<String> names = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
    }

    /**
     * The lists are kept as given, not copied, and must have the same length, since getCount
     * counts the fragments while getPageTitle reads names at the same position.
     */
    public void setData(List<String> names, List<BaseFragment> fragments) {
        this.names = names;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return names.get(position);
    }
}
