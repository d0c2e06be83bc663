/*
 * Wraps the payment_method_item layout, a ConstraintLayout root with one ImageView and one
 * TextView, in an object with typed fields. inflate builds the view tree and always ends in bind,
 * which finds both children by id and either returns the binding or throws a NullPointerException
 * naming the first id it could not find.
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

public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGateway;

  @NonNull
  public final TextView tvGatewayName;

  public PaymentMethodItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGateway,
      @NonNull TextView tvGatewayName) {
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
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns this layout's root rather than
    // parent. The addView below does any attaching, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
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

      // The cast runs only after both children are found, and it throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new PaymentMethodItemBinding((ConstraintLayout) rootView, ivGateway, tvGatewayName);
    }
    // If iv_gateway is found but tv_gateway_name is not, id still holds R.id.tv_gateway_name, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
