/*
 * Binds SettingArrangementsFragment's web view and content layout from the inflated view by id and
 * type, and nulls both on unbind.
 */
package net.renretia.ottbox.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class SettingArrangementsFragment_ViewBinding implements Unbinder {
  private SettingArrangementsFragment target;

  public SettingArrangementsFragment_ViewBinding(SettingArrangementsFragment target, View source) {
    this.target = target;

    target.wv_Content = Utils.findRequiredViewAsType(source, R.id.wv_Content, "field 'wv_Content'", WebView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingArrangementsFragment target = this.target;
    // A second unbind throws, since the target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_Content = null;
    target.rl_content = null;
  }
}
