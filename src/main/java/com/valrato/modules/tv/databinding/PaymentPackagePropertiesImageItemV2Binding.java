/*
 * Binds the v2 properties image item layout, holding its ImageView and TextView under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which looks up iv_value then
 * tv_device and throws naming the first one the tree lacks.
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

public final class PaymentPackagePropertiesImageItemV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * ivValue and tvDevice are only references; setting their image or text is left to the code
   * holding this binding.
   */
  @NonNull
  public final ImageView ivValue;

  @NonNull
  public final TextView tvDevice;

  public PaymentPackagePropertiesImageItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivValue, @NonNull TextView tvDevice) {
    this.root = rootView;
    this.ivValue = ivValue;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentPackagePropertiesImageItemV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackagePropertiesImageItemV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call so the layout root, not parent, is returned and
    // bound; a null parent leaves the root without container LayoutParams.
    View root = inflater.inflate(R.layout.payment_package_properties_image_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackagePropertiesImageItemV2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Looked up before tv_device, so when both are missing the error names iv_value.
      id = R.id.iv_value;
      ImageView ivValue = ViewBindings.findChildViewById(rootView, id);
      if (ivValue == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view error.
      return new PaymentPackagePropertiesImageItemV2Binding((ConstraintLayout) rootView, ivValue,
          tvDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
