/*
 * Sets InSellingFragment's view fields from the inflated layout and sends retry-button clicks to
 * onViewClicked; unbind undoes both.
 */
package com.example.jmai.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;
import com.example.jmai.views.XRecyclerView;
import com.z.loadlayoutlibrary.LoadLayout;

public class InSellingFragment_ViewBinding implements Unbinder {
  private InSellingFragment target;

  private View btnEmptyRetryView;

  public InSellingFragment_ViewBinding(final InSellingFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or its view has another type,
    // so layout mismatches fail at bind time.
    target.inSellingRecycler = Utils.findRequiredViewAsType(source, R.id.in_selling_recycler, "field 'inSellingRecycler'", XRecyclerView.class);
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_empty_retry, "field 'btnEmptyRetry' and method 'onViewClicked'");
    target.btnEmptyRetry = Utils.castView(view, R.id.btn_empty_retry, "field 'btnEmptyRetry'", Button.class);
    btnEmptyRetryView = view;
    // The debouncing listener drops clicks that follow another too closely, so one tap starts one
    // retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InSellingFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inSellingRecycler = null;
    target.loadlayout = null;
    target.btnEmptyRetry = null;

    // Removing the listener stops the button from holding a reference to the fragment.
    btnEmptyRetryView.setOnClickListener(null);
    btnEmptyRetryView = null;
  }
}
