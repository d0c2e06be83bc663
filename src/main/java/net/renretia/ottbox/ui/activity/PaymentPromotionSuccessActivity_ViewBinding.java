/*
 * Fills the seven view fields of PaymentPromotionSuccessActivity from the inflated layout and
 * clears them on unbind. The constructor looks up each id in source, checks the view against the
 * field's class and assigns it. unbind may be called only once, because it empties the target
 * reference first and then every field. ButterKnife.bind(this) in onCreate builds it after
 * setContentView.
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

public class PaymentPromotionSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and the null check in unbind relies on it.
   */
  private PaymentPromotionSuccessActivity target;

  public PaymentPromotionSuccessActivity_ViewBinding(PaymentPromotionSuccessActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: an id absent from activity_payment_promotion_success or a view of
    // the wrong class throws, naming the field in quotes.
    target.tv_title_result = Utils.findRequiredViewAsType(source, R.id.tv_title_result, "field 'tv_title_result'", TextView.class);
    target.tv_title_result_info = Utils.findRequiredViewAsType(source, R.id.tv_title_result_info, "field 'tv_title_result_info'", TextView.class);
    target.imgv_result = Utils.findRequiredViewAsType(source, R.id.imgv_result, "field 'imgv_result'", ImageView.class);
    target.btn_promotion_success = Utils.findRequiredViewAsType(source, R.id.btn_promotion_success, "field 'btn_promotion_success'", Button.class);
    target.tv_content_amount = Utils.findRequiredViewAsType(source, R.id.tv_content_amount, "field 'tv_content_amount'", TextView.class);
    target.tv_content_name = Utils.findRequiredViewAsType(source, R.id.tv_content_name, "field 'tv_content_name'", TextView.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    PaymentPromotionSuccessActivity target = this.target;
    // Calling unbind twice throws here rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to its views.
    target.tv_title_result = null;
    target.tv_title_result_info = null;
    target.imgv_result = null;
    target.btn_promotion_success = null;
    target.tv_content_amount = null;
    target.tv_content_name = null;
    target.iv_background = null;
  }
}
