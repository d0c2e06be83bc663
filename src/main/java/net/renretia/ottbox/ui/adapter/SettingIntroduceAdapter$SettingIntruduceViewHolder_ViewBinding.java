/*
 * Connects an introduction-card holder to its layout: the constructor finds the container, image,
 * description text and description panel by id and stores them on the holder, and unbind nulls
 * those four fields and drops the target. fl_container and ln_des must both be LinearLayouts in
 * the row layout, or creating the holder fails with an exception naming the field.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class SettingIntroduceAdapter$SettingIntruduceViewHolder_ViewBinding implements Unbinder {
  private SettingIntroduceAdapter.SettingIntruduceViewHolder target;

  public SettingIntroduceAdapter$SettingIntruduceViewHolder_ViewBinding(
      SettingIntroduceAdapter.SettingIntruduceViewHolder target, View source) {
    this.target = target;

    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", LinearLayout.class);
    target.img_introduce = Utils.findRequiredViewAsType(source, R.id.img_introduce, "field 'img_introduce'", ImageView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.ln_des = Utils.findRequiredViewAsType(source, R.id.ln_des, "field 'ln_des'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingIntroduceAdapter.SettingIntruduceViewHolder target = this.target;
    // Throws when called again after the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.img_introduce = null;
    target.tv_des = null;
    target.ln_des = null;
  }
}
