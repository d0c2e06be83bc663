/*
 * Looks up the four views of a related-video item and stores them in the holder's fields, along
 * with the ribbon size read from dimension resources. Calling unbind later drops those view
 * references. Each lookup fails with an exception if the view is missing or has another type, so
 * the item layout must contain every id used here.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VODRelatedVideosAdapter$VODRelatedVideoViewHolder_ViewBinding implements Unbinder {
  private VODRelatedVideosAdapter.VODRelatedVideoViewHolder target;

  public VODRelatedVideosAdapter$VODRelatedVideoViewHolder_ViewBinding(
      VODRelatedVideosAdapter.VODRelatedVideoViewHolder target, View source) {
    this.target = target;

    // The id and the expected class must match the layout; the quoted field name is only used in
    // the failure message.
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_vod_related_video_container = Utils.findRequiredViewAsType(source, R.id.rl_vod_related_video_container, "field 'rl_vod_related_video_container'", RelativeLayout.class);
    target.iv_ribbon_payment = Utils.findRequiredViewAsType(source, R.id.iv_ribbon_payment, "field 'iv_ribbon_payment'", ImageView.class);
    // getDimensionPixelSize rounds to whole pixels, so a dimension of 41.6px becomes 42 here. The
    // adapters' cast of getDimension would give 41.
    Resources res = source.getContext().getResources();
    target.widthRibbonImage = res.getDimensionPixelSize(R.dimen._20sdp);
    target.heightRibbonImage = res.getDimensionPixelSize(R.dimen._11sdp);
  }

  @Override
  public void unbind() {
    VODRelatedVideosAdapter.VODRelatedVideoViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing. Only
    // the view fields are nulled; the two ribbon sizes stay as plain ints.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_thumb = null;
    target.tv_title = null;
    target.rl_vod_related_video_container = null;
    target.iv_ribbon_payment = null;
  }
}
