/*
 * Looks up the six views of a horizontal related-video item and stores them in the holder, then
 * reads the ribbon width and height in pixels from dimension resources. Calling unbind clears the
 * view fields, and calling it a second time throws.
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

public class VODRelatedVideosHorizontalAdapter$VODItemViewHolder_ViewBinding implements Unbinder {
  private VODRelatedVideosHorizontalAdapter.VODItemViewHolder target;

  public VODRelatedVideosHorizontalAdapter$VODItemViewHolder_ViewBinding(
      VODRelatedVideosHorizontalAdapter.VODItemViewHolder target, View source) {
    this.target = target;

    // fl_container is looked up as a RelativeLayout, so the layout's fl_container view must be one
    // too.
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", RelativeLayout.class);
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    // The field tv_vietname_title is bound to the id tv_vietnam_title; the two spellings differ,
    // and the id is what must exist in the layout.
    target.tv_vietname_title = Utils.findRequiredViewAsType(source, R.id.tv_vietnam_title, "field 'tv_vietname_title'", TextView.class);
    target.tv_english_title = Utils.findRequiredViewAsType(source, R.id.tv_english_title, "field 'tv_english_title'", TextView.class);
    target.rl_title_container = Utils.findRequiredViewAsType(source, R.id.rl_title_container, "field 'rl_title_container'", RelativeLayout.class);
    target.iv_ribbon_payment = Utils.findRequiredViewAsType(source, R.id.iv_ribbon_payment, "field 'iv_ribbon_payment'", ImageView.class);
    // Both ribbon sizes use getDimensionPixelSize, which rounds to a whole pixel count.
    Resources res = source.getContext().getResources();
    target.widthRibbonImage = res.getDimensionPixelSize(R.dimen._20sdp);
    target.heightRibbonImage = res.getDimensionPixelSize(R.dimen._11sdp);
  }

  @Override
  public void unbind() {
    VODRelatedVideosHorizontalAdapter.VODItemViewHolder target = this.target;
    // Taking and clearing target before nulling the fields makes any repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.iv_thumb = null;
    target.tv_vietname_title = null;
    target.tv_english_title = null;
    target.rl_title_container = null;
    target.iv_ribbon_payment = null;
  }
}
