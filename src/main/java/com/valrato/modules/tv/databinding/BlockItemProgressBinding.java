/*
 * Wraps the block_item_progress layout, whose root is a BottomProgressLayout with no child views
 * bound. inflate creates the root and calls bind, which only checks for null and casts the view.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.BottomProgressLayout;

public final class BlockItemProgressBinding implements ViewBinding {
  @NonNull
  public final BottomProgressLayout rootView;

  /**
   * The root is the only view this binding holds.
   */
  public BlockItemProgressBinding(@NonNull BottomProgressLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BottomProgressLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked for, is done after inflating so bind always gets this layout's root.
    View root = inflater.inflate(R.layout.block_item_progress, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemProgressBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only check before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a BottomProgressLayout.
    return new BlockItemProgressBinding((BottomProgressLayout) rootView);
  }
}
