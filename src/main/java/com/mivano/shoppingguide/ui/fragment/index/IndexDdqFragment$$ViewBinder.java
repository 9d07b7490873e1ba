/*
 * Binds the four views of IndexDdqFragment by id. bind finds each required view in source, casts
 * it to the field's type and stores it in target, and unbind sets the same four fields to null.
 */
package com.mivano.shoppingguide.ui.fragment.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app523156.R;

public class IndexDdqFragment$$ViewBinder<T extends IndexDdqFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_title_ddq_to_ytd, "field 'linearTitleDdqToYtd'");
    target.linearTitleDdqToYtd = finder.castView(view, R.id.linear_title_ddq_to_ytd, "field 'linearTitleDdqToYtd'");
    view = finder.findRequiredView(source, R.id.linear_title_ddq_to_tmr, "field 'linearTitleDdqToTmr'");
    target.linearTitleDdqToTmr = finder.castView(view, R.id.linear_title_ddq_to_tmr, "field 'linearTitleDdqToTmr'");
    // swipe_target must be a RecyclerView in the layout, or castView fails with this field's
    // description.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Called through ButterKnife.unbind from onDestroyView, and after it these fields stay null
   * until the next bind.
   */
  @Override public void unbind(T target) {
    target.linearTitleDdqToYtd = null;
    target.linearTitleDdqToTmr = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
