/*
 * Binds payment_package_items_v2 to typed fields for its continue button, package-info card, two
 * images and properties grid. inflate creates the tree and bind resolves each child by ID before
 * building the binding. Unlike PaymentPackageItemsBinding, every field except the root comes from
 * a lookup. A missing child aborts with a NullPointerException naming its resource.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class PaymentPackageItemsV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final CardView clPackageInfo;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivPropertiesBackground;

  @NonNull
  public final IVerticalGridView vgvProperties;

  public PaymentPackageItemsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull CardView clPackageInfo, @NonNull ImageView ivLabel,
      @NonNull ImageView ivPropertiesBackground, @NonNull IVerticalGridView vgvProperties) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.clPackageInfo = clPackageInfo;
    this.ivLabel = ivLabel;
    this.ivPropertiesBackground = ivPropertiesBackground;
    this.vgvProperties = vgvProperties;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPackageItemsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackageItemsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params but attach is false; the explicit addView below attaches
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_package_items_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackageItemsV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out with id left at the failed ID. Order is bt_continue,
    // cl_package_info, iv_label, iv_properties_background, vgv_properties, so the earliest absent
    // one is reported.
    missingId: {
      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.cl_package_info;
      CardView clPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPackageInfo == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_properties_background;
      ImageView ivPropertiesBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivPropertiesBackground == null) {
        break missingId;
      }

      id = R.id.vgv_properties;
      IVerticalGridView vgvProperties = ViewBindings.findChildViewById(rootView, id);
      if (vgvProperties == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's outer view is not a
      // ConstraintLayout, even after all children are found.
      return new PaymentPackageItemsV2Binding((ConstraintLayout) rootView, btContinue, clPackageInfo,
          ivLabel, ivPropertiesBackground, vgvProperties);
    }
    // getResourceName turns the integer id into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
