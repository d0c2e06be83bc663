/*
 * Binds the five view fields of PaymentDetailActivity to views found under the given root and
 * clears them again on unbind; ButterKnife.bind in the activity creates it once the layout is set.
 */
package net.renretia.ottbox.ui.activity;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class PaymentDetailActivity_ViewBinding implements Unbinder {
  private PaymentDetailActivity target;

  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view is not of the
    // given class, so a layout change breaks binding at creation rather than later.
    target.tv_title_payment_detail = Utils.findRequiredViewAsType(source, R.id.tv_title_payment_detail, "field 'tv_title_payment_detail'", TextView.class);
    target.hgv_payment_detail = Utils.findRequiredViewAsType(source, R.id.hgv_payment_detail, "field 'hgv_payment_detail'", HorizontalGridView.class);
    target.btn_goback = Utils.findRequiredViewAsType(source, R.id.btn_goback, "field 'btn_goback'", Button.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_payment_detail = null;
    target.hgv_payment_detail = null;
    target.btn_goback = null;
    target.iv_background = null;
    target.tv_des = null;
  }
}
