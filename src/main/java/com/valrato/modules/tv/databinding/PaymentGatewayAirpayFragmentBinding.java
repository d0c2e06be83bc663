/*
 * Gives typed access to the payment_gateway_airpay_fragment layout: a ConstraintLayout root with
 * an ImageView, an AppCompatTextView, a TextView and an IPaymentWebview. The inflate methods build
 * the tree and pass its root to bind, which finds the four children in the order iv_thumb,
 * tv_countdown, tv_des, wv_qrcode and stops at the first one absent. The constructor only stores
 * the references in public final fields.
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
import com.valrato.modules.ui.tv.IPaymentWebview;

public final class PaymentGatewayAirpayFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final IPaymentWebview wvQrcode;

  public PaymentGatewayAirpayFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivThumb, @NonNull AppCompatTextView tvCountdown, @NonNull TextView tvDes,
      @NonNull IPaymentWebview wvQrcode) {
    this.root = root;
    this.ivThumb = ivThumb;
    this.tvCountdown = tvCountdown;
    this.tvDes = tvDes;
    this.wvQrcode = wvQrcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentGatewayAirpayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayAirpayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not the inflater, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.payment_gateway_airpay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentGatewayAirpayFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the id of a missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      // Typed as AppCompatTextView, so a plain TextView under tv_countdown fails with
      // ClassCastException at this assignment.
      AppCompatTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.wv_qrcode;
      IPaymentWebview wvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (wvQrcode == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout; other types throw ClassCastException.
      return new PaymentGatewayAirpayFragmentBinding((ConstraintLayout) rootView, ivThumb,
          tvCountdown, tvDes, wvQrcode);
    }
    // For example, with wv_qrcode missing, the three views before it were found and the message
    // names wv_qrcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
