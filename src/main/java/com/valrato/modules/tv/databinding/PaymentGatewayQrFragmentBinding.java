/*
 * Binds the QR payment layout and exposes its root ConstraintLayout, two images, a countdown text
 * and a description text as final fields. inflate builds the view tree without attaching it,
 * optionally adds it to a parent, then passes it to bind. bind looks up the four children in a
 * fixed order and either builds the instance or throws on the first one it cannot find. getRoot
 * returns the same root that bind received.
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

public final class PaymentGatewayQrFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Typed as AppCompatTextView, so the layout element with this id must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final TextView tvDes;

  public PaymentGatewayQrFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivThumb,
      @NonNull AppCompatTextView tvCountdown, @NonNull TextView tvDes) {
    this.root = rootView;
    this.ivQrcode = ivQrcode;
    this.ivThumb = ivThumb;
    this.tvCountdown = tvCountdown;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentGatewayQrFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in field order, so when several views are absent, only the first in this
    // order is named in the error.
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

      // rootView must itself be a ConstraintLayout. Otherwise the cast throws ClassCastException
      // even though every child was found.
      return new PaymentGatewayQrFragmentBinding((ConstraintLayout) rootView, ivQrcode, ivThumb,
          tvCountdown, tvDes);
    }
    // For example, a layout lacking iv_thumb breaks out with id equal to R.id.iv_thumb, and that
    // id's full resource name goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentGatewayQrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so inflate always returns the layout's own root for
    // bind.
    View root = inflater.inflate(R.layout.payment_gateway_qr_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
