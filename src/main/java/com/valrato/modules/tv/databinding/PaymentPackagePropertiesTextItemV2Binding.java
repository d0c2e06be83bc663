/*
 * Binds the two-text-view row of the payment_package_properties_text_item_v2 layout. The inflate
 * overloads build the view tree and hand its root to bind, which looks up tv_device and tv_value
 * under that root. It then stores them, with the ConstraintLayout root, in one holder whose fields
 * never change. Callers read the views through those fields and give getRoot to whatever container
 * hosts the row.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class PaymentPackagePropertiesTextItemV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvValue;

  public PaymentPackagePropertiesTextItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDevice, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvDevice = tvDevice;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPackagePropertiesTextItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater discards the root's layout_ attributes, and the row is returned
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackagePropertiesTextItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is done separately by the addView
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payment_package_properties_text_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackagePropertiesTextItemV2Binding bind(@NonNull View rootView) {
    // Each required child must exist; on a miss, the last id tried is reported.
    int id;
    missingId: {
      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException even when both children were found.
      return new PaymentPackagePropertiesTextItemV2Binding((ConstraintLayout) rootView, tvDevice,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
