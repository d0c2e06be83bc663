/*
 * Looks up each view field of LoginVerifyActivity by id in the given view tree and assigns it,
 * then clears all of them on unbind.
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

public class LoginVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets this to null, which marks the bindings as cleared.
   */
  private LoginVerifyActivity target;

  public LoginVerifyActivity_ViewBinding(LoginVerifyActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with a message naming the field if the id is missing or
    // the view has another type.
    target.tv_title_login = Utils.findRequiredViewAsType(source, R.id.tv_title_login, "field 'tv_title_login'", TextView.class);
    target.edt_input_otp = Utils.findRequiredViewAsType(source, R.id.edt_input_otp, "field 'edt_input_otp'", EditText.class);
    // The field tv_message_error is bound to the layout id tv_message_error_verify.
    target.tv_message_error = Utils.findRequiredViewAsType(source, R.id.tv_message_error_verify, "field 'tv_message_error'", TextView.class);
    target.btn_verify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'btn_verify'", Button.class);
    target.btn_goback = Utils.findRequiredViewAsType(source, R.id.btn_goback, "field 'btn_goback'", Button.class);
    target.btn_resend = Utils.findRequiredViewAsType(source, R.id.btn_resend, "field 'btn_resend'", Button.class);
    target.ll_keyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'll_keyboard'", KeyboardCustomLayout.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    LoginVerifyActivity target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_login = null;
    target.edt_input_otp = null;
    target.tv_message_error = null;
    target.btn_verify = null;
    target.btn_goback = null;
    target.btn_resend = null;
    target.ll_keyboard = null;
    target.iv_background = null;
  }
}
