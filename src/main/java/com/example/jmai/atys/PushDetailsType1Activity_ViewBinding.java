/*
 * Wires PushDetailsType1Activity's fields to views in its layout and routes clicks on eight of
 * them to the activity's onViewClicked. The constructor looks up each required view by id, checks
 * its class and stores it in the matching activity field. Text inputs, the toolbar and the
 * RecyclerView only get fields. The back view, sort chooser, two time choosers, city chooser,
 * commit button and two mode containers also get a debouncing listener and a reference kept here.
 * unbind reverses the wiring and may run only once.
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

public class PushDetailsType1Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is nulled in unbind, and that null is what makes a repeated
   * unbind throw.
   */
  private PushDetailsType1Activity target;

  /**
   * Kept only so unbind can detach this view's listener; each of the seven view references that
   * follow does the same for one other clickable view.
   */
  private View pushType1BackView;

  private View type1ChooseSortView;

  private View type1ChooseTime1View;

  private View type1ChooseTime2View;

  private View type1ChooseCityView;

  private View pushType1CommitView;

  private View type1ModeNetView;

  private View type1ModeSceneView;

  public PushDetailsType1Activity_ViewBinding(PushDetailsType1Activity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PushDetailsType1Activity_ViewBinding(final PushDetailsType1Activity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, and the description string names the field and method in
    // the error.
    view = Utils.findRequiredView(source, R.id.push_type1_back, "field 'pushType1Back' and method 'onViewClicked'");
    target.pushType1Back = Utils.castView(view, R.id.push_type1_back, "field 'pushType1Back'", RelativeLayout.class);
    pushType1BackView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread, which keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are found and type-checked in a single findRequiredViewAsType
    // call.
    target.pushType1Toolbar = Utils.findRequiredViewAsType(source, R.id.push_type1_toolbar, "field 'pushType1Toolbar'", Toolbar.class);
    // The EditText fields found here are only read and filled by the activity, so none of them
    // gets a listener.
    target.type1EdittingTitle = Utils.findRequiredViewAsType(source, R.id.type1_editting_title, "field 'type1EdittingTitle'", EditText.class);
    // The sort chooser is a TextView; its clicks go to the same onViewClicked as every other
    // clickable view here, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.type1_choose_sort, "field 'type1ChooseSort' and method 'onViewClicked'");
    target.type1ChooseSort = Utils.castView(view, R.id.type1_choose_sort, "field 'type1ChooseSort'", TextView.class);
    type1ChooseSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type1EdittingEnterprise = Utils.findRequiredViewAsType(source, R.id.type1_editting_enterprise, "field 'type1EdittingEnterprise'", EditText.class);
    target.type1EdittingEnsure = Utils.findRequiredViewAsType(source, R.id.type1_editting_ensure, "field 'type1EdittingEnsure'", EditText.class);
    target.type1EdittingShooting = Utils.findRequiredViewAsType(source, R.id.type1_editting_shooting, "field 'type1EdittingShooting'", EditText.class);
    target.type1EdittingCharge = Utils.findRequiredViewAsType(source, R.id.type1_editting_charge, "field 'type1EdittingCharge'", EditText.class);
    // The two time choosers are bound one after the other, each with its own listener but the same
    // handler method.
    view = Utils.findRequiredView(source, R.id.type1_choose_time1, "field 'type1ChooseTime1' and method 'onViewClicked'");
    target.type1ChooseTime1 = Utils.castView(view, R.id.type1_choose_time1, "field 'type1ChooseTime1'", TextView.class);
    type1ChooseTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type1_choose_time2, "field 'type1ChooseTime2' and method 'onViewClicked'");
    target.type1ChooseTime2 = Utils.castView(view, R.id.type1_choose_time2, "field 'type1ChooseTime2'", TextView.class);
    type1ChooseTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type1EdittingContacts = Utils.findRequiredViewAsType(source, R.id.type1_editting_contacts, "field 'type1EdittingContacts'", EditText.class);
    target.type1EdittingPhone = Utils.findRequiredViewAsType(source, R.id.type1_editting_phone, "field 'type1EdittingPhone'", EditText.class);
    // The city chooser follows the same find, cast, store and listen steps as the views above.
    view = Utils.findRequiredView(source, R.id.type1_choose_city, "field 'type1ChooseCity' and method 'onViewClicked'");
    target.type1ChooseCity = Utils.castView(view, R.id.type1_choose_city, "field 'type1ChooseCity'", TextView.class);
    type1ChooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type1EdittingContent = Utils.findRequiredViewAsType(source, R.id.type1_editting_content, "field 'type1EdittingContent'", EditText.class);
    // The commit button's clicks also go to onViewClicked, so submission is handled there by id.
    view = Utils.findRequiredView(source, R.id.push_type1_commit, "field 'pushType1Commit' and method 'onViewClicked'");
    target.pushType1Commit = Utils.castView(view, R.id.push_type1_commit, "field 'pushType1Commit'", TextView.class);
    pushType1CommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is bound under the id recyclerView with no click handler.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The two mode choices are LinearLayout containers, so a tap anywhere inside one reaches
    // onViewClicked with the container as the view.
    view = Utils.findRequiredView(source, R.id.type1_mode_net, "field 'type1ModeNet' and method 'onViewClicked'");
    target.type1ModeNet = Utils.castView(view, R.id.type1_mode_net, "field 'type1ModeNet'", LinearLayout.class);
    type1ModeNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type1_mode_scene, "field 'type1ModeScene' and method 'onViewClicked'");
    target.type1ModeScene = Utils.castView(view, R.id.type1_mode_scene, "field 'type1ModeScene'", LinearLayout.class);
    type1ModeSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushDetailsType1Activity target = this.target;
    // Throws if bindings were already cleared, so a double unbind is caught rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first marks the bindings as cleared before the fields are
    // reset.
    this.target = null;

    // All eighteen bound fields are reset so the activity holds no view references after teardown.
    target.pushType1Back = null;
    target.pushType1Toolbar = null;
    target.type1EdittingTitle = null;
    target.type1ChooseSort = null;
    target.type1EdittingEnterprise = null;
    target.type1EdittingEnsure = null;
    target.type1EdittingShooting = null;
    target.type1EdittingCharge = null;
    target.type1ChooseTime1 = null;
    target.type1ChooseTime2 = null;
    target.type1EdittingContacts = null;
    target.type1EdittingPhone = null;
    target.type1ChooseCity = null;
    target.type1EdittingContent = null;
    target.pushType1Commit = null;
    target.recyclerView = null;
    target.type1ModeNet = null;
    target.type1ModeScene = null;

    // Detaching each listener breaks the view-to-activity link held by the anonymous listener, and
    // the stored reference is then cleared too.
    pushType1BackView.setOnClickListener(null);
    pushType1BackView = null;
    type1ChooseSortView.setOnClickListener(null);
    type1ChooseSortView = null;
    type1ChooseTime1View.setOnClickListener(null);
    type1ChooseTime1View = null;
    type1ChooseTime2View.setOnClickListener(null);
    type1ChooseTime2View = null;
    type1ChooseCityView.setOnClickListener(null);
    type1ChooseCityView = null;
    pushType1CommitView.setOnClickListener(null);
    pushType1CommitView = null;
    type1ModeNetView.setOnClickListener(null);
    type1ModeNetView = null;
    type1ModeSceneView.setOnClickListener(null);
    type1ModeSceneView = null;
  }
}
