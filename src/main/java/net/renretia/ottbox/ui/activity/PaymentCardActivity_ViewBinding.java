/*
 * Binds PaymentCardActivity's annotated view fields to the views with matching ids under a source
 * view, and clears them again. The constructor looks up each id, casts the view to the field's
 * declared type and stores it on the target; unbind drops the target reference and then nulls
 * every field it set.
 */
package net.renretia.ottbox.ui.activity;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.KeyboardCustomLayout;

public class PaymentCardActivity_ViewBinding implements Unbinder {
  private PaymentCardActivity target;

  /**
   * Utils.findRequiredViewAsType fails when an id is missing or has the wrong view type, and uses
   * the quoted field name in that error.
   */
  public PaymentCardActivity_ViewBinding(PaymentCardActivity target, View source) {
    this.target = target;

    target.hgv_payment_card = Utils.findRequiredViewAsType(source, R.id.hgv_payment_card, "field 'hgv_payment_card'", HorizontalGridView.class);
    target.edt_code_card = Utils.findRequiredViewAsType(source, R.id.edt_code_card, "field 'edt_code_card'", EditText.class);
    target.edt_seri_card = Utils.findRequiredViewAsType(source, R.id.edt_seri_card, "field 'edt_seri_card'", EditText.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.tv_message_error = Utils.findRequiredViewAsType(source, R.id.tv_message_error, "field 'tv_message_error'", TextView.class);
    target.tv_title_card = Utils.findRequiredViewAsType(source, R.id.tv_title_card, "field 'tv_title_card'", TextView.class);
    target.tv_bottom_card = Utils.findRequiredViewAsType(source, R.id.tv_bottom_card, "field 'tv_bottom_card'", TextView.class);
    target.ll_keyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'll_keyboard'", KeyboardCustomLayout.class);
    target.activity_payment_card = Utils.findRequiredViewAsType(source, R.id.activity_payment_card, "field 'activity_payment_card'", RelativeLayout.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    PaymentCardActivity target = this.target;
    // The target is cleared on the first call, so any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hgv_payment_card = null;
    target.edt_code_card = null;
    target.edt_seri_card = null;
    target.btn_ok = null;
    target.tv_message_error = null;
    target.tv_title_card = null;
    target.tv_bottom_card = null;
    target.ll_keyboard = null;
    target.activity_payment_card = null;
    target.iv_background = null;
  }
}
