/*
 * Binds the preview_package_item layout, whose root ConstraintLayout also serves as clPackage,
 * together with one ImageView child. Inflating through either inflate overload ends in bind, which
 * returns the binding when iv_thumb is found and otherwise throws a NullPointerException naming
 * that ID.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class PreviewPackageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clPackage;

  @NonNull
  public final ImageView ivThumb;

  public PreviewPackageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPackage, @NonNull ImageView ivThumb) {
    this.root = rootView;
    this.clPackage = clPackage;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreviewPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPackageItemBinding bind(@NonNull View rootView) {
    // clPackage is the root view itself cast to ConstraintLayout, so root and clPackage are the
    // same object and need no lookup.
    ConstraintLayout clPackage = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_thumb;
      // Only one child is required here, so a layout without iv_thumb under its root always
      // reaches the throw below.
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      return new PreviewPackageItemBinding((ConstraintLayout) rootView, clPackage, ivThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
