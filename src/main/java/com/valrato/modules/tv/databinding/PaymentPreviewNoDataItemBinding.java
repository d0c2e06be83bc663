/*
 * Binds a LinearLayout item that shows an image and a message text. inflate builds
 * payment_preview_no_data_item and passes its root to bind. bind looks up iv_banner and then
 * tv_message, and stores both with the root in one holder.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class PaymentPreviewNoDataItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvMessage;

  public PaymentPreviewNoDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBanner, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPreviewNoDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached. With no container, the inflater discards the root's layout_
    // attributes until the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPreviewNoDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the conditional addView attaches the view and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_preview_no_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPreviewNoDataItemBinding bind(@NonNull View rootView) {
    // Each required child must exist; on a miss, the last id tried is reported.
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here even
      // when both children are present.
      return new PaymentPreviewNoDataItemBinding((LinearLayout) rootView, ivBanner, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
