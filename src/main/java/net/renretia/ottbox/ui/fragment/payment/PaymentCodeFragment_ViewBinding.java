package net.renretia.ottbox.ui.fragment.payment;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.AccEditText;
import net.renretia.ottbox.ui.view.AccTextView;

/**
 * Binds the promotion code form's field, title and OK button
 * (ButterKnife 8.8's binding, written by hand: the first commit holds only 8.0's binder of it).
 */
public class PaymentCodeFragment_ViewBinding implements Unbinder {
  private PaymentCodeFragment target;

  public PaymentCodeFragment_ViewBinding(final PaymentCodeFragment target, View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AccEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AccTextView.class);
    Utils.findRequiredViewAsType(source, R.id.btn_ok, "method 'onClick'", View.class).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvTitle = null;
  }
}
