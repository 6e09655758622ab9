/*
 * Connects the settings screen's fields to the views found under a root view, and routes clicks on
 * the back, clear and exit views to onViewClicked. References to the three clickable views are
 * kept so that unbind can detach their listeners. unbind also clears the screen's fields and can
 * run only once.
 */
package com.example.jmai.atys;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View settingBackView;

  private View settingClearView;

  private View settingExitView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message. The click listener is debounced, so fast repeated taps do not
    // call onViewClicked several times in a row.
    view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'onViewClicked'");
    target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", RelativeLayout.class);
    settingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar and toggle get fields only. No click handler is bound for them.
    target.settingToolbar = Utils.findRequiredViewAsType(source, R.id.setting_toolbar, "field 'settingToolbar'", Toolbar.class);
    target.settingPushToggle = Utils.findRequiredViewAsType(source, R.id.setting_push_toggle, "field 'settingPushToggle'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.setting_clear, "field 'settingClear' and method 'onViewClicked'");
    target.settingClear = Utils.castView(view, R.id.setting_clear, "field 'settingClear'", TextView.class);
    settingClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_exit, "field 'settingExit' and method 'onViewClicked'");
    target.settingExit = Utils.castView(view, R.id.setting_exit, "field 'settingExit'", TextView.class);
    settingExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingBack = null;
    target.settingToolbar = null;
    target.settingPushToggle = null;
    target.settingClear = null;
    target.settingExit = null;

    // Detaching the listeners ends the references from the views back to the screen through
    // target.
    settingBackView.setOnClickListener(null);
    settingBackView = null;
    settingClearView.setOnClickListener(null);
    settingClearView = null;
    settingExitView.setOnClickListener(null);
    settingExitView = null;
  }
}
