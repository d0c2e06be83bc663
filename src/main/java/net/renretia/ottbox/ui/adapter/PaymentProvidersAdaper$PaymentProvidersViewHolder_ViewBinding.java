/*
 * Looks up the single provider Button of a PaymentProvidersAdaper.PaymentProvidersViewHolder
 * during ButterKnife.bind, and clears it on unbind. The first unbind nulls the target, so a second
 * call throws IllegalStateException.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class PaymentProvidersAdaper$PaymentProvidersViewHolder_ViewBinding implements Unbinder {
  private PaymentProvidersAdaper.PaymentProvidersViewHolder target;

  public PaymentProvidersAdaper$PaymentProvidersViewHolder_ViewBinding(PaymentProvidersAdaper.PaymentProvidersViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming btn_providers, if the item view lacks that id or the view there is not a
    // Button.
    target.btn_providers = Utils.findRequiredViewAsType(source, R.id.btn_providers, "field 'btn_providers'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentProvidersAdaper.PaymentProvidersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_providers = null;
  }
}
