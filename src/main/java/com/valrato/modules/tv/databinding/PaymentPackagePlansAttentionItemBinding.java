/*
 * Binds payment_package_plans_attention_item, a layout whose root is itself the attention
 * TextView. No child lookups are needed, and rootView and tvAttention are the same object.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class PaymentPackagePlansAttentionItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvAttention;

  public PaymentPackagePlansAttentionItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvAttention) {
    this.rootView = rootView;
    this.tvAttention = tvAttention;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPackagePlansAttentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackagePlansAttentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_package_plans_attention_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackagePlansAttentionItemBinding bind(@NonNull View rootView) {
    // With no children to look up, an explicit null check takes the place of the missing-ID path
    // and throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the inflated root is a TextView.
    TextView tvAttention = (TextView) rootView;

    return new PaymentPackagePlansAttentionItemBinding((TextView) rootView, tvAttention);
  }
}
