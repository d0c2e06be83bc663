/*
 * Binds a layout consisting of a single TextView with no children to look up. inflate builds
 * R.layout.block_item_header_sub and optionally adds it to parent; bind just casts the root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class BlockItemHeaderSubBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public BlockItemHeaderSubBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemHeaderSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemHeaderSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached; until addView runs, parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.block_item_header_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemHeaderSubBinding bind(@NonNull View rootView) {
    // Rejected here because the cast below lets null through and would yield a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BlockItemHeaderSubBinding((TextView) rootView);
  }
}
