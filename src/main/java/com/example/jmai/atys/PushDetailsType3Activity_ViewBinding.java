/*
 * Binds PushDetailsType3Activity's views by id into its fields. Clicks on four of them, the back,
 * sort, city and commit views, go to the activity's single onViewClicked(View), so that method has
 * to tell them apart by the View it receives. The constructor finds each view under a root view,
 * checks its type and attaches listeners. unbind undoes this: it nulls the activity's fields and
 * removes the four listeners. The four clickable views are also kept in this object's own fields,
 * which only unbind reads.
 */
package com.example.jmai.atys;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;

public class PushDetailsType3Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which checks it to refuse a second call.
   */
  private PushDetailsType3Activity target;

  private View pushType3BackView;

  private View type3ChooseSortView;

  private View type3ChooseCityView;

  private View pushType3CommitView;

  public PushDetailsType3Activity_ViewBinding(PushDetailsType3Activity target) {
    // Uses the window's decor view as the root, so every view in the activity's window is
    // searched. The content layout has to be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PushDetailsType3Activity_ViewBinding(final PushDetailsType3Activity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id is under source. The description names both the field and the
    // method, so the failure message points at both.
    view = Utils.findRequiredView(source, R.id.push_type3_back, "field 'pushType3Back' and method 'onViewClicked'");
    // Casts to RelativeLayout and throws, again naming the field, if the layout has another view
    // type at this id.
    target.pushType3Back = Utils.castView(view, R.id.push_type3_back, "field 'pushType3Back'", RelativeLayout.class);
    pushType3BackView = view;
    // The debouncing listener ignores a click that arrives before its re-enable has run, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and type check in one call, for views that need a field but no listener.
    target.pushType3Toolbar = Utils.findRequiredViewAsType(source, R.id.push_type3_toolbar, "field 'pushType3Toolbar'", Toolbar.class);
    target.type3EdittingTitle = Utils.findRequiredViewAsType(source, R.id.type3_editting_title, "field 'type3EdittingTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.type3_choose_sort, "field 'type3ChooseSort' and method 'onViewClicked'");
    target.type3ChooseSort = Utils.castView(view, R.id.type3_choose_sort, "field 'type3ChooseSort'", TextView.class);
    type3ChooseSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type3_choose_city, "field 'type3ChooseCity' and method 'onViewClicked'");
    target.type3ChooseCity = Utils.castView(view, R.id.type3_choose_city, "field 'type3ChooseCity'", TextView.class);
    type3ChooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type3EdittingAssignor = Utils.findRequiredViewAsType(source, R.id.type3_editting_assignor, "field 'type3EdittingAssignor'", EditText.class);
    target.type3EdittingSuccessful = Utils.findRequiredViewAsType(source, R.id.type3_editting_successful, "field 'type3EdittingSuccessful'", EditText.class);
    target.type3EdittingPrice = Utils.findRequiredViewAsType(source, R.id.type3_editting_price, "field 'type3EdittingPrice'", EditText.class);
    target.type3EdittingPhone = Utils.findRequiredViewAsType(source, R.id.type3_editting_phone, "field 'type3EdittingPhone'", EditText.class);
    target.type3EdittingContent = Utils.findRequiredViewAsType(source, R.id.type3_editting_content, "field 'type3EdittingContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.push_type3_commit, "field 'pushType3Commit' and method 'onViewClicked'");
    target.pushType3Commit = Utils.castView(view, R.id.push_type3_commit, "field 'pushType3Commit'", TextView.class);
    pushType3CommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushDetailsType3Activity target = this.target;
    // A second call finds target already null and throws here, before it can touch any field that
    // was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushType3Back = null;
    target.pushType3Toolbar = null;
    target.type3EdittingTitle = null;
    target.type3ChooseSort = null;
    target.type3ChooseCity = null;
    target.type3EdittingAssignor = null;
    target.type3EdittingSuccessful = null;
    target.type3EdittingPrice = null;
    target.type3EdittingPhone = null;
    target.type3EdittingContent = null;
    target.pushType3Commit = null;

    // Each anonymous listener holds the activity through the captured target. Removing the
    // listener drops that reference before the view field itself is cleared.
    pushType3BackView.setOnClickListener(null);
    pushType3BackView = null;
    type3ChooseSortView.setOnClickListener(null);
    type3ChooseSortView = null;
    type3ChooseCityView.setOnClickListener(null);
    type3ChooseCityView = null;
    pushType3CommitView.setOnClickListener(null);
    pushType3CommitView = null;
  }
}
