/*
 * Maps the package-user layout onto a binding with final fields for its guideline, loading view,
 * header and vertical grid, all under a ConstraintLayout root. Callers can use inflate, which
 * creates the tree and calls bind, or call bind directly on an already inflated tree. Either way,
 * bind returns a complete binding or throws on the first required id it cannot locate.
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

public final class AccountFragmentPackageUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final IVerticalGridView vgvContent;

  public AccountFragmentPackageUserBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guideline, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvHeader, @NonNull IVerticalGridView vgvContent) {
    this.root = root;
    this.guideline = guideline;
    this.pbLoading = pbLoading;
    this.tvHeader = tvHeader;
    this.vgvContent = vgvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountFragmentPackageUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the returned tree is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentPackageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_fragment_package_user, parent, false);
    if (attachToParent) {
      // Only this branch attaches, and it calls parent directly, so parent cannot be null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentPackageUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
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
      // Wraps the loading subtree so callers reach it through its own binding class.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vgv_content;
      IVerticalGridView vgvContent = ViewBindings.findChildViewById(rootView, id);
      if (vgvContent == null) {
        break missingId;
      }

      // Runs only when guideline, pb_loading, tv_header and vgv_content all exist; a root that is
      // not a ConstraintLayout fails the cast.
      return new AccountFragmentPackageUserBinding((ConstraintLayout) rootView, guideline,
          binding_pbLoading, tvHeader, vgvContent);
    }
    // With guideline present but pb_loading absent, id is R.id.pb_loading and the thrown message
    // carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
