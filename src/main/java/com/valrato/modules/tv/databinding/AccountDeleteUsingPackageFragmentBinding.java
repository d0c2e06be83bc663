/*
 * Typed view holder for the account_delete_using_package_fragment layout: two buttons, four text
 * views including a package title, the included loading view and an IVerticalGridView, vgvPackage.
 * inflate creates the tree and calls bind. bind checks all eight children in a fixed sequence and
 * builds the holder of final fields only when every one is found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class AccountDeleteUsingPackageFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IVerticalGridView vgvPackage;

  public AccountDeleteUsingPackageFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvLine, @NonNull TextView tvPackageTitle, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull IVerticalGridView vgvPackage) {
    this.root = root;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.pbLoading = pbLoading;
    this.tvLine = tvLine;
    this.tvPackageTitle = tvPackageTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vgvPackage = vgvPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountDeleteUsingPackageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDeleteUsingPackageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. Attaching after inflation, rather than inside
    // inflate, keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.account_delete_using_package_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDeleteUsingPackageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: every failed lookup breaks to the shared error path
    // with id set to that view. For example, a missing tv_line gives a message ending in tv_line's
    // resource name, even though the earlier views were already found.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The include's root view is wrapped by ViewLoadingBinding.bind before the remaining
      // lookups, so a failure inside that nested bind stops this method before tv_line is checked.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgv_package;
      // The generic lookup is assigned to IVerticalGridView, so a view with this id of another
      // class throws ClassCastException here instead of breaking out.
      IVerticalGridView vgvPackage = ViewBindings.findChildViewById(rootView, id);
      if (vgvPackage == null) {
        break missingId;
      }

      return new AccountDeleteUsingPackageFragmentBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, binding_pbLoading, tvLine, tvPackageTitle, tvSubTitle, tvTitle, vgvPackage);
    }
    // The failing id is turned into its full package:type/entry resource name for the message,
    // since the raw integer alone would not identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
