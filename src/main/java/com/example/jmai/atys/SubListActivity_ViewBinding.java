/*
 * Binds SubListActivity's subListBack, toolbar, list, content container, btnEmptyRetry and
 * loadlayout by id. Clicks on subListBack and btnEmptyRetry go to the activity's
 * onViewClicked(View), which separates them by the View passed in. unbind reverses this once: it
 * nulls the six fields, then removes the two listeners.
 */
package com.example.jmai.atys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;
import com.example.jmai.views.XRecyclerView;
import com.z.loadlayoutlibrary.LoadLayout;

public class SubListActivity_ViewBinding implements Unbinder {
  private SubListActivity target;

  private View subListBackView;

  private View btnEmptyRetryView;

  public SubListActivity_ViewBinding(SubListActivity target) {
    // Searches from the window's decor view, so it is usable only after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SubListActivity_ViewBinding(final SubListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sub_list_back, "field 'subListBack' and method 'onViewClicked'");
    target.subListBack = Utils.castView(view, R.id.sub_list_back, "field 'subListBack'", RelativeLayout.class);
    subListBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subListToolbar = Utils.findRequiredViewAsType(source, R.id.sub_list_toolbar, "field 'subListToolbar'", Toolbar.class);
    target.subListRecycler = Utils.findRequiredViewAsType(source, R.id.sub_list_recycler, "field 'subListRecycler'", XRecyclerView.class);
    // R.id.content here is the app's own id from com.example.jmai.R, and the view there must be a
    // LinearLayout.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_empty_retry, "field 'btnEmptyRetry' and method 'onViewClicked'");
    target.btnEmptyRetry = Utils.castView(view, R.id.btn_empty_retry, "field 'btnEmptyRetry'", Button.class);
    btnEmptyRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view must be the LoadLayout class from the loadlayoutlibrary package, or the cast
    // throws.
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadLayout.class);
  }

  @Override
  public void unbind() {
    SubListActivity target = this.target;
    // A repeated unbind throws here instead of failing later on the null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subListBack = null;
    target.subListToolbar = null;
    target.subListRecycler = null;
    target.content = null;
    target.btnEmptyRetry = null;
    target.loadlayout = null;

    // Removing the listeners lets the two views drop their reference to the activity.
    subListBackView.setOnClickListener(null);
    subListBackView = null;
    btnEmptyRetryView.setOnClickListener(null);
    btnEmptyRetryView = null;
  }
}
