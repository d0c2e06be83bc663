/*
 * Binds the five view fields of PaymentMoMo, including the WebView, to views under the given root
 * and clears them on unbind.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class PaymentMoMo_ViewBinding implements Unbinder {
  private PaymentMoMo target;

  public PaymentMoMo_ViewBinding(PaymentMoMo target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, so the layout must
    // hold all five ids with matching view types.
    target.tv_packagedes = Utils.findRequiredViewAsType(source, R.id.tv_packagedes, "field 'tv_packagedes'", TextView.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
    target.wv_momo = Utils.findRequiredViewAsType(source, R.id.wv_momo, "field 'wv_momo'", WebView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    target.btn_return = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btn_return'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentMoMo target = this.target;
    // target is nulled before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_packagedes = null;
    target.iv_background = null;
    target.wv_momo = null;
    target.btn_pay = null;
    target.btn_return = null;
  }
}
