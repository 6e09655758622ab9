/*
 * Connects PersonalEdittingActivity's view fields to views in its layout and routes clicks on five
 * of them to onViewClicked. The constructor finds each id under the given root, checks the view's
 * class and assigns the field. A missing or mistyped view raises an error that names the field.
 * Views that also take a click handler are kept here so unbind can detach their listeners and drop
 * every reference. unbind works once per instance.
 */
package com.example.jmai.atys;

import android.view.View;
import android.widget.EditText;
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

public class PersonalEdittingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PersonalEdittingActivity target;

  /**
   * These five fields exist only so unbind can remove click listeners; bound views without a
   * listener need no such field.
   */
  private View personalEdittingBackView;

  private View personalEdittingIconView;

  private View personalEditAddressView;

  private View personalSaveEditView;

  private View personalWorkDomainView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found. The content view must already be set.
   */
  @UiThread
  public PersonalEdittingActivity_ViewBinding(PersonalEdittingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalEdittingActivity_ViewBinding(final PersonalEdittingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the id is not found or the view
    // is of the wrong class.
    view = Utils.findRequiredView(source, R.id.personal_editting_back, "field 'personalEdittingBack' and method 'onViewClicked'");
    target.personalEdittingBack = Utils.castView(view, R.id.personal_editting_back, "field 'personalEdittingBack'", RelativeLayout.class);
    personalEdittingBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding. All five listeners
    // call the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept in this class.
    target.personalEdittingToolbar = Utils.findRequiredViewAsType(source, R.id.personal_editting_toolbar, "field 'personalEdittingToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.personal_editting_icon, "field 'personalEdittingIcon' and method 'onViewClicked'");
    target.personalEdittingIcon = Utils.castView(view, R.id.personal_editting_icon, "field 'personalEdittingIcon'", RoundedImageView.class);
    personalEdittingIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.personalChangeName = Utils.findRequiredViewAsType(source, R.id.personal_change_name, "field 'personalChangeName'", RelativeLayout.class);
    target.personalChangePhone = Utils.findRequiredViewAsType(source, R.id.personal_change_phone, "field 'personalChangePhone'", RelativeLayout.class);
    target.personalChangeEmails = Utils.findRequiredViewAsType(source, R.id.personal_change_emails, "field 'personalChangeEmails'", RelativeLayout.class);
    target.personalChangeAddress = Utils.findRequiredViewAsType(source, R.id.personal_change_address, "field 'personalChangeAddress'", RelativeLayout.class);
    target.personalEditName = Utils.findRequiredViewAsType(source, R.id.personal_edit_name, "field 'personalEditName'", EditText.class);
    target.personalEditPhone = Utils.findRequiredViewAsType(source, R.id.personal_edit_phone, "field 'personalEditPhone'", TextView.class);
    target.personalEditEmail = Utils.findRequiredViewAsType(source, R.id.personal_edit_email, "field 'personalEditEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.personal_edit_address, "field 'personalEditAddress' and method 'onViewClicked'");
    target.personalEditAddress = Utils.castView(view, R.id.personal_edit_address, "field 'personalEditAddress'", TextView.class);
    personalEditAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_save_edit, "field 'personalSaveEdit' and method 'onViewClicked'");
    target.personalSaveEdit = Utils.castView(view, R.id.personal_save_edit, "field 'personalSaveEdit'", TextView.class);
    personalSaveEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_work_domain, "field 'personalWorkDomain' and method 'onViewClicked'");
    target.personalWorkDomain = Utils.castView(view, R.id.personal_work_domain, "field 'personalWorkDomain'", TextView.class);
    personalWorkDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.personalEditCompany = Utils.findRequiredViewAsType(source, R.id.personal_edit_company, "field 'personalEditCompany'", EditText.class);
  }

  /**
   * Clears every view field set on the target, then the listeners set in the constructor. A second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalEdittingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalEdittingBack = null;
    target.personalEdittingToolbar = null;
    target.personalEdittingIcon = null;
    target.personalChangeName = null;
    target.personalChangePhone = null;
    target.personalChangeEmails = null;
    target.personalChangeAddress = null;
    target.personalEditName = null;
    target.personalEditPhone = null;
    target.personalEditEmail = null;
    target.personalEditAddress = null;
    target.personalSaveEdit = null;
    target.personalWorkDomain = null;
    target.personalEditCompany = null;

    // Clearing the listeners drops the references the anonymous listeners hold back to the
    // activity.
    personalEdittingBackView.setOnClickListener(null);
    personalEdittingBackView = null;
    personalEdittingIconView.setOnClickListener(null);
    personalEdittingIconView = null;
    personalEditAddressView.setOnClickListener(null);
    personalEditAddressView = null;
    personalSaveEditView.setOnClickListener(null);
    personalSaveEditView = null;
    personalWorkDomainView.setOnClickListener(null);
    personalWorkDomainView = null;
  }
}
