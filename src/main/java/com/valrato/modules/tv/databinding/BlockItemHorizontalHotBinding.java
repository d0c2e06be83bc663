/*
 * Gives typed access to the block_item_horizontal_hot layout, whose required children match those
 * of the plain horizontal item: a card, its thumbnail and stubs for history, playlist and ribbon
 * overlay. The static inflate overloads inflate this layout and pass the result to bind, which
 * resolves each child in declaration order and either builds the binding or throws for the first
 * id missing. getRoot returns the inflated RelativeLayout, also kept in root.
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

public final class BlockItemHorizontalHotBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ViewStub vtHistory;

  @NonNull
  public final ViewStub vtPlaylist;

  /**
   * Holds the ViewStub found at bind time; inflating a stub removes it from the hierarchy, and
   * this field keeps pointing at the stub object.
   */
  @NonNull
  public final ViewStub vtRibbonOverlay;

  public BlockItemHorizontalHotBinding(@NonNull RelativeLayout rootView, @NonNull ICardView cvThumb,
      @NonNull ImageView ivThumb, @NonNull RelativeLayout root, @NonNull ViewStub vtHistory,
      @NonNull ViewStub vtPlaylist, @NonNull ViewStub vtRibbonOverlay) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.root = root;
    this.vtHistory = vtHistory;
    this.vtPlaylist = vtPlaylist;
    this.vtRibbonOverlay = vtRibbonOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemHorizontalHotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemHorizontalHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_item_horizontal_hot, parent, false);
    // Manual attach after inflation; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemHorizontalHotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cv_thumb;
      // Found by id under rootView's children, not on rootView itself.
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.vt_history;
      ViewStub vtHistory = ViewBindings.findChildViewById(rootView, id);
      if (vtHistory == null) {
        break missingId;
      }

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

      return new BlockItemHorizontalHotBinding((RelativeLayout) rootView, cvThumb, ivThumb, root,
          vtHistory, vtPlaylist, vtRibbonOverlay);
    }
    // Example: if every lookup succeeds up to vt_ribbon_overlay, id is left at
    // R.id.vt_ribbon_overlay and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
