/*
 * Finds the activity's views under a given root view, stores them in its annotated fields, and
 * wires the five clickable views to onViewClicked through debouncing listeners. unbind reverses
 * this by clearing the fields and detaching the listeners, and it can run only once.
 */
package com.example.jmai.atys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;

/**
 * Keeps the clickable views in fields of its own, so unbind can still detach their listeners after
 * the activity's fields are cleared.
 */
public class PushDetailsType4Activity_ViewBinding implements Unbinder {
  private PushDetailsType4Activity target;

  private View pushType4BackView;

  private View type4ChooseCityView;

  private View pushType4CommitView;

  private View type4ModeWorkerView;

  private View type4ModeCarView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs.
   */
  public PushDetailsType4Activity_ViewBinding(PushDetailsType4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushDetailsType4Activity_ViewBinding(final PushDetailsType4Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.push_type4_back, "field 'pushType4Back' and method 'onViewClicked'");
    target.pushType4Back = Utils.castView(view, R.id.push_type4_back, "field 'pushType4Back'", RelativeLayout.class);
    pushType4BackView = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession before
    // passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are bound with findRequiredViewAsType, which does the lookup
    // and the type check in one step.
    target.pushType4Toolbar = Utils.findRequiredViewAsType(source, R.id.push_type4_toolbar, "field 'pushType4Toolbar'", Toolbar.class);
    target.type4EdittingTitle = Utils.findRequiredViewAsType(source, R.id.type4_editting_title, "field 'type4EdittingTitle'", EditText.class);
    target.type4EdittingContacts = Utils.findRequiredViewAsType(source, R.id.type4_editting_contacts, "field 'type4EdittingContacts'", EditText.class);
    target.type4EdittingPhone = Utils.findRequiredViewAsType(source, R.id.type4_editting_phone, "field 'type4EdittingPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.type4_choose_city, "field 'type4ChooseCity' and method 'onViewClicked'");
    target.type4ChooseCity = Utils.castView(view, R.id.type4_choose_city, "field 'type4ChooseCity'", TextView.class);
    type4ChooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type4EdittingContent = Utils.findRequiredViewAsType(source, R.id.type4_editting_content, "field 'type4EdittingContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.push_type4_commit, "field 'pushType4Commit' and method 'onViewClicked'");
    target.pushType4Commit = Utils.castView(view, R.id.push_type4_commit, "field 'pushType4Commit'", TextView.class);
    pushType4CommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type4_mode_worker, "field 'type4ModeWorker' and method 'onViewClicked'");
    target.type4ModeWorker = Utils.castView(view, R.id.type4_mode_worker, "field 'type4ModeWorker'", LinearLayout.class);
    type4ModeWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type4_mode_car, "field 'type4ModeCar' and method 'onViewClicked'");
    target.type4ModeCar = Utils.castView(view, R.id.type4_mode_car, "field 'type4ModeCar'", LinearLayout.class);
    type4ModeCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PushDetailsType4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushType4Back = null;
    target.pushType4Toolbar = null;
    target.type4EdittingTitle = null;
    target.type4EdittingContacts = null;
    target.type4EdittingPhone = null;
    target.type4ChooseCity = null;
    target.type4EdittingContent = null;
    target.pushType4Commit = null;
    target.type4ModeWorker = null;
    target.type4ModeCar = null;
    target.recyclerView = null;

    // Listeners are removed through the stored views, since the activity's own fields were just
    // set to null.
    pushType4BackView.setOnClickListener(null);
    pushType4BackView = null;
    type4ChooseCityView.setOnClickListener(null);
    type4ChooseCityView = null;
    pushType4CommitView.setOnClickListener(null);
    pushType4CommitView = null;
    type4ModeWorkerView.setOnClickListener(null);
    type4ModeWorkerView = null;
    type4ModeCarView.setOnClickListener(null);
    type4ModeCarView = null;
  }
}
