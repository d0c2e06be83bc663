/*
 * Binds SettingBuyProductFragment's no-data text, product list and progress bar from the inflated
 * view by id and expected type, and nulls all three on unbind.
 */
package net.renretia.ottbox.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class SettingBuyProductFragment_ViewBinding implements Unbinder {
  private SettingBuyProductFragment target;

  public SettingBuyProductFragment_ViewBinding(SettingBuyProductFragment target, View source) {
    this.target = target;

    // The field is named tv_package_nodata but is looked up with the tv_content_massage id; a
    // missing or mistyped view raises an error naming the field.
    target.tv_package_nodata = Utils.findRequiredViewAsType(source, R.id.tv_content_massage, "field 'tv_package_nodata'", TextView.class);
    target.rcl_buy_product = Utils.findRequiredViewAsType(source, R.id.rcl_buy_product, "field 'rcl_buy_product'", RecyclerView.class);
    target.pb_item = Utils.findRequiredViewAsType(source, R.id.pb_item, "field 'pb_item'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SettingBuyProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_package_nodata = null;
    target.rcl_buy_product = null;
    target.pb_item = null;
  }
}
