/*
 * Wires the views of PushDetailsType6Activity's layout into the activity's fields and routes
 * clicks on five of them to its onViewClicked handler. The constructor looks up each required view
 * by id under a root view, casts it to the field's type and assigns it. The clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. unbind must be
 * called once, after the binding is no longer needed: it clears the activity's view fields,
 * removes the click listeners and marks the binding as spent.
 */
package com.example.jmai.atys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the activity from construction until unbind; target being null marks the binding as
 * already released.
 */
public class PushDetailsType6Activity_ViewBinding implements Unbinder {
  private PushDetailsType6Activity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other four
   * View fields below.
   */
  private View pushType6BackView;

  private View pushType6ChooseImgView;

  private View type6ShopSortView;

  private View type6ChooseCityView;

  private View pushType6CommitView;

  @UiThread
  public PushDetailsType6Activity_ViewBinding(PushDetailsType6Activity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushDetailsType6Activity_ViewBinding(final PushDetailsType6Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // what appears in that error; castView then checks that the view really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.push_type6_back, "field 'pushType6Back' and method 'onViewClicked'");
    target.pushType6Back = Utils.castView(view, R.id.push_type6_back, "field 'pushType6Back'", RelativeLayout.class);
    pushType6BackView = view;
    // The debouncing listener drops a second click that arrives while the first is still pending,
    // so one quick double tap cannot run onViewClicked twice; every clickable view shares the same
    // onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no stored reference,
    // because unbind has no listener to remove from them.
    target.pushType6Toolbar = Utils.findRequiredViewAsType(source, R.id.push_type6_toolbar, "field 'pushType6Toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.push_type6_chooseImg, "field 'pushType6ChooseImg' and method 'onViewClicked'");
    target.pushType6ChooseImg = Utils.castView(view, R.id.push_type6_chooseImg, "field 'pushType6ChooseImg'", RoundedImageView.class);
    pushType6ChooseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type6EdittingShopName = Utils.findRequiredViewAsType(source, R.id.type6_editting_shopName, "field 'type6EdittingShopName'", EditText.class);
    target.type6ModeContract = Utils.findRequiredViewAsType(source, R.id.type6_mode_contract, "field 'type6ModeContract'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.type6_shop_sort, "field 'type6ShopSort' and method 'onViewClicked'");
    target.type6ShopSort = Utils.castView(view, R.id.type6_shop_sort, "field 'type6ShopSort'", TextView.class);
    type6ShopSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type6EdittingContacts = Utils.findRequiredViewAsType(source, R.id.type6_editting_contacts, "field 'type6EdittingContacts'", EditText.class);
    target.type6EdittingPhone = Utils.findRequiredViewAsType(source, R.id.type6_editting_phone, "field 'type6EdittingPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.type6_choose_city, "field 'type6ChooseCity' and method 'onViewClicked'");
    target.type6ChooseCity = Utils.castView(view, R.id.type6_choose_city, "field 'type6ChooseCity'", TextView.class);
    type6ChooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type6EdittingAddress = Utils.findRequiredViewAsType(source, R.id.type6_editting_address, "field 'type6EdittingAddress'", EditText.class);
    target.type6EdittingContent = Utils.findRequiredViewAsType(source, R.id.type6_editting_content, "field 'type6EdittingContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.push_type6_commit, "field 'pushType6Commit' and method 'onViewClicked'");
    target.pushType6Commit = Utils.castView(view, R.id.push_type6_commit, "field 'pushType6Commit'", TextView.class);
    pushType6CommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushDetailsType6Activity target = this.target;
    // A second unbind is rejected with an exception rather than ignored, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means any later unbind call reaches the
    // exception above.
    this.target = null;

    target.pushType6Back = null;
    target.pushType6Toolbar = null;
    target.pushType6ChooseImg = null;
    target.type6EdittingShopName = null;
    target.type6ModeContract = null;
    target.type6ShopSort = null;
    target.type6EdittingContacts = null;
    target.type6EdittingPhone = null;
    target.type6ChooseCity = null;
    target.type6EdittingAddress = null;
    target.type6EdittingContent = null;
    target.pushType6Commit = null;

    // Detaching each listener drops the anonymous listener object, which holds the activity as
    // target, so these views no longer keep the activity reachable.
    pushType6BackView.setOnClickListener(null);
    pushType6BackView = null;
    pushType6ChooseImgView.setOnClickListener(null);
    pushType6ChooseImgView = null;
    type6ShopSortView.setOnClickListener(null);
    type6ShopSortView = null;
    type6ChooseCityView.setOnClickListener(null);
    type6ChooseCityView = null;
    pushType6CommitView.setOnClickListener(null);
    pushType6CommitView = null;
  }
}
