/*
 * Binds payment_package_fragment, a ConstraintLayout root with a horizontal package grid, a
 * vertical label grid, a mask image, a footer text and an included loading layout. bind checks
 * five ids in field order. For the loading view it passes the found View to
 * ViewLoadingBinding.bind, so that field holds a nested binding rather than a View. A missing id
 * ends in a NullPointerException naming it; otherwise every field points into the same inflated
 * tree.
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
import com.valrato.modules.ui.tv.IHorizontalGridView;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class PaymentPackageFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvListPackage;

  @NonNull
  public final ImageView ivMorePackageMask;

  /**
   * This field holds the nested ViewLoadingBinding, not a View, so inner views of the loading
   * layout are reached through it.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvFooterDescription;

  @NonNull
  public final IVerticalGridView vgvLabel;

  public PaymentPackageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IHorizontalGridView hgvListPackage, @NonNull ImageView ivMorePackageMask,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvFooterDescription,
      @NonNull IVerticalGridView vgvLabel) {
    this.rootView = rootView;
    this.hgvListPackage = hgvListPackage;
    this.ivMorePackageMask = ivMorePackageMask;
    this.pbLoading = pbLoading;
    this.tvFooterDescription = tvFooterDescription;
    this.vgvLabel = vgvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPackageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_package_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackageFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.hgv_list_package;
      IHorizontalGridView hgvListPackage = ViewBindings.findChildViewById(rootView, id);
      if (hgvListPackage == null) {
        break missingId;
      }

      id = R.id.iv_more_package_mask;
      ImageView ivMorePackageMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMorePackageMask == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // The include is fetched as a plain View and null-checked before ViewLoadingBinding.bind, so
      // a missing pb_loading is reported here under its own id.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Any exception from ViewLoadingBinding.bind propagates straight out of this method and
      // never reaches the missingId message below.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_footer_description;
      TextView tvFooterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterDescription == null) {
        break missingId;
      }

      // If only vgv_label is missing, all four earlier lookups and the nested bind still run
      // first; id then holds R.id.vgv_label when the loop breaks.
      id = R.id.vgv_label;
      IVerticalGridView vgvLabel = ViewBindings.findChildViewById(rootView, id);
      if (vgvLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found; a root of any other
      // class throws ClassCastException here.
      return new PaymentPackageFragmentBinding((ConstraintLayout) rootView, hgvListPackage,
          ivMorePackageMask, binding_pbLoading, tvFooterDescription, vgvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
