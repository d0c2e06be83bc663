/*
 * Holds final references to the four views the package-history layout requires, beside its
 * ConstraintLayout root. The inflate methods produce the tree and call bind, which looks up
 * guideline, pb_loading, tv_header and vgv_content in that order. bind turns pb_loading into a
 * nested ViewLoadingBinding and throws on the first id it cannot find. The constructor only stores
 * what bind found.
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

public final class AccountFragmentPackageHistoryBinding implements ViewBinding {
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

  public AccountFragmentPackageHistoryBinding(@NonNull ConstraintLayout root,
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
  public static AccountFragmentPackageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentPackageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, the object
    // bind needs; when attachToParent is true, the addView below does the attaching.
    View root = inflater.inflate(R.layout.account_fragment_package_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentPackageHistoryBinding bind(@NonNull View rootView) {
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
      // Built right after the null check, so the nested binding only ever receives an existing
      // view.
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

      // Reached once all four lookups return non-null; rootView is cast, so a root of any other
      // type throws ClassCastException.
      return new AccountFragmentPackageHistoryBinding((ConstraintLayout) rootView, guideline,
          binding_pbLoading, tvHeader, vgvContent);
    }
    // If only tv_header is absent, id equals R.id.tv_header here and the resulting
    // NullPointerException names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
