/*
 * Holds typed references to a QR payment screen's root ConstraintLayout, code and thumbnail
 * images, countdown text and description. Callers create it through inflate or bind; inflate
 * inflates the layout and delegates to bind, which verifies that each child exists before calling
 * the constructor. A missing child stops creation with a NullPointerException that names its
 * resource id, so a successfully built instance always has every field populated.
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

public final class PaymentGatewayViettelpayFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivThumb;

  /**
   * bind assigns the found view to this type, so the layout must declare an AppCompatTextView or a
   * subclass for this id.
   */
  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final TextView tvDes;

  public PaymentGatewayViettelpayFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static PaymentGatewayViettelpayFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null check jumps past the return to the throw below. id keeps the value of the lookup
    // that failed.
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

      // Succeeds only if rootView is a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new PaymentGatewayViettelpayFragmentBinding((ConstraintLayout) rootView, ivQrcode,
          ivThumb, tvCountdown, tvDes);
    }
    // For example, a layout missing tv_countdown leaves id at R.id.tv_countdown, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentGatewayViettelpayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller owns adding the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayViettelpayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the call returns the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.payment_gateway_viettelpay_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
