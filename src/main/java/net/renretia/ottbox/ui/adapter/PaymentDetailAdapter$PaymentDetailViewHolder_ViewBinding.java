/*
 * Fills the four view fields of a PaymentDetailAdapter.PaymentDetailViewHolder from its item view
 * and clears them on unbind. The lookups run once, when ButterKnife.bind runs in the holder's
 * constructor. That happens before the holder attaches its click listener to rl_payment_detail,
 * which is therefore already set. After unbind the fields and the stored target are null, and a
 * repeated call throws IllegalStateException.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class PaymentDetailAdapter$PaymentDetailViewHolder_ViewBinding implements Unbinder {
  private PaymentDetailAdapter.PaymentDetailViewHolder target;

  public PaymentDetailAdapter$PaymentDetailViewHolder_ViewBinding(PaymentDetailAdapter.PaymentDetailViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the item view with the matching widget type, or construction throws an
    // exception naming the field.
    target.rl_payment_detail = Utils.findRequiredViewAsType(source, R.id.rl_payment_detail, "field 'rl_payment_detail'", RelativeLayout.class);
    target.imgv_payment_detail = Utils.findRequiredViewAsType(source, R.id.imgv_payment_detail, "field 'imgv_payment_detail'", ImageView.class);
    target.tv_payment_detail_money = Utils.findRequiredViewAsType(source, R.id.tv_payment_detail_money, "field 'tv_payment_detail_money'", TextView.class);
    target.tv_payment_detail_date = Utils.findRequiredViewAsType(source, R.id.tv_payment_detail_date, "field 'tv_payment_detail_date'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentDetailAdapter.PaymentDetailViewHolder target = this.target;
    // The target doubles as an already-unbound flag, so a second unbind stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_payment_detail = null;
    target.imgv_payment_detail = null;
    target.tv_payment_detail_money = null;
    target.tv_payment_detail_date = null;
  }
}
