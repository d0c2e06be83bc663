/*
 * Finds WelcomeActivity's two views in the given root view and assigns them to its fields.
 * ButterKnife's findRequiredViewAsType throws if an id is missing or has another view type. unbind
 * sets both fields to null and can be called only once.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.ll_welcome = Utils.findRequiredViewAsType(source, R.id.ll_welcome, "field 'll_welcome'", LinearLayout.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_welcome = null;
    target.pb_loading = null;
  }
}
