/*
 * Wires PushChooseSortActivity's annotated fields to views in its layout and routes their clicks
 * to onViewClicked. The constructor finds each required view by id, checks its class and stores it
 * in the activity's field. The nine clickable views also get a debouncing listener that forwards
 * the clicked view to target.onViewClicked, and a reference kept here. unbind undoes both steps:
 * it clears the activity's fields and detaches every listener. A second call to unbind throws.
 */
package com.example.jmai.atys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;
import com.example.jmai.views.XRecyclerView;

// 选择分类
public class PushChooseSortActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PushChooseSortActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; each of the other view
   * references below serves the same purpose for one clickable view.
   */
  private View pushSortBackView;

  private View chooseSortAuctionView;

  private View chooseSortCompanyView;

  private View chooseSortPersonalView;

  private View chooseSortCarView;

  private View chooseSortSellView;

  private View chooseSortBuyView;

  private View chooseSortBiddingView;

  private View chooseSortWorkerView;

  public PushChooseSortActivity_ViewBinding(PushChooseSortActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public PushChooseSortActivity_ViewBinding(final PushChooseSortActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.push_sort_back, "field 'pushSortBack' and method 'onViewClicked'");
    // castView fails with the field name if the found view is not a RelativeLayout, instead of
    // failing later at a field access.
    target.pushSortBack = Utils.castView(view, R.id.push_sort_back, "field 'pushSortBack'", RelativeLayout.class);
    pushSortBackView = view;
    // ButterKnife's debouncing listener drops a click that comes before clicks are re-enabled on
    // the main thread, so a fast double tap does not start two requests or two finish calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // The toolbar has no click method, so it is found and cast in one call and no reference to it
    // is kept here.
    target.pushSortToolbar = Utils.findRequiredViewAsType(source, R.id.push_sort_toolbar, "field 'pushSortToolbar'", Toolbar.class);
    // Each of the eight category buttons follows the same steps as the back view, and each
    // listener forwards to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.choose_sort_auction, "field 'chooseSortAuction' and method 'onViewClicked'");
    target.chooseSortAuction = Utils.castView(view, R.id.choose_sort_auction, "field 'chooseSortAuction'", TextView.class);
    chooseSortAuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_sort_company, "field 'chooseSortCompany' and method 'onViewClicked'");
    target.chooseSortCompany = Utils.castView(view, R.id.choose_sort_company, "field 'chooseSortCompany'", TextView.class);
    chooseSortCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_sort_personal, "field 'chooseSortPersonal' and method 'onViewClicked'");
    target.chooseSortPersonal = Utils.castView(view, R.id.choose_sort_personal, "field 'chooseSortPersonal'", TextView.class);
    chooseSortPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_sort_car, "field 'chooseSortCar' and method 'onViewClicked'");
    target.chooseSortCar = Utils.castView(view, R.id.choose_sort_car, "field 'chooseSortCar'", TextView.class);
    chooseSortCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_sort_sell, "field 'chooseSortSell' and method 'onViewClicked'");
    target.chooseSortSell = Utils.castView(view, R.id.choose_sort_sell, "field 'chooseSortSell'", TextView.class);
    chooseSortSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_sort_buy, "field 'chooseSortBuy' and method 'onViewClicked'");
    target.chooseSortBuy = Utils.castView(view, R.id.choose_sort_buy, "field 'chooseSortBuy'", TextView.class);
    chooseSortBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_sort_bidding, "field 'chooseSortBidding' and method 'onViewClicked'");
    target.chooseSortBidding = Utils.castView(view, R.id.choose_sort_bidding, "field 'chooseSortBidding'", TextView.class);
    chooseSortBiddingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_sort_worker, "field 'chooseSortWorker' and method 'onViewClicked'");
    target.chooseSortWorker = Utils.castView(view, R.id.choose_sort_worker, "field 'chooseSortWorker'", TextView.class);
    chooseSortWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button panel and the recycler are only read and changed by the activity, so they get
    // fields but no listeners.
    target.chooseSortType = Utils.findRequiredViewAsType(source, R.id.choose_sort_type, "field 'chooseSortType'", LinearLayout.class);
    target.pushSortRecycler = Utils.findRequiredViewAsType(source, R.id.push_sort_recycler, "field 'pushSortRecycler'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PushChooseSortActivity target = this.target;
    // The null check makes a second unbind fail loudly rather than run the clearing code twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the bindings as cleared before any field is touched.
    this.target = null;

    // Clears every bound field so the activity keeps no references to its views after teardown.
    target.pushSortBack = null;
    target.pushSortToolbar = null;
    target.chooseSortAuction = null;
    target.chooseSortCompany = null;
    target.chooseSortPersonal = null;
    target.chooseSortCar = null;
    target.chooseSortSell = null;
    target.chooseSortBuy = null;
    target.chooseSortBidding = null;
    target.chooseSortWorker = null;
    target.chooseSortType = null;
    target.pushSortRecycler = null;

    // Each anonymous listener holds the activity, so detaching it stops the views from keeping the
    // activity reachable; the stored reference is then dropped too.
    pushSortBackView.setOnClickListener(null);
    pushSortBackView = null;
    chooseSortAuctionView.setOnClickListener(null);
    chooseSortAuctionView = null;
    chooseSortCompanyView.setOnClickListener(null);
    chooseSortCompanyView = null;
    chooseSortPersonalView.setOnClickListener(null);
    chooseSortPersonalView = null;
    chooseSortCarView.setOnClickListener(null);
    chooseSortCarView = null;
    chooseSortSellView.setOnClickListener(null);
    chooseSortSellView = null;
    chooseSortBuyView.setOnClickListener(null);
    chooseSortBuyView = null;
    chooseSortBiddingView.setOnClickListener(null);
    chooseSortBiddingView = null;
    chooseSortWorkerView.setOnClickListener(null);
    chooseSortWorkerView = null;
  }
}
