/*
 * Connects a device-list row holder to its layout: the constructor finds five views by id and
 * stores each on the holder, and unbind clears them and the target, throwing if run twice. The
 * container field is looked up under the fl_menuitem id and typed as a RelativeLayout, so the row
 * layout must declare that id with that type.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class SettingDeviceListAdapter$SettingDeviceListViewHolder_ViewBinding implements Unbinder {
  private SettingDeviceListAdapter.SettingDeviceListViewHolder target;

  public SettingDeviceListAdapter$SettingDeviceListViewHolder_ViewBinding(
      SettingDeviceListAdapter.SettingDeviceListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout mismatch shows up as soon as a row is created.
    target.ln_container = Utils.findRequiredViewAsType(source, R.id.fl_menuitem, "field 'ln_container'", RelativeLayout.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_created_date = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'tv_created_date'", TextView.class);
    target.img_devicetype = Utils.findRequiredViewAsType(source, R.id.img_devicetype, "field 'img_devicetype'", ImageView.class);
    target.btn_select = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btn_select'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SettingDeviceListAdapter.SettingDeviceListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_container = null;
    target.tv_device_name = null;
    target.tv_created_date = null;
    target.img_devicetype = null;
    target.btn_select = null;
  }
}
