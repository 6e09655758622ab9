/*
 * Looks up the picture and the publish button by id and gives each one a debouncing listener that
 * passes the tapped view on. Unbind reverses this, so it must come after construction and run
 * once.
 */
package com.example.jmai.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;

/**
 * Binds ReleaseImgFragment's picture and publish button; both forward their clicks to
 * onViewClicked(View).
 */
public class ReleaseImgFragment_ViewBinding implements Unbinder {
  private ReleaseImgFragment target;

  private View releaseImgPicView;

  private View releaseImgCommitView;

  public ReleaseImgFragment_ViewBinding(final ReleaseImgFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.release_img_pic, "field 'releaseImgPic' and method 'onViewClicked'");
    target.releaseImgPic = Utils.castView(view, R.id.release_img_pic, "field 'releaseImgPic'", ImageView.class);
    // Kept so unbind can remove the listener from this exact view.
    releaseImgPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_img_commit, "field 'releaseImgCommit' and method 'onViewClicked'");
    target.releaseImgCommit = Utils.castView(view, R.id.release_img_commit, "field 'releaseImgCommit'", TextView.class);
    releaseImgCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseImgFragment target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseImgPic = null;
    target.releaseImgCommit = null;

    // Listeners are removed before the view references are dropped.
    releaseImgPicView.setOnClickListener(null);
    releaseImgPicView = null;
    releaseImgCommitView.setOnClickListener(null);
    releaseImgCommitView = null;
  }
}
