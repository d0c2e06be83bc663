/*
 * Connects the six views of PaymentPromotionActivity: the constructor finds each one in source by
 * id and assigns it to the matching package-private field, and unbind sets them back to null.
 * ButterKnife.bind(this) in onCreate creates it, so setContentView has to run first or the
 * required lookups fail.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.KeyboardCustomLayout;

public class PaymentPromotionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private PaymentPromotionActivity target;

  public PaymentPromotionActivity_ViewBinding(PaymentPromotionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // class, and the quoted field name appears in that error.
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.tv_message_error = Utils.findRequiredViewAsType(source, R.id.tv_message_error, "field 'tv_message_error'", TextView.class);
    target.ll_keyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'll_keyboard'", KeyboardCustomLayout.class);
    target.tv_title_code = Utils.findRequiredViewAsType(source, R.id.tv_title_code, "field 'tv_title_code'", TextView.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    PaymentPromotionActivity target = this.target;
    // A second unbind fails at once instead of working on a target that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references means the activity no longer holds its views after unbind.
    target.edt_code = null;
    target.btn_ok = null;
    target.tv_message_error = null;
    target.ll_keyboard = null;
    target.tv_title_code = null;
    target.iv_background = null;
  }
}
