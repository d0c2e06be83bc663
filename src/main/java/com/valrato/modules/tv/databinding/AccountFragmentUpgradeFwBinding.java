/*
 * Gives typed references to the views of R.layout.account_fragment_upgrade_fw, which needs four
 * children under its root. inflate builds the tree and hands the root to bind. bind finds the
 * guideline, the loading view, the header text and the grid, wraps the loading view in a
 * ViewLoadingBinding and constructs the instance. A missing child makes bind throw with that
 * child's resource name rather than return a partial result.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class AccountFragmentUpgradeFwBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Wraps the included loading views; it is reached through its own binding's fields.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final IVerticalGridView vgvMenu;

  /**
   * Stores the four children as given; their presence is checked by bind, not here.
   */
  public AccountFragmentUpgradeFwBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvHeader, @NonNull IVerticalGridView vgvMenu) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.pbLoading = pbLoading;
    this.tvHeader = tvHeader;
    this.vgvMenu = vgvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentUpgradeFwBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentUpgradeFwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.account_fragment_upgrade_fw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentUpgradeFwBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the four lookups decides which id is reported when several are absent. With
    // both pb_loading and vgv_menu missing, the message names pb_loading.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vgv_menu;
      IVerticalGridView vgvMenu = ViewBindings.findChildViewById(rootView, id);
      if (vgvMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new AccountFragmentUpgradeFwBinding((ConstraintLayout) rootView, guideline,
          binding_pbLoading, tvHeader, vgvMenu);
    }
    // Turns the failing int id into a "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
