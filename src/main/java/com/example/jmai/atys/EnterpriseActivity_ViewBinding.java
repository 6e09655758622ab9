/*
 * Connects EnterpriseActivity's view fields to its layout, covering the list, search box, filter
 * menu, and the refresh and loading containers. Every lookup is required and typed, so a missing
 * or mismatched view fails at bind time. The back row is the only view given a listener here; it
 * forwards to onViewClicked. unbind nulls each field, detaches that one listener and refuses to
 * run twice.
 */
package com.example.jmai.atys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;
import com.example.jmai.views.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;
import com.z.loadlayoutlibrary.LoadLayout;

public class EnterpriseActivity_ViewBinding implements Unbinder {
  private EnterpriseActivity target;

  /**
   * Held only so that unbind can detach the click listener from this view.
   */
  private View enterpriseBackView;

  public EnterpriseActivity_ViewBinding(EnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseActivity_ViewBinding(final EnterpriseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, so a missing id or a view of another
    // type throws here rather than later.
    target.auctionToolbar = Utils.findRequiredViewAsType(source, R.id.auction_toolbar, "field 'auctionToolbar'", Toolbar.class);
    target.enterpriseRecycler = Utils.findRequiredViewAsType(source, R.id.enterprise_recycler, "field 'enterpriseRecycler'", XRecyclerView.class);
    // The back row is fetched untyped first because the same view is both stored in the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.enterprise_back, "field 'enterpriseBack' and method 'onViewClicked'");
    target.enterpriseBack = Utils.castView(view, R.id.enterprise_back, "field 'enterpriseBack'", RelativeLayout.class);
    enterpriseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enterpriseSearch = Utils.findRequiredViewAsType(source, R.id.enterprise_search, "field 'enterpriseSearch'", EditText.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.companyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.company_refreshLayout, "field 'companyRefreshLayout'", SmartRefreshLayout.class);
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadLayout.class);
    // The retry button is bound only as a field and gets no listener here.
    target.btnEmptyRetry = Utils.findRequiredViewAsType(source, R.id.btn_empty_retry, "field 'btnEmptyRetry'", Button.class);
  }

  @Override
  public void unbind() {
    EnterpriseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auctionToolbar = null;
    target.enterpriseRecycler = null;
    target.enterpriseBack = null;
    target.enterpriseSearch = null;
    target.dropDownMenu = null;
    target.companyRefreshLayout = null;
    target.loadlayout = null;
    target.btnEmptyRetry = null;

    // Only the back row had a listener to remove; the other views were never given one here.
    enterpriseBackView.setOnClickListener(null);
    enterpriseBackView = null;
  }
}
