/*
 * Connects one package tile's view holder to its item view for ButterKnife: the constructor stores
 * the looked-up views in the holder's fields, and unbind sets them back to null, once only. The
 * field names and layout ids differ: tvValidDate is bound to package_item_promotion_info and
 * tvNamePackage to package_item_content, so searching the layout for the field names finds
 * nothing.
 */
package net.renretia.ottbox.ui.fragment.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

/**
 * Binds a package tile's validity text, name and block icon (ButterKnife 8.8's binding, written by
 * hand: the first commit holds only 8.0's binder of it).
 */
public class PackageFragment$PackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageFragment$PackageAdapter$ViewHolder target;

  public PackageFragment$PackageAdapter$ViewHolder_ViewBinding(PackageFragment$PackageAdapter$ViewHolder target, View source) {
    this.target = target;

    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.package_item_promotion_info, "field 'tvValidDate'", TextView.class);
    target.tvNamePackage = Utils.findRequiredViewAsType(source, R.id.package_item_content, "field 'tvNamePackage'", TextView.class);
    target.ivBlock = Utils.findRequiredViewAsType(source, R.id.iv_block, "field 'ivBlock'", ImageView.class);
  }

  @Override
  public void unbind() {
    PackageFragment$PackageAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValidDate = null;
    target.tvNamePackage = null;
    target.ivBlock = null;
  }
}
