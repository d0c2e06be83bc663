/*
 * Wraps the payment_preview_item_policy layout, whose root is itself its only TextView. inflate
 * creates the view, and bind casts it and stores it in both fields.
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

public final class PaymentPreviewItemPolicyBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvMessage;

  public PaymentPreviewItemPolicyBinding(@NonNull TextView rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPreviewItemPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPreviewItemPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching happens only through the addView
    // below, which needs parent non-null.
    View root = inflater.inflate(R.layout.payment_preview_item_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPreviewItemPolicyBinding bind(@NonNull View rootView) {
    // Guards the one input directly, because no findChildViewById call runs here that would
    // otherwise reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvMessage and rootView are the same instance, so changing text through either field changes
    // the single view shown.
    TextView tvMessage = (TextView) rootView;

    return new PaymentPreviewItemPolicyBinding((TextView) rootView, tvMessage);
  }
}
