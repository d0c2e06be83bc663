/*
 * Binds the payment_package_addon_fragment layout, a ConstraintLayout root holding a title, a
 * description and an IHorizontalGridView. inflate creates the tree and hands its root to bind.
 * bind looks the three children up in a fixed order and either stores them in final fields or
 * throws naming the first id that is absent.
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
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class PaymentPackageAddonFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * If the view with id vgv_package is of another class, the assignment in bind throws
   * ClassCastException instead of yielding null.
   */
  @NonNull
  public final IHorizontalGridView vgvPackage;

  public PaymentPackageAddonFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull IHorizontalGridView vgvPackage) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vgvPackage = vgvPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPackageAddonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackageAddonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, so bind always
    // receives that root even when a parent is given.
    View root = inflater.inflate(R.layout.payment_package_addon_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackageAddonFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one is
      // reported.
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // tv_title is a single app-wide id that other layouts also use. The search only covers views
      // under rootView, so it finds this layout's title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgv_package;
      IHorizontalGridView vgvPackage = ViewBindings.findChildViewById(rootView, id);
      if (vgvPackage == null) {
        break missingId;
      }

      return new PaymentPackageAddonFragmentBinding((ConstraintLayout) rootView, tvDescription,
          tvTitle, vgvPackage);
    }
    // If tv_description and tv_title exist but vgv_package does not, id holds R.id.vgv_package at
    // the break, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
