/*
 * Connects a settings-menu row holder to its layout: the constructor finds the container, title
 * and dot by id and stores them on the holder, and unbind clears them and the target, throwing if
 * run twice. Two fields are looked up under ids that differ from their names: ln_container under
 * fl_menuitem and tv_title under tv_itemmenu.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class SettingMenuAdapter$SettingMenuViewHolder_ViewBinding implements Unbinder {
  private SettingMenuAdapter.SettingMenuViewHolder target;

  public SettingMenuAdapter$SettingMenuViewHolder_ViewBinding(
      SettingMenuAdapter.SettingMenuViewHolder target, View source) {
    this.target = target;

    target.ln_container = Utils.findRequiredViewAsType(source, R.id.fl_menuitem, "field 'ln_container'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_itemmenu, "field 'tv_title'", TextView.class);
    target.img_dot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'img_dot'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingMenuAdapter.SettingMenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_container = null;
    target.tv_title = null;
    target.img_dot = null;
  }
}
