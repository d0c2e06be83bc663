/*
 * Binds a row of one image view and one text view on a ConstraintLayout root. inflate builds
 * payment_postpaid_sub_method_item and calls bind. bind finds iv_gateway and then tv_gateway_name
 * under the root and stores both with it in a holder whose fields never change after construction.
 * A failed lookup throws instead of returning a partly filled holder.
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

public final class PaymentPostpaidSubMethodItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGateway;

  @NonNull
  public final TextView tvGatewayName;

  public PaymentPostpaidSubMethodItemBinding(@NonNull ConstraintLayout rootView,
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
  public static PaymentPostpaidSubMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned row is detached, and the inflater ignores its root's layout_ attributes because
    // no container is given; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPostpaidSubMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params matching that
    // container. attachToParent true then requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.payment_postpaid_sub_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPostpaidSubMethodItemBinding bind(@NonNull View rootView) {
    // Each required child must exist; on a miss, the last id tried is reported.
    int id;
    missingId: {
      id = R.id.iv_gateway;
      ImageView ivGateway = ViewBindings.findChildViewById(rootView, id);
      if (ivGateway == null) {
        break missingId;
      }

      // This line is reached only when the image view was found, so a message naming
      // tv_gateway_name means the image lookup already succeeded.
      id = R.id.tv_gateway_name;
      TextView tvGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayName == null) {
        break missingId;
      }

      return new PaymentPostpaidSubMethodItemBinding((ConstraintLayout) rootView, ivGateway,
          tvGatewayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
