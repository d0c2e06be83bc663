/*
 * Binds a layout whose root view is itself a PosterOverlayView, so no child lookups are needed.
 * inflate builds the block_item_ribbon_overlay layout and hands its root to bind, which
 * null-checks it, casts it once and stores the same object as both the ViewBinding root and
 * vOverlay.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.ribbon_overlay.ui.PosterOverlayView;

public final class BlockItemRibbonOverlayBinding implements ViewBinding {
  @NonNull
  public final PosterOverlayView rootView;

  @NonNull
  public final PosterOverlayView vOverlay;

  public BlockItemRibbonOverlayBinding(@NonNull PosterOverlayView rootView,
      @NonNull PosterOverlayView vOverlay) {
    this.rootView = rootView;
    this.vOverlay = vOverlay;
  }

  @Override
  @NonNull
  public PosterOverlayView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemRibbonOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemRibbonOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params, while
    // attachToRoot stays false; the view is added by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.block_item_ribbon_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemRibbonOverlayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    PosterOverlayView vOverlay = (PosterOverlayView) rootView;

    return new BlockItemRibbonOverlayBinding((PosterOverlayView) rootView, vOverlay);
  }
}
