/*
 * Exposes a QR payment screen's root ConstraintLayout, code and thumbnail images, countdown text
 * and description text as final fields for its caller. Both inflate overloads inflate the layout
 * unattached, optionally add it to a parent, and call bind. bind checks each required child in
 * turn and only then calls the constructor, so no instance exists with a missing view. getRoot
 * returns the root passed to bind.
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

public final class PaymentGatewayZaloFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivThumb;

  /**
   * bind assigns the view found for this id to this type, so the layout must declare an
   * AppCompatTextView or a subclass for it.
   */
  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final TextView tvDes;

  public PaymentGatewayZaloFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static PaymentGatewayZaloFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so a missing view is the only way to
    // reach the throw.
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

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all the lookups succeed.
      return new PaymentGatewayZaloFragmentBinding((ConstraintLayout) rootView, ivQrcode, ivThumb,
          tvCountdown, tvDes);
    }
    // For example, a missing tv_des leaves id at R.id.tv_des, the last one assigned, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentGatewayZaloFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayZaloFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.payment_gateway_zalo_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
