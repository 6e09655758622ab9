/*
 * Connects AboutActivity's annotated fields and its click handler to the views in its layout. Each
 * required lookup throws if its id is missing. The two clickable rows get debouncing listeners
 * that forward to onViewClicked. unbind clears the fields and listeners and can run only once.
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

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept so that unbind can remove the listener from this same view.
   */
  private View aboutBackView;

  private View aboutIntroduceView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The decor view is the root of the whole window, so lookups reach every view that
    // setContentView placed.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, so the error for a missing view says what needed
    // it.
    view = Utils.findRequiredView(source, R.id.about_back, "field 'aboutBack' and method 'onViewClicked'");
    target.aboutBack = Utils.castView(view, R.id.about_back, "field 'aboutBack'", RelativeLayout.class);
    aboutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboutToolbar = Utils.findRequiredViewAsType(source, R.id.about_toolbar, "field 'aboutToolbar'", Toolbar.class);
    target.aboutVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'aboutVersion'", TextView.class);
    target.aboutNewVersion = Utils.findRequiredViewAsType(source, R.id.about_new_version, "field 'aboutNewVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_introduce, "field 'aboutIntroduce' and method 'onViewClicked'");
    target.aboutIntroduce = Utils.castView(view, R.id.about_introduce, "field 'aboutIntroduce'", RelativeLayout.class);
    aboutIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // After the first unbind no target is left, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutBack = null;
    target.aboutToolbar = null;
    target.aboutVersion = null;
    target.aboutNewVersion = null;
    target.aboutIntroduce = null;

    // The listeners are removed as well as the fields, so these views no longer call back into the
    // activity after unbinding.
    aboutBackView.setOnClickListener(null);
    aboutBackView = null;
    aboutIntroduceView.setOnClickListener(null);
    aboutIntroduceView = null;
  }
}
