/*
 * Binds the single horizontal grid of VODAnthologyVideosView from its inflated layout and nulls it
 * on unbind.
 */
package net.renretia.ottbox.ui.view;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VODAnthologyVideosView_ViewBinding implements Unbinder {

  private VODAnthologyVideosView target;

  public VODAnthologyVideosView_ViewBinding(VODAnthologyVideosView target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view there is not a HorizontalGridView.
    target.hgv_anthology_vod_videos = Utils.findRequiredViewAsType(source, R.id.hgv_anthology_vod_videos, "field 'hgv_anthology_vod_videos'", HorizontalGridView.class);
  }

  @Override
  public void unbind() {
    VODAnthologyVideosView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hgv_anthology_vod_videos = null;
  }
}
