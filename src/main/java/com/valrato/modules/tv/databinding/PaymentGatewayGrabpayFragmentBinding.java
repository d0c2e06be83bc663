/*
 * Gives typed access to a layout with two ImageViews, an AppCompatTextView and a TextView under a
 * ConstraintLayout root. inflate builds the layout from its resource and passes the root to bind,
 * and bind can also be called on a root inflated elsewhere. bind checks iv_qrcode, iv_thumb,
 * tv_countdown and tv_des in that order and throws NullPointerException naming the first one
 * absent, so a binding exists only when all four were found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class PaymentGatewayGrabpayFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Declared as AppCompatTextView, so the lookup result is cast to that class on assignment in
   * bind; a plain TextView under tv_countdown would fail with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final TextView tvDes;

  public PaymentGatewayGrabpayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivThumb, @NonNull AppCompatTextView tvCountdown,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.ivThumb = ivThumb;
    this.tvCountdown = tvCountdown;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentGatewayGrabpayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayGrabpayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so root is the layout's own root and not the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.payment_gateway_grabpay_fragment, parent, false);
    if (attachToParent) {
      // parent is only dereferenced when attachToParent is true, and is then required to be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentGatewayGrabpayFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      AppCompatTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // All four views exist at this point; casting rootView throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new PaymentGatewayGrabpayFragmentBinding((ConstraintLayout) rootView, ivQrcode,
          ivThumb, tvCountdown, tvDes);
    }
    // Converts the numeric ID of the first missing view into its resource name, so the message
    // reads like package:id/tv_des rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
