/*
 * Fills the fragment's three view fields from an inflated layout by resource ID and clears them
 * again on unbind.
 */
package net.renretia.ottbox.ui.fragment;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class ChannelListFragment_ViewBinding implements Unbinder {
  private ChannelListFragment target;

  public ChannelListFragment_ViewBinding(ChannelListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has another type, so a
    // bad layout fails here, not on first use.
    target.hgv_channels = Utils.findRequiredViewAsType(source, R.id.hgv_channels, "field 'hgv_channels'", HorizontalGridView.class);
    target.hgv_favorites = Utils.findRequiredViewAsType(source, R.id.hgv_favorite_channels, "field 'hgv_favorites'", HorizontalGridView.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ChannelListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hgv_channels = null;
    target.hgv_favorites = null;
    target.iv_background = null;
  }
}
