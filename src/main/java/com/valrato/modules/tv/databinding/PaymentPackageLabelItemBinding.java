/*
 * Binds payment_package_label_item, a ConstraintLayout root around one IVerticalGridView. bind
 * finds the grid by ID and throws a NullPointerException naming vgv_label when it is missing.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class PaymentPackageLabelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IVerticalGridView vgvLabel;

  public PaymentPackageLabelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IVerticalGridView vgvLabel) {
    this.rootView = rootView;
    this.vgvLabel = vgvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPackageLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackageLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here, so the view is added, if at all, through the explicit addView
    // below. That requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_package_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackageLabelItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If the lookup returns null, the break skips the return and id still holds vgv_label for the
    // message.
    missingId: {
      id = R.id.vgv_label;
      IVerticalGridView vgvLabel = ViewBindings.findChildViewById(rootView, id);
      if (vgvLabel == null) {
        break missingId;
      }

      return new PaymentPackageLabelItemBinding((ConstraintLayout) rootView, vgvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
