/*
 * Connects a DdqGoodsListFragment to the views of its inflated layout. bind looks each view up by
 * resource id in the source, casts it to the type of the matching field and stores it on the
 * target. unbind sets the same eight fields back to null. bind has to run after the layout exists
 * and before the fragment reads any of these fields, and unbind belongs after the view is torn
 * down.
 */
package com.mivano.shoppingguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.ui.widget.BetterRecyclerView;

public class DdqGoodsListFragment$$ViewBinder<T extends DdqGoodsListFragment>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Each pair of calls reuses the local view. findRequiredView fails if the id is absent and
	 * names the quoted field in its message, then castView converts the view, e.g.
	 * R.id.swipe_target becomes the BetterRecyclerView held in recyclerGoodsList.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
		target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
		view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
		target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
		view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
		target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
		view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
		target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
		view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
		target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
		view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
		target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
		view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relativeEmptyBase'");
		target.relativeEmptyBase = finder.castView(view, R.id.relative_empty_base, "field 'relativeEmptyBase'");
	}

	/**
	 * Clears exactly the fields bind set; a field added to bind but not here would keep its view
	 * reachable after teardown.
	 */
	@Override public void unbind(T target) {
		target.recyclerGoodsList = null;
		target.mSwipeToLoadLayout = null;
		target.imageErrorReminder = null;
		target.tvErrorReminder = null;
		target.btnErrorReload = null;
		target.linearErrorReload = null;
		target.linearLoading = null;
		target.relativeEmptyBase = null;
	}
}
