/*
 * Wraps the tip_guide_item layout, whose root is a single ImageView, in a typed holder. Each
 * inflate overload ends in bind, which casts the root and stores the same view as both rootView
 * and ivThumb.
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

public final class TipGuideItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivThumb;

  public TipGuideItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here; it is added to the parent only on the explicit branch below,
    // and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.tip_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipGuideItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the thumbnail is the root itself. A root that is not an ImageView
    // throws ClassCastException.
    ImageView ivThumb = (ImageView) rootView;

    return new TipGuideItemBinding((ImageView) rootView, ivThumb);
  }
}
