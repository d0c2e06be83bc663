/*
 * Connects a package-tile holder to its layout: the constructor finds the title text, thumbnail
 * image and container by id and stores them on the holder, and unbind clears them and the target,
 * so a second call throws. The container must be a RelativeLayout with id fl_container in the row
 * layout.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class SettingListPackageAdapter$ListPackageViewHolder_ViewBinding implements Unbinder {
  private SettingListPackageAdapter.ListPackageViewHolder target;

  public SettingListPackageAdapter$ListPackageViewHolder_ViewBinding(
      SettingListPackageAdapter.ListPackageViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing or mistyped view stops creation with an
    // exception.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingListPackageAdapter.ListPackageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_thumb = null;
    target.fl_container = null;
  }
}
