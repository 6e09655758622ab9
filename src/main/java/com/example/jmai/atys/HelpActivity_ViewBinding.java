/*
 * Wires HelpActivity's annotated fields and its click handler to its layout. Each view is
 * required, and a missing one throws with the field name. The back row and the commit button
 * forward clicks through debouncing listeners to onViewClicked. unbind releases the fields and
 * both listeners and throws if it is called again.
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

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Kept, together with helpCommitView, so that unbind can clear the listeners on the exact views
   * that received them.
   */
  private View helpBackView;

  private View helpCommitView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once, stored in the field and given the listener, so both
    // uses share one lookup.
    view = Utils.findRequiredView(source, R.id.help_back, "field 'helpBack' and method 'onViewClicked'");
    target.helpBack = Utils.castView(view, R.id.help_back, "field 'helpBack'", RelativeLayout.class);
    helpBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.helpToolbar = Utils.findRequiredViewAsType(source, R.id.help_toolbar, "field 'helpToolbar'", Toolbar.class);
    target.helpContent = Utils.findRequiredViewAsType(source, R.id.help_content, "field 'helpContent'", EditText.class);
    // The photo list is bound only as a field; the activity sets its layout manager and adapter
    // itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.help_commit, "field 'helpCommit' and method 'onViewClicked'");
    target.helpCommit = Utils.castView(view, R.id.help_commit, "field 'helpCommit'", TextView.class);
    helpCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the null check above.
    this.target = null;

    target.helpBack = null;
    target.helpToolbar = null;
    target.helpContent = null;
    target.recyclerView = null;
    target.helpCommit = null;

    // Detaching the listeners means no later click on these views reaches the unbound activity.
    helpBackView.setOnClickListener(null);
    helpBackView = null;
    helpCommitView.setOnClickListener(null);
    helpCommitView = null;
  }
}
