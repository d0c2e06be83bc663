/*
 * Binds the four view fields of PaymentMethodActivity to views under the given root and clears
 * them on unbind.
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

public class PaymentMethodActivity_ViewBinding implements Unbinder {
  private PaymentMethodActivity target;

  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another class, so
    // the layout and these fields must stay in step.
    target.hgv_payment_method = Utils.findRequiredViewAsType(source, R.id.hgv_payment_method, "field 'hgv_payment_method'", HorizontalGridView.class);
    target.tv_title_payment_method = Utils.findRequiredViewAsType(source, R.id.tv_title_payment_method, "field 'tv_title_payment_method'", TextView.class);
    target.btn_goback = Utils.findRequiredViewAsType(source, R.id.btn_goback, "field 'btn_goback'", Button.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    PaymentMethodActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hgv_payment_method = null;
    target.tv_title_payment_method = null;
    target.btn_goback = null;
    target.iv_background = null;
  }
}
