/*
 * Connects PushServiceActivity's fields to the views of its layout and forwards clicks on five of
 * them to the activity's onViewClicked. The constructor finds and type-checks every required view
 * under a root view, stores the clickable ones in its own fields and gives each a debouncing
 * listener. unbind reverses this once: it nulls the activity's fields, strips the listeners and
 * refuses to run a second time.
 */
package com.example.jmai.atys;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;

public class PushServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means this binding has already been
   * released.
   */
  private PushServiceActivity target;

  /**
   * This and the four View fields after it are held only so unbind can remove the listeners placed
   * on them.
   */
  private View pushServiceBackView;

  private View pushServiceNowView;

  private View pushServicePushTimeView;

  private View pushServiceChooseMessageView;

  private View pushServiceChooseCityView;

  @UiThread
  public PushServiceActivity_ViewBinding(PushServiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this binding is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushServiceActivity_ViewBinding(final PushServiceActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with a message naming this field and method if the id is missing from the
    // layout, and castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.push_service_back, "field 'pushServiceBack' and method 'onViewClicked'");
    target.pushServiceBack = Utils.castView(view, R.id.push_service_back, "field 'pushServiceBack'", RelativeLayout.class);
    pushServiceBackView = view;
    // Every click listener forwards to the one onViewClicked, which tells the views apart by id;
    // the debouncing base class drops a click that arrives while another is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and are not stored here, since
    // there is no listener to remove later.
    target.pushServiceToolbar = Utils.findRequiredViewAsType(source, R.id.push_service_toolbar, "field 'pushServiceToolbar'", Toolbar.class);
    target.pushServiceEdittingTitle = Utils.findRequiredViewAsType(source, R.id.push_service_editting_title, "field 'pushServiceEdittingTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.push_service_choose_city, "field 'pushServiceChooseCity' and method 'onViewClicked'");
    target.pushServiceChooseCity = Utils.castView(view, R.id.push_service_choose_city, "field 'pushServiceChooseCity'", TextView.class);
    pushServiceChooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_service_choose_message, "field 'pushServiceChooseMessage' and method 'onViewClicked'");
    target.pushServiceChooseMessage = Utils.castView(view, R.id.push_service_choose_message, "field 'pushServiceChooseMessage'", TextView.class);
    pushServiceChooseMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pushServiceToggle = Utils.findRequiredViewAsType(source, R.id.push_service_toggle, "field 'pushServiceToggle'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.push_service_push_time, "field 'pushServicePushTime' and method 'onViewClicked'");
    target.pushServicePushTime = Utils.castView(view, R.id.push_service_push_time, "field 'pushServicePushTime'", TextView.class);
    pushServicePushTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_service_now, "field 'pushServiceNow' and method 'onViewClicked'");
    target.pushServiceNow = Utils.castView(view, R.id.push_service_now, "field 'pushServiceNow'", TextView.class);
    pushServiceNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title is bound last but cleared with the others in unbind; the activity sets its text only
    // in edit mode.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushServiceActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing, so callers must release the
    // binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushServiceBack = null;
    target.pushServiceToolbar = null;
    target.pushServiceEdittingTitle = null;
    target.pushServiceChooseCity = null;
    target.pushServiceChooseMessage = null;
    target.pushServiceToggle = null;
    target.pushServicePushTime = null;
    target.pushServiceNow = null;
    target.title = null;

    // Removing each listener releases the anonymous listener object that references the activity
    // through target.
    pushServiceBackView.setOnClickListener(null);
    pushServiceBackView = null;
    pushServiceChooseCityView.setOnClickListener(null);
    pushServiceChooseCityView = null;
    pushServiceChooseMessageView.setOnClickListener(null);
    pushServiceChooseMessageView = null;
    pushServicePushTimeView.setOnClickListener(null);
    pushServicePushTimeView = null;
    pushServiceNowView.setOnClickListener(null);
    pushServiceNowView = null;
  }
}
