/*
 * Inflates fragment_index_ddq_td and binds its two title links, the list and the swipe layout.
 * Tapping either title link starts DdqActivity.
 */
package com.mivano.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.ui.activity.DdqActivity;
import com.mivano.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexDdqFragment extends BaseFragment {

    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Built in initData, which runs after the base onCreateView has set the static activity, so
     * that activity becomes its context.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Returns true for every key code except KEYCODE_BACK.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {

        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(activity);
    }

    @Override
    public void initListeners() {
        // Both title links open the rounds.
        View.OnClickListener openRounds = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent's context is the static activity, which holds the activity of
                // whichever BaseFragment most recently created its view.
                startActivity(new Intent(activity, DdqActivity.class));
            }
        };
        // initListeners runs inside the base onCreateView after the base bind, so both link fields
        // are already set here.
        linearTitleDdqToYtd.setOnClickListener(openRounds);
        linearTitleDdqToTmr.setOnClickListener(openRounds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null, but the click listeners stay on the old views.
        ButterKnife.unbind(this);
    }
}
