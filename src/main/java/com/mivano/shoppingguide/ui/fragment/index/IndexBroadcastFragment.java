/*
 * Shows a broadcast card whose views are bound through ButterKnife. Its only data step posts a
 * fixed value to the progress bar once the view is created.
 */
package com.mivano.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.ui.fragment.base.BaseFragment;
import com.mivano.shoppingguide.ui.widget.AvaterCircleImageView;

public class IndexBroadcastFragment extends BaseFragment {

    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.image_bac)
    ImageView imageBac;
    @Bind(R.id.tv_bac)
    TextView tvBac;
    @Bind(R.id.item_free_next_week_recycler_goods_pic)
    ImageView itemFreeNextWeekRecyclerGoodsPic;
    @Bind(R.id.linear_free_next_week_to_taobao_detail)
    LinearLayout linearFreeNextWeekToTaobaoDetail;
    @Bind(R.id.item_free_next_week_recycler_goods_name)
    TextView itemFreeNextWeekRecyclerGoodsName;
    @Bind(R.id.item_free_next_week_recycler_goods_vote_rank)
    TextView itemFreeNextWeekRecyclerGoodsVoteRank;
    @Bind(R.id.tv_item_ddq_origin_price)
    TextView tvItemDdqOriginPrice;
    @Bind(R.id.bar_ProgressBar)
    ProgressBar barProgressBar;
    @Bind(R.id.setting_img_user_avater)
    AvaterCircleImageView settingImgUserAvater;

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

        // The Handler uses the calling thread's looper, so this runnable runs only after
        // onCreateView has returned, which is also after the second bind below. It sets 48 on the
        // bar's scale, which is 48 percent if the layout keeps the default maximum of 100.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                barProgressBar.setProgress(48);
            }
        });


    }

    @Override
    public void initListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the returned view, which is the same rootView the base class already bound.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_broadcast, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base call has reset loaded, and sets every bound field to null.
        ButterKnife.unbind(this);
    }
}
