/*
 * Assigns PaymentATMActivity's single WebView field from the view tree by id and clears it on
 * unbind; only one unbind is allowed.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class PaymentATMActivity_ViewBinding implements Unbinder {
  private PaymentATMActivity target;

  public PaymentATMActivity_ViewBinding(PaymentATMActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field if wv_onepay is missing from the layout or is not a
    // WebView.
    target.wv_onepay = Utils.findRequiredViewAsType(source, R.id.wv_onepay, "field 'wv_onepay'", WebView.class);
  }

  @Override
  public void unbind() {
    PaymentATMActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_onepay = null;
  }
}
