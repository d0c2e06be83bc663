/*
 * Binds the account menu layout's views to final typed fields so a caller can reach the header,
 * description, icon, loading indicator and menu grid without its own id searches. inflate builds
 * the view tree and delegates to bind. bind checks each required child in turn and stops at the
 * first absent one; otherwise it constructs the binding, whose getRoot returns the same root it
 * was given.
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

public final class AccountFragmentMenuBinding implements ViewBinding {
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
  public final IVerticalGridView vgvMenu;

  public AccountFragmentMenuBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline,
      @NonNull ImageView ivMenuIcon, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvHeader, @NonNull TextView tvMenuDesc, @NonNull IVerticalGridView vgvMenu) {
    this.root = root;
    this.guideline = guideline;
    this.ivMenuIcon = ivMenuIcon;
    this.pbLoading = pbLoading;
    this.tvHeader = tvHeader;
    this.tvMenuDesc = tvMenuDesc;
    this.vgvMenu = vgvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountFragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the inflated root itself, which bind then
    // expects; the real attach step follows below.
    View root = inflater.inflate(R.layout.account_fragment_menu, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentMenuBinding bind(@NonNull View rootView) {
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
      // The found pb_loading view is wrapped by its own binding class, so the field holds that
      // binding instead of the raw View.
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

      id = R.id.vgv_menu;
      IVerticalGridView vgvMenu = ViewBindings.findChildViewById(rootView, id);
      if (vgvMenu == null) {
        break missingId;
      }

      // Only reached after all six children are found; rootView itself must be a ConstraintLayout
      // for the cast to hold.
      return new AccountFragmentMenuBinding((ConstraintLayout) rootView, guideline, ivMenuIcon,
          binding_pbLoading, tvHeader, tvMenuDesc, vgvMenu);
    }
    // The break leaves id set to the lookup that failed, for example R.id.vgv_menu when only the
    // grid is absent, and getResourceName turns it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
