/*
 * Binds StoreActivity's toolbar, its TextViews, the storeDetailsIcon image, the storeManagerGopush
 * layout and the list into its fields by id. Clicks on storeDetailsPhone and storeManagerGopush go
 * to the activity's onViewClicked(View). Construction looks up and type-checks every view under
 * one root view, so a missing id or a wrong type fails at once rather than at first use. unbind
 * nulls each field, then removes both listeners, and it may run only once.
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
import com.example.jmai.views.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  private View storeDetailsPhoneView;

  private View storeManagerGopushView;

  public StoreActivity_ViewBinding(StoreActivity target) {
    // One-argument form for activities: it searches the whole window, starting from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    target.storeManagerToolbar = Utils.findRequiredViewAsType(source, R.id.store_manager_toolbar, "field 'storeManagerToolbar'", Toolbar.class);
    target.storeInfoSort = Utils.findRequiredViewAsType(source, R.id.store_info_sort, "field 'storeInfoSort'", TextView.class);
    target.storeShopSort = Utils.findRequiredViewAsType(source, R.id.store_shop_sort, "field 'storeShopSort'", TextView.class);
    // Expects a RoundedImageView from the makeramen library here. Any other view type at this id
    // throws.
    target.storeDetailsIcon = Utils.findRequiredViewAsType(source, R.id.store_details_icon, "field 'storeDetailsIcon'", RoundedImageView.class);
    target.storeDetailsName = Utils.findRequiredViewAsType(source, R.id.store_details_name, "field 'storeDetailsName'", TextView.class);
    target.storeDetailsAccount = Utils.findRequiredViewAsType(source, R.id.store_details_account, "field 'storeDetailsAccount'", TextView.class);
    target.storeDetailsAddress = Utils.findRequiredViewAsType(source, R.id.store_details_address, "field 'storeDetailsAddress'", TextView.class);
    target.storeDetailsContacts = Utils.findRequiredViewAsType(source, R.id.store_details_contacts, "field 'storeDetailsContacts'", TextView.class);
    // The phone text is both a field and a click source. It is looked up once, and that same View
    // is cast, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.store_details_phone, "field 'storeDetailsPhone' and method 'onViewClicked'");
    target.storeDetailsPhone = Utils.castView(view, R.id.store_details_phone, "field 'storeDetailsPhone'", TextView.class);
    storeDetailsPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeDetailsAddress2 = Utils.findRequiredViewAsType(source, R.id.store_details_address2, "field 'storeDetailsAddress2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_manager_gopush, "field 'storeManagerGopush' and method 'onViewClicked'");
    target.storeManagerGopush = Utils.castView(view, R.id.store_manager_gopush, "field 'storeManagerGopush'", RelativeLayout.class);
    storeManagerGopushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Must be the app's own XRecyclerView; the type check rejects any other class at this id.
    target.storeRecycler = Utils.findRequiredViewAsType(source, R.id.store_recycler, "field 'storeRecycler'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // Without this guard, a second unbind would call setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeManagerToolbar = null;
    target.storeInfoSort = null;
    target.storeShopSort = null;
    target.storeDetailsIcon = null;
    target.storeDetailsName = null;
    target.storeDetailsAccount = null;
    target.storeDetailsAddress = null;
    target.storeDetailsContacts = null;
    target.storeDetailsPhone = null;
    target.storeDetailsAddress2 = null;
    target.storeManagerGopush = null;
    target.storeRecycler = null;

    // Once the listeners are detached, the two views no longer reference the activity through the
    // captured target.
    storeDetailsPhoneView.setOnClickListener(null);
    storeDetailsPhoneView = null;
    storeManagerGopushView.setOnClickListener(null);
    storeManagerGopushView = null;
  }
}
