/*
 * Binds VipCenterActivity's five annotated views by id and sends clicks on vip_center_back and
 * vip_center_pay to onViewClicked(View). That method's switch finishes the screen or calls getVip.
 * unbind nulls the five fields, then removes both listeners, and a second call throws.
 */
package com.example.jmai.atys;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  private VipCenterActivity target;

  private View vipCenterBackView;

  private View vipCenterPayView;

  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // Takes the decor view as the root, so every id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // The back view must be a RelativeLayout, matching the vipCenterBack field. A missing id or
    // another type throws with this description.
    view = Utils.findRequiredView(source, R.id.vip_center_back, "field 'vipCenterBack' and method 'onViewClicked'");
    target.vipCenterBack = Utils.castView(view, R.id.vip_center_back, "field 'vipCenterBack'", RelativeLayout.class);
    vipCenterBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipCenterToolbar = Utils.findRequiredViewAsType(source, R.id.vip_center_toolbar, "field 'vipCenterToolbar'", Toolbar.class);
    target.vipCenterPhone = Utils.findRequiredViewAsType(source, R.id.vip_center_phone, "field 'vipCenterPhone'", TextView.class);
    target.vipCenterState = Utils.findRequiredViewAsType(source, R.id.vip_center_state, "field 'vipCenterState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_center_pay, "field 'vipCenterPay' and method 'onViewClicked'");
    target.vipCenterPay = Utils.castView(view, R.id.vip_center_pay, "field 'vipCenterPay'", TextView.class);
    vipCenterPayView = view;
    // Debounced, so a rapid double tap on pay reaches getVip once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // target doubles as the bound flag: once it is null, further unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipCenterBack = null;
    target.vipCenterToolbar = null;
    target.vipCenterPhone = null;
    target.vipCenterState = null;
    target.vipCenterPay = null;

    vipCenterBackView.setOnClickListener(null);
    vipCenterBackView = null;
    vipCenterPayView.setOnClickListener(null);
    vipCenterPayView = null;
  }
}
