/*
 * Gives typed access to the preview_package_fragment layout: a ConstraintLayout root with a
 * Button, an IHorizontalGridView, a banner ImageView and a nested loading view. inflate turns the
 * layout into views and passes the root to bind. bind checks four child IDs in turn, wraps the
 * loading view in a ViewLoadingBinding, and returns the binding or throws on the first ID not
 * found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class PreviewPackageFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btIgnore;

  @NonNull
  public final IHorizontalGridView hvPackage;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  public PreviewPackageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btIgnore, @NonNull IHorizontalGridView hvPackage,
      @NonNull ImageView ivBanner, @NonNull ViewLoadingBinding pbLoading) {
    this.root = rootView;
    this.btIgnore = btIgnore;
    this.hvPackage = hvPackage;
    this.ivBanner = ivBanner;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreviewPackageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPackageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_package_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it; the one-argument
    // inflate passes a null parent with attachToParent false, so it skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPackageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_ignore;
      Button btIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btIgnore == null) {
        break missingId;
      }

      id = R.id.hv_package;
      IHorizontalGridView hvPackage = ViewBindings.findChildViewById(rootView, id);
      if (hvPackage == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      // Reached only after all four lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException if the layout root is some other type.
      return new PreviewPackageFragmentBinding((ConstraintLayout) rootView, btIgnore, hvPackage,
          ivBanner, binding_pbLoading);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message, e.g. one ending in id/hv_package when that grid view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
