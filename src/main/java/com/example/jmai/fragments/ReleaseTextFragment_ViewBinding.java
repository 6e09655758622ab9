/*
 * Binds the text field, which has no listener, and the publish button, which gets a debouncing
 * click listener. Unbind clears both fields and detaches that listener.
 */
package com.example.jmai.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;

/**
 * Binds ReleaseTextFragment's text field and its publish button, whose click goes to
 * onViewClicked().
 */
public class ReleaseTextFragment_ViewBinding implements Unbinder {
  private ReleaseTextFragment target;

  private View releaseTextCommitView;

  public ReleaseTextFragment_ViewBinding(final ReleaseTextFragment target, View source) {
    this.target = target;

    View view;
    // The text field takes no clicks, so only its field is stored and later nulled.
    target.releaseTextContent = Utils.findRequiredViewAsType(source, R.id.release_text_content, "field 'releaseTextContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.release_text_commit, "field 'releaseTextCommit' and method 'onViewClicked'");
    target.releaseTextCommit = Utils.castView(view, R.id.release_text_commit, "field 'releaseTextCommit'", TextView.class);
    releaseTextCommitView = view;
    // Quick repeated taps are dropped, so one tap sends one quote request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseTextFragment target = this.target;
    // A second unbind throws rather than running the clears again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseTextContent = null;
    target.releaseTextCommit = null;

    releaseTextCommitView.setOnClickListener(null);
    releaseTextCommitView = null;
  }
}
