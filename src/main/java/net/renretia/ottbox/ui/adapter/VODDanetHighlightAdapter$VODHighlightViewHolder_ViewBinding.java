/*
 * Fills the view and dimension fields of a VODDanetHighlightAdapter.VODHighlightViewHolder from
 * its item view, and clears the view fields again in unbind. The constructor looks up six views by
 * id in source and reads two dimension resources through the view's Context. unbind can run only
 * once per instance.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VODDanetHighlightAdapter$VODHighlightViewHolder_ViewBinding implements Unbinder {
  private VODDanetHighlightAdapter.VODHighlightViewHolder target;

  /**
   * Each lookup throws if source has no view with that id or the view is not of the requested
   * class. The quoted field name is used only in that error message. getDimensionPixelSize rounds
   * the dimension to whole pixels.
   */
  public VODDanetHighlightAdapter$VODHighlightViewHolder_ViewBinding(VODDanetHighlightAdapter.VODHighlightViewHolder target, View source) {
    this.target = target;

    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", RelativeLayout.class);
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tv_vietname_title = Utils.findRequiredViewAsType(source, R.id.tv_vietnam_title, "field 'tv_vietname_title'", TextView.class);
    target.tv_english_title =Utils.findRequiredViewAsType(source, R.id.tv_english_title, "field 'tv_english_title'", TextView.class);
    target.rl_date_container = Utils.findRequiredViewAsType(source, R.id.rl_date_container, "field 'rl_date_container'", RelativeLayout.class);
    target.tv_expired_date = Utils.findRequiredViewAsType(source, R.id.tv_expired_date, "field 'tv_expired_date'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.widthRibbonImage = res.getDimensionPixelSize(R.dimen._20sdp);
    target.heightRibbonImage = res.getDimensionPixelSize(R.dimen._11sdp);
  }

  @Override
  public void unbind() {
    VODDanetHighlightAdapter.VODHighlightViewHolder target = this.target;
    // A second call throws here because the first call set target to null. Only the view fields
    // are nulled; the two int dimensions keep their values.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.iv_thumb = null;
    target.tv_vietname_title = null;
    target.tv_english_title = null;
    target.rl_date_container = null;
    target.tv_expired_date = null;
  }
}
