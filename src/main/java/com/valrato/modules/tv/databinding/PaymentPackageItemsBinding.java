/*
 * Binds the payment_package_items layout to typed view fields. inflate builds the view tree, bind
 * looks up each required child by ID and passes them all to the constructor, and getRoot returns
 * the outer ConstraintLayout. The root also serves as clPackage, so those two fields hold the same
 * object. If any looked-up child is absent, bind throws instead of returning a partial binding, so
 * every field it sets is non-null.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class PaymentPackageItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btContinue;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout clPackage;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvLimitDevice;

  @NonNull
  public final TextView tvPriceService;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTimeService;

  @NonNull
  public final View vPriceService;

  @NonNull
  public final IVerticalGridView vgvProperties;

  public PaymentPackageItemsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btContinue,
      @NonNull ConstraintLayout clPackage, @NonNull ImageView ivThumb,
      @NonNull TextView tvLimitDevice, @NonNull TextView tvPriceService,
      @NonNull TextView tvState, @NonNull TextView tvTimeService, @NonNull View vPriceService,
      @NonNull IVerticalGridView vgvProperties) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.clPackage = clPackage;
    this.ivThumb = ivThumb;
    this.tvLimitDevice = tvLimitDevice;
    this.tvPriceService = tvPriceService;
    this.tvState = tvState;
    this.tvTimeService = tvTimeService;
    this.vPriceService = vPriceService;
    this.vgvProperties = vgvProperties;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPackageItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false defers
    // attaching. The addView below attaches only on request, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.payment_package_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackageItemsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this block on the first null, leaving id at the ID that failed;
    // only when all succeed does the return inside run. Checks follow field order, so with both
    // iv_thumb and tv_state absent the exception names iv_thumb.
    missingId: {
      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as clPackage, and this cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout clPackage = (ConstraintLayout) rootView;

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_limit_device;
      TextView tvLimitDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDevice == null) {
        break missingId;
      }

      id = R.id.tv_price_service;
      TextView tvPriceService = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceService == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time_service;
      TextView tvTimeService = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeService == null) {
        break missingId;
      }

      id = R.id.v_price_service;
      View vPriceService = ViewBindings.findChildViewById(rootView, id);
      if (vPriceService == null) {
        break missingId;
      }

      id = R.id.vgv_properties;
      IVerticalGridView vgvProperties = ViewBindings.findChildViewById(rootView, id);
      if (vgvProperties == null) {
        break missingId;
      }

      return new PaymentPackageItemsBinding((ConstraintLayout) rootView, btContinue, clPackage,
          ivThumb, tvLimitDevice, tvPriceService, tvState, tvTimeService, vPriceService,
          vgvProperties);
    }
    // Reached only through a break; getResourceName turns the failing integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
