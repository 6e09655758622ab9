/*
 * Binds SlidingFragment's recycler, refresh layout and load layout from the inflated view by id,
 * and nulls those fields again on unbind.
 */
package com.example.jmai.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jmai.R;
import com.example.jmai.views.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.z.loadlayoutlibrary.LoadLayout;

public class SlidingFragment_ViewBinding implements Unbinder {
  private SlidingFragment target;

  public SlidingFragment_ViewBinding(SlidingFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given type. The quoted field
    // name appears in that failure message.
    target.slidingRecycler = Utils.findRequiredViewAsType(source, R.id.sliding_recycler, "field 'slidingRecycler'", XRecyclerView.class);
    target.slidingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.auction_refreshLayout, "field 'slidingRefreshLayout'", SmartRefreshLayout.class);
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadLayout.class);
  }

  @Override
  public void unbind() {
    SlidingFragment target = this.target;
    // Once target is nulled below, any further unbind call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingRecycler = null;
    target.slidingRefreshLayout = null;
    target.loadlayout = null;
  }
}
