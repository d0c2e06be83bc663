/*
 * Wraps payment_package_label_child_item_v2, a LinearLayout root holding a label image and label
 * text. inflate builds it, bind resolves both children by ID in order, and getRoot exposes the
 * LinearLayout. A missing child stops bind with a NullPointerException naming that child's
 * resource.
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

public final class PaymentPackageLabelChildItemV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvLabel;

  public PaymentPackageLabelChildItemV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLabel, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPackageLabelChildItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackageLabelChildItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-derived layout params; addView below
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_package_label_child_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackageLabelChildItemV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // iv_label is checked before tv_label, so when both are absent the message names iv_label.
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, or the cast throws ClassCastException.
      return new PaymentPackageLabelChildItemV2Binding((LinearLayout) rootView, ivLabel, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
