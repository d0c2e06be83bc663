/*
 * Binds the block_item_square layout, whose root is a RelativeLayout, to typed references for a
 * card view, a thumbnail image and two ViewStub placeholders. inflate builds the layout, may add
 * it to a parent, and passes the root to bind. bind looks up each required child by ID in a fixed
 * order. The first ID not found stops it and becomes a NullPointerException naming that resource.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class BlockItemSquareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Holds the same object as rootView; it comes from the cast in bind, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * ViewStub.inflate replaces the stub in its parent, so afterwards this field still points at the
   * detached stub, and a second inflate call on it throws IllegalStateException.
   */
  @NonNull
  public final ViewStub vtPlaylist;

  @NonNull
  public final ViewStub vtRibbonOverlay;

  public BlockItemSquareBinding(@NonNull RelativeLayout rootView, @NonNull ICardView cvThumb,
      @NonNull ImageView ivThumb, @NonNull RelativeLayout root, @NonNull ViewStub vtPlaylist,
      @NonNull ViewStub vtRibbonOverlay) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.root = root;
    this.vtPlaylist = vtPlaylist;
    this.vtRibbonOverlay = vtRibbonOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_item_square, parent, false);
    // addView is called on parent directly, so attachToParent set to true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemSquareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after any break it names the view that was missing.
      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // This cast runs after the first two lookups. A root that is not a RelativeLayout fails here
      // with ClassCastException once cv_thumb and iv_thumb are found, before either stub is
      // checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.vt_playlist;
      ViewStub vtPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (vtPlaylist == null) {
        break missingId;
      }

      id = R.id.vt_ribbon_overlay;
      ViewStub vtRibbonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vtRibbonOverlay == null) {
        break missingId;
      }

      return new BlockItemSquareBinding((RelativeLayout) rootView, cvThumb, ivThumb, root,
          vtPlaylist, vtRibbonOverlay);
    }
    // getResourceName returns the package:type/entry form, so a missing vt_playlist gives a
    // message ending in id/vt_playlist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
