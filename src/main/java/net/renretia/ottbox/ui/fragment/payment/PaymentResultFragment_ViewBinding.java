/*
 * Connects PaymentResultFragment to its layout for ButterKnife. The constructor stores eight
 * looked-up views in the fragment's fields and sends clicks on the continue button to the
 * fragment's onClick. unbind first checks that it hasn't already run, then nulls the same eight
 * fields. Every lookup is required, so the layout must hold each id with a view of the stated
 * type.
 */
package net.renretia.ottbox.ui.fragment.payment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.AccButton;
import net.renretia.ottbox.ui.view.AccTextView;

/**
 * Binds the payment result's texts, background and continue button
 * (ButterKnife 8.8's binding, written by hand: the first commit holds only 8.0's binder of it).
 */
public class PaymentResultFragment_ViewBinding implements Unbinder {
  private PaymentResultFragment target;

  public PaymentResultFragment_ViewBinding(final PaymentResultFragment target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", AccTextView.class);
    target.tvNameValue = Utils.findRequiredViewAsType(source, R.id.tvNameValue, "field 'tvNameValue'", AccTextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tvPackageName, "field 'tvPackageName'", AccTextView.class);
    target.tvHoTro = Utils.findRequiredViewAsType(source, R.id.tvHoTro, "field 'tvHoTro'", AccTextView.class);
    target.rllBg = Utils.findRequiredViewAsType(source, R.id.rll_bg, "field 'rllBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AccTextView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", AccButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", AccTextView.class);
    // btnContinue is looked up a second time here, once for the field above and once for the
    // listener. Both lookups find the same view by the same id, so the stored field and the
    // clicked view are one.
    Utils.findRequiredViewAsType(source, R.id.btnContinue, "method 'onClick'", View.class).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws above rather than running
    // again.
    this.target = null;

    target.tvValue = null;
    target.tvNameValue = null;
    target.tvPackageName = null;
    target.tvHoTro = null;
    target.rllBg = null;
    target.tvTitle = null;
    target.btnContinue = null;
    target.tvTitleName = null;
  }
}
