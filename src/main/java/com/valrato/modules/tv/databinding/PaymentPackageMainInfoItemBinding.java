/*
 * Binds payment_package_main_info_item to typed fields: a barrier, package and discount-background
 * images, a discount container, and four text views for name, price, base price and discount.
 * inflate creates the ConstraintLayout tree, and bind looks up all eight children by ID in
 * declaration order. It returns a binding only when every one is present. The first missing child
 * ends bind with a NullPointerException carrying its resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class PaymentPackageMainInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A constraint-layout Barrier is a helper view but still has an ID, so bind looks it up and
   * requires it like the visible children.
   */
  @NonNull
  public final Barrier brTop;

  @NonNull
  public final ImageView ivDiscountBackground;

  @NonNull
  public final ImageView ivPackage;

  /**
   * The lookup in bind assigns to RelativeLayout, so the view with ll_discount in the layout must
   * be that class, or the assignment raises ClassCastException.
   */
  @NonNull
  public final RelativeLayout llDiscount;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  public PaymentPackageMainInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brTop, @NonNull ImageView ivDiscountBackground, @NonNull ImageView ivPackage,
      @NonNull RelativeLayout llDiscount, @NonNull TextView tvBasePrice,
      @NonNull TextView tvDiscount, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.brTop = brTop;
    this.ivDiscountBackground = ivDiscountBackground;
    this.ivPackage = ivPackage;
    this.llDiscount = llDiscount;
    this.tvBasePrice = tvBasePrice;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPackageMainInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackageMainInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params; attaching waits for the addView below, which runs only when
    // attachToParent is true and so needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_package_main_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackageMainInfoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There are eight lookups from br_top to tv_price, and each null breaks out with id left at
    // that ID. If tv_name and tv_price are both absent, id holds tv_name when the break happens,
    // so the message names tv_name.
    missingId: {
      id = R.id.br_top;
      Barrier brTop = ViewBindings.findChildViewById(rootView, id);
      if (brTop == null) {
        break missingId;
      }

      id = R.id.iv_discount_background;
      ImageView ivDiscountBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountBackground == null) {
        break missingId;
      }

      id = R.id.iv_package;
      ImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      RelativeLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.tv_base_price;
      TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new PaymentPackageMainInfoItemBinding((ConstraintLayout) rootView, brTop,
          ivDiscountBackground, ivPackage, llDiscount, tvBasePrice, tvDiscount, tvName, tvPrice);
    }
    // getResourceName maps id to its full name, so the exception reads "Missing required view with
    // ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
