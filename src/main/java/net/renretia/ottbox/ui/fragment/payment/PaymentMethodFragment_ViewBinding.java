package net.renretia.ottbox.ui.fragment.payment;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

/**
 * Binds the payment methods grid and the back button
 * (ButterKnife 8.8's binding, written by hand: the first commit holds only 8.0's binder of it).
 */
public class PaymentMethodFragment_ViewBinding implements Unbinder {
  private PaymentMethodFragment target;

  public PaymentMethodFragment_ViewBinding(final PaymentMethodFragment target, View source) {
    this.target = target;

    target.hgvContentMethod = Utils.findRequiredViewAsType(source, R.id.hgv_content_method, "field 'hgvContentMethod'", HorizontalGridView.class);
    Utils.findRequiredViewAsType(source, R.id.btn_back, "method 'onClick'", View.class).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hgvContentMethod = null;
  }
}
