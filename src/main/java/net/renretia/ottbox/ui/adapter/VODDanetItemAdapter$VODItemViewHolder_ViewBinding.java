/*
 * Fills the view and dimension fields of a VODDanetItemAdapter.VODItemViewHolder from its item
 * view, and releases the view fields in unbind. The constructor finds seven views by id in source
 * and reads two dimension resources through the view's Context. unbind can run only once per
 * binding object.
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

public class VODDanetItemAdapter$VODItemViewHolder_ViewBinding implements Unbinder {
  private VODDanetItemAdapter.VODItemViewHolder target;

  /**
   * findRequiredViewAsType throws when source lacks the id or the view has a different class. The
   * quoted string only names the field in that message. getDimensionPixelSize rounds each
   * dimension to an int pixel count.
   */
  public VODDanetItemAdapter$VODItemViewHolder_ViewBinding(VODDanetItemAdapter.VODItemViewHolder target, View source) {
    this.target = target;

    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", RelativeLayout.class);
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tv_vietname_title = Utils.findRequiredViewAsType(source, R.id.tv_vietnam_title, "field 'tv_vietname_title'", TextView.class);
    target.tv_english_title =Utils.findRequiredViewAsType(source, R.id.tv_english_title, "field 'tv_english_title'", TextView.class);
    target.rl_infor_container = Utils.findRequiredViewAsType(source, R.id.rl_infor_container, "field 'rl_infor_container'", RelativeLayout.class);
    target.rl_date_container = Utils.findRequiredViewAsType(source, R.id.rl_date_container, "field 'rl_date_container'", RelativeLayout.class);
    target.tv_expired_date = Utils.findRequiredViewAsType(source, R.id.tv_expired_date, "field 'tv_expired_date'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.widthRibbonImage = res.getDimensionPixelSize(R.dimen._20sdp);
    target.heightRibbonImage = res.getDimensionPixelSize(R.dimen._11sdp);
  }

  @Override
  public void unbind() {
    VODDanetItemAdapter.VODItemViewHolder target = this.target;
    // The target field doubles as the "still bound" flag, so a repeated unbind fails here. The
    // ribbon dimensions are ints and are left as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.iv_thumb = null;
    target.tv_vietname_title = null;
    target.tv_english_title = null;
    target.rl_infor_container = null;
    target.rl_date_container = null;
    target.tv_expired_date = null;
  }
}
