/*
 * Gives typed, final references to the views of the contract-list account layout, so callers skip
 * repeated id lookups. Both inflate variants create the layout and pass its root to bind, which
 * resolves each required child by id in a fixed order, wraps the loading subtree in a nested
 * binding, and hands everything to the constructor. All fields then point into the one tree that
 * getRoot returns.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class AccountFragmentListContractBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMenuDesc;

  @NonNull
  public final IVerticalGridView vgvContract;

  public AccountFragmentListContractBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guideline, @NonNull ImageView ivMenuIcon,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvHeader,
      @NonNull TextView tvMenuDesc, @NonNull IVerticalGridView vgvContract) {
    this.root = root;
    this.guideline = guideline;
    this.ivMenuIcon = ivMenuIcon;
    this.pbLoading = pbLoading;
    this.tvHeader = tvHeader;
    this.tvMenuDesc = tvMenuDesc;
    this.vgvContract = vgvContract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountFragmentListContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentListContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root rather than parent;
    // parent only shapes the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.account_fragment_list_contract, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentListContractBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested binding is built from the found subtree, so pbLoading is exposed as that
      // binding rather than as a View.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_menu_desc;
      TextView tvMenuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDesc == null) {
        break missingId;
      }

      id = R.id.vgv_contract;
      IVerticalGridView vgvContract = ViewBindings.findChildViewById(rootView, id);
      if (vgvContract == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout.
      return new AccountFragmentListContractBinding((ConstraintLayout) rootView, guideline,
          ivMenuIcon, binding_pbLoading, tvHeader, tvMenuDesc, vgvContract);
    }
    // id holds the first failed lookup: if guideline and iv_menu_icon exist but pb_loading does
    // not, the message names pb_loading in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
