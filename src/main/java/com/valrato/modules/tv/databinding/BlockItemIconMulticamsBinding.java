/*
 * Binds one ImageView, iv_multi_cam, whose layout is inflated straight into a caller-supplied
 * parent. The parent itself then becomes the binding's root. Unlike the other inflate methods,
 * there is no detached variant: a parent is required and the views are always attached to it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class BlockItemIconMulticamsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivMultiCam;

  public BlockItemIconMulticamsBinding(@NonNull View rootView, @NonNull ImageView ivMultiCam) {
    this.rootView = rootView;
    this.ivMultiCam = ivMultiCam;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemIconMulticamsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with a clear message instead of inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent because parent is non-null.
    inflater.inflate(R.layout.block_item_icon_multicams, parent);
    // Binds against parent rather than the inflated view, so getRoot returns the caller's
    // container and the lookup searches everything under it.
    return bind(parent);
  }

  @NonNull
  public static BlockItemIconMulticamsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_multi_cam;
      ImageView ivMultiCam = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiCam == null) {
        break missingId;
      }

      // rootView is kept as a plain View because it is the caller's parent, not a root of this
      // layout.
      return new BlockItemIconMulticamsBinding(rootView, ivMultiCam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
