/*
 * Binds the QR preview item layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up the QR image, the thumbnail and the countdown
 * text by ID and stores them with the root. Callers can also pass an already inflated root
 * straight to bind; both routes end in the same lookups, and a missing child stops construction
 * with an exception naming that ID.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class PaymentPreviewQrItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final AppCompatTextView tvCountdown;

  public PaymentPreviewQrItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivThumb,
      @NonNull AppCompatTextView tvCountdown) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.ivThumb = ivThumb;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPreviewQrItemBinding bind(@NonNull View rootView) {
    // Holds whichever ID was looked up last, so when a lookup fails and the block is left early,
    // it names the child that was not found.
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

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new PaymentPreviewQrItemBinding((ConstraintLayout) rootView, ivQrcode, ivThumb,
          tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentPreviewQrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPreviewQrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to addView below. This way bind always gets this layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.payment_preview_qr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
