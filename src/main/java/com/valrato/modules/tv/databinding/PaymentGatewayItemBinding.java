/*
 * Gives typed access to a ConstraintLayout-rooted layout with one ImageView and two TextViews.
 * inflate creates the layout from its resource and hands the root to bind, which looks up
 * iv_gateway, tv_gateway_name and tv_gateway_promotion in that order. It throws with the name of
 * the first ID it cannot find.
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

public final class PaymentGatewayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGateway;

  @NonNull
  public final TextView tvGatewayName;

  @NonNull
  public final TextView tvGatewayPromotion;

  public PaymentGatewayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGateway, @NonNull TextView tvGatewayName,
      @NonNull TextView tvGatewayPromotion) {
    this.rootView = rootView;
    this.ivGateway = ivGateway;
    this.tvGatewayName = tvGatewayName;
    this.tvGatewayPromotion = tvGatewayPromotion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentGatewayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams from the root's XML width and height,
    // so the returned root has none until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false resolves the root's layout params against parent's type
    // without adding it, so bind still receives the item's own root.
    View root = inflater.inflate(R.layout.payment_gateway_item, parent, false);
    if (attachToParent) {
      // Adding happens only on request; with attachToParent true and a null parent this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentGatewayItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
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

      id = R.id.tv_gateway_promotion;
      TextView tvGatewayPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayPromotion == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the cast fails with
      // ClassCastException if rootView is not a ConstraintLayout.
      return new PaymentGatewayItemBinding((ConstraintLayout) rootView, ivGateway, tvGatewayName,
          tvGatewayPromotion);
    }
    // id still holds the ID that broke out of the block; getResourceName throws
    // Resources.NotFoundException if that ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
