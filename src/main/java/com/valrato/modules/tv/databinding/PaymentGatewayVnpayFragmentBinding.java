/*
 * Binds a QR payment layout whose root ConstraintLayout holds a code image, a thumbnail, a
 * countdown text and a description. inflate turns the layout resource into views and hands the
 * root to bind. bind finds each required child by id and builds the immutable holder, or throws
 * naming the first id it could not find. getRoot exposes the top view for whoever displays it.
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

public final class PaymentGatewayVnpayFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivThumb;

  /**
   * The layout must provide an AppCompatTextView, or a subclass, for this id, since bind assigns
   * the found view to this type.
   */
  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final TextView tvDes;

  public PaymentGatewayVnpayFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static PaymentGatewayVnpayFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go image, thumbnail, countdown, description. With several absent views, only the
    // earliest in that order is reported.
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

      // All four children exist at this point; the remaining requirement is that the root be a
      // ConstraintLayout, or the cast throws.
      return new PaymentGatewayVnpayFragmentBinding((ConstraintLayout) rootView, ivQrcode, ivThumb,
          tvCountdown, tvDes);
    }
    // For example, if iv_qrcode is absent, the first check breaks with id equal to R.id.iv_qrcode,
    // and that id's resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentGatewayVnpayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayVnpayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so inflate returns the layout root that bind expects
    // rather than the parent.
    View root = inflater.inflate(R.layout.payment_gateway_vnpay_fragment, parent, false);
    if (attachToParent) {
      // This addView is reached only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }
}
