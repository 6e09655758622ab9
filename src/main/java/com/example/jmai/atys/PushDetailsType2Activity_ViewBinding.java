/*
 * Butter Knife binding for PushDetailsType2Activity. The constructor looks up each bound view in
 * the given root, casts it and assigns it to the activity's field. Back, category, city and commit
 * are also given debouncing click listeners that call onViewClicked. unbind undoes both steps, and
 * only once.
 */
package com.example.jmai.atys;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;

public class PushDetailsType2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private PushDetailsType2Activity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View pushType2BackView;

  private View type2ChooseSortView;

  private View type2ChooseCityView;

  private View pushType2CommitView;

  /**
   * Uses the window's decor view as the root to search.
   */
  public PushDetailsType2Activity_ViewBinding(PushDetailsType2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushDetailsType2Activity_ViewBinding(final PushDetailsType2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the message names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.push_type2_back, "field 'pushType2Back' and method 'onViewClicked'");
    target.pushType2Back = Utils.castView(view, R.id.push_type2_back, "field 'pushType2Back'", RelativeLayout.class);
    pushType2BackView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not, for example, start ChooseSortActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast.
    target.pushType2Toolbar = Utils.findRequiredViewAsType(source, R.id.push_type2_toolbar, "field 'pushType2Toolbar'", Toolbar.class);
    target.type2EdittingTitle = Utils.findRequiredViewAsType(source, R.id.type2_editting_title, "field 'type2EdittingTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.type2_choose_sort, "field 'type2ChooseSort' and method 'onViewClicked'");
    target.type2ChooseSort = Utils.castView(view, R.id.type2_choose_sort, "field 'type2ChooseSort'", TextView.class);
    type2ChooseSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type2EdittingContacts = Utils.findRequiredViewAsType(source, R.id.type2_editting_contacts, "field 'type2EdittingContacts'", EditText.class);
    target.type2EdittingPhone = Utils.findRequiredViewAsType(source, R.id.type2_editting_phone, "field 'type2EdittingPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.type2_choose_city, "field 'type2ChooseCity' and method 'onViewClicked'");
    target.type2ChooseCity = Utils.castView(view, R.id.type2_choose_city, "field 'type2ChooseCity'", TextView.class);
    type2ChooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type2EdittingContent = Utils.findRequiredViewAsType(source, R.id.type2_editting_content, "field 'type2EdittingContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.push_type2_commit, "field 'pushType2Commit' and method 'onViewClicked'");
    target.pushType2Commit = Utils.castView(view, R.id.push_type2_commit, "field 'pushType2Commit'", TextView.class);
    pushType2CommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * A second call throws IllegalStateException. Otherwise it clears every bound field and click
   * listener, so the views and the activity no longer reference each other through this binding.
   */
  @Override
  public void unbind() {
    PushDetailsType2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushType2Back = null;
    target.pushType2Toolbar = null;
    target.type2EdittingTitle = null;
    target.type2ChooseSort = null;
    target.type2EdittingContacts = null;
    target.type2EdittingPhone = null;
    target.type2ChooseCity = null;
    target.type2EdittingContent = null;
    target.pushType2Commit = null;
    target.recyclerView = null;

    pushType2BackView.setOnClickListener(null);
    pushType2BackView = null;
    type2ChooseSortView.setOnClickListener(null);
    type2ChooseSortView = null;
    type2ChooseCityView.setOnClickListener(null);
    type2ChooseCityView = null;
    pushType2CommitView.setOnClickListener(null);
    pushType2CommitView = null;
  }
}
