/*
 * Connects SubFragment's layout to the fragment's fields and its click handler. The constructor
 * finds four views inside source, stores them in the target's fields and puts debounced click
 * listeners on two of them, and both listeners call target.onViewClicked. unbind undoes this once:
 * it nulls the target's fields and removes the listeners, so the views can be released while the
 * fragment object lives on.
 */
package com.example.jmai.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;
import com.z.loadlayoutlibrary.LoadLayout;

/**
 * Binds SubFragment's list, load layout, add button and retry button; both buttons forward their
 * clicks to onViewClicked(View).
 */
public class SubFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings were
   * already released.
   */
  private SubFragment target;

  /**
   * Kept only so that unbind can remove the listener set on this view; emptyRetryView is kept for
   * the same reason.
   */
  private View subAddView;

  private View emptyRetryView;

  /**
   * If an id is missing from source, findRequiredView throws and the quoted description names the
   * field. The layout must therefore contain all four ids before this constructor runs.
   */
  public SubFragment_ViewBinding(final SubFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sub_add, "field 'subAdd' and method 'onViewClicked'");
    target.subAdd = Utils.castView(view, R.id.sub_add, "field 'subAdd'", TextView.class);
    subAddView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled. The clicked view is passed on, so onViewClicked can tell the two buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subRecycler = Utils.findRequiredViewAsType(source, R.id.sub_recycler, "field 'subRecycler'", RecyclerView.class);
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_empty_retry, "field 'btnEmptyRetry' and method 'onViewClicked'");
    target.btnEmptyRetry = Utils.castView(view, R.id.btn_empty_retry, "field 'btnEmptyRetry'", Button.class);
    emptyRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubFragment target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subAdd = null;
    target.subRecycler = null;
    target.loadlayout = null;
    target.btnEmptyRetry = null;

    subAddView.setOnClickListener(null);
    subAddView = null;
    emptyRetryView.setOnClickListener(null);
    emptyRetryView = null;
  }
}
