/*
 * Wraps a layout whose root view is itself the logo image, giving typed access to it either by
 * inflating the layout or by binding an existing view. Both inflate overloads end in bind, which
 * casts the root to ImageView and stores that one object in both rootView and ivLogoOverlay.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class ViewstubLogoOverlayBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivLogoOverlay;

  public ViewstubLogoOverlayBinding(@NonNull ImageView rootView, @NonNull ImageView ivLogoOverlay) {
    this.rootView = rootView;
    this.ivLogoOverlay = ivLogoOverlay;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubLogoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubLogoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attaching is left to the
    // explicit addView below; a true attachToParent needs a non-null parent, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.viewstub_logo_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubLogoOverlayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView ivLogoOverlay = (ImageView) rootView;

    return new ViewstubLogoOverlayBinding((ImageView) rootView, ivLogoOverlay);
  }
}
