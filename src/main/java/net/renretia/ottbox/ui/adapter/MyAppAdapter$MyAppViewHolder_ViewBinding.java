/*
 * Fills the three view fields of a MyAppAdapter.MyAppViewHolder from its inflated item view, and
 * later clears them. The lookups happen once, when ButterKnife.bind runs in the holder's
 * constructor. unbind drops both the field references and the stored target, so it can succeed
 * only once.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class MyAppAdapter$MyAppViewHolder_ViewBinding implements Unbinder {
  private MyAppAdapter.MyAppViewHolder target;

  public MyAppAdapter$MyAppViewHolder_ViewBinding(MyAppAdapter.MyAppViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and throws an exception naming the field if the view is
    // absent or of another type. fl_container comes from the fl_container_horizontal id, not from
    // an id of the same name.
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container_horizontal, "field 'fl_container'", RelativeLayout.class);
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAppAdapter.MyAppViewHolder target = this.target;
    // A second unbind finds the target already null and throws here instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.iv_thumb = null;
    target.tv_title = null;
  }
}
