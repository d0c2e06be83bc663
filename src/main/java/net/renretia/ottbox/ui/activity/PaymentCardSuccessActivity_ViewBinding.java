/*
 * Binds and clears PaymentCardSuccessActivity's seven annotated view fields. The constructor finds
 * each id under the source view, checks and casts it to the field type and assigns it to the
 * target; unbind nulls the stored target first and then every field, so the activity keeps no view
 * references.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class PaymentCardSuccessActivity_ViewBinding implements Unbinder {
  private PaymentCardSuccessActivity target;

  /**
   * A missing id or a mismatched view type makes findRequiredViewAsType fail, naming the field
   * from the quoted string.
   */
  public PaymentCardSuccessActivity_ViewBinding(PaymentCardSuccessActivity target, View source) {
    this.target = target;

    target.tv_title_result = Utils.findRequiredViewAsType(source, R.id.tv_title_result, "field 'tv_title_result'", TextView.class);
    target.tv_title_result_info = Utils.findRequiredViewAsType(source, R.id.tv_title_result_info, "field 'tv_title_result_info'", TextView.class);
    target.imgv_result = Utils.findRequiredViewAsType(source, R.id.imgv_result, "field 'imgv_result'", ImageView.class);
    target.btn_card_success = Utils.findRequiredViewAsType(source, R.id.btn_card_success, "field 'btn_card_success'", Button.class);
    target.tv_content_amount = Utils.findRequiredViewAsType(source, R.id.tv_content_amount, "field 'tv_content_amount'", TextView.class);
    target.tv_content_name = Utils.findRequiredViewAsType(source, R.id.tv_content_name, "field 'tv_content_name'", TextView.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    PaymentCardSuccessActivity target = this.target;
    // Because the target was nulled on the first call, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_result = null;
    target.tv_title_result_info = null;
    target.imgv_result = null;
    target.btn_card_success = null;
    target.tv_content_amount = null;
    target.tv_content_name = null;
    target.iv_background = null;
  }
}
