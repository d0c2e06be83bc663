/*
 * ButterKnife view binding for SettingActivity. The constructor finds each required view by id in
 * source and assigns it to the matching target field. unbind nulls those fields and throws
 * IllegalStateException if it is called a second time.
 */
package net.renretia.ottbox.ui.activity;

import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.KeyboardCustomLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.tv_cat_name = Utils.findRequiredViewAsType(source, R.id.tv_cat_name, "field 'tv_cat_name'", TextView.class);
    target.vgv_menusetting = Utils.findRequiredViewAsType(source, R.id.vgv_menusetting, "field 'vgv_menusetting'", VerticalGridView.class);
    target.ll_keyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'll_keyboard'", KeyboardCustomLayout.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The target is cleared after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cat_name = null;
    target.vgv_menusetting = null;
    target.ll_keyboard = null;
    target.iv_background = null;
  }
}
