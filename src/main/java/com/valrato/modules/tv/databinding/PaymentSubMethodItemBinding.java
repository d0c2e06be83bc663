/*
 * Binds the payment sub-method item layout, which holds a gateway image and a gateway name label
 * inside a ConstraintLayout root. inflate creates the views from the layout resource and passes
 * the root to bind. bind finds the two children by ID and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class PaymentSubMethodItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGateway;

  @NonNull
  public final TextView tvGatewayName;

  public PaymentSubMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGateway, @NonNull TextView tvGatewayName) {
    this.rootView = rootView;
    this.ivGateway = ivGateway;
    this.tvGatewayName = tvGatewayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSubMethodItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the missing child; if both
    // are absent, iv_gateway is the one reported.
    int id;
    missingId: {
      id = R.id.iv_gateway;
      ImageView ivGateway = ViewBindings.findChildViewById(rootView, id);
      if (ivGateway == null) {
        break missingId;
      }

      id = R.id.tv_gateway_name;
      TextView tvGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new PaymentSubMethodItemBinding((ConstraintLayout) rootView, ivGateway, tvGatewayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentSubMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSubMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is turned off so bind receives this layout's root. The parent
    // only contributes layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.payment_sub_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
