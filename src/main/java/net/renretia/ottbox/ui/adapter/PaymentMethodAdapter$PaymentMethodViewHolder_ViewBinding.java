/*
 * Binds the label, icon and two frames of a PaymentMethodAdapter.PaymentMethodViewHolder by id
 * inside its item view, and releases them again. The constructor runs from ButterKnife.bind in the
 * holder's constructor, so fl_root already exists when the holder sets its click listener on it.
 * unbind nulls the four fields and the target, and calling it twice throws IllegalStateException.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class PaymentMethodAdapter$PaymentMethodViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodAdapter.PaymentMethodViewHolder target;

  public PaymentMethodAdapter$PaymentMethodViewHolder_ViewBinding(PaymentMethodAdapter.PaymentMethodViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.imgv_content = Utils.findRequiredViewAsType(source, R.id.imgv_content, "field 'imgv_content'", ImageView.class);
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PaymentMethodAdapter.PaymentMethodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.imgv_content = null;
    target.fl_root = null;
    target.fl_content = null;
  }
}
