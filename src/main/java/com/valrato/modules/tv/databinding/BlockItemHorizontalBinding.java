/*
 * Gives typed access to the children of the block_item_horizontal layout: a card, its thumbnail
 * image and three view stubs. Both inflate overloads funnel into bind, which looks up each
 * required child in a fixed order and builds the binding only when all five are found, otherwise
 * throwing with the name of the first absent id. All fields are final and set once, and getRoot
 * returns the inflated top-level layout.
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

public final class BlockItemHorizontalBinding implements ViewBinding {
  /**
   * Top-level layout returned by getRoot; the root field below holds the same object.
   */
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

  @NonNull
  public final ViewStub vtRibbonOverlay;

  public BlockItemHorizontalBinding(@NonNull RelativeLayout rootView, @NonNull ICardView cvThumb,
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
  public static BlockItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.block_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cv_thumb;
      // Searches the subtree below rootView; a view of another type under this id fails the
      // assignment with a ClassCastException instead of yielding null.
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout, before any stub is
      // looked up.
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

      return new BlockItemHorizontalBinding((RelativeLayout) rootView, cvThumb, ivThumb, root,
          vtHistory, vtPlaylist, vtRibbonOverlay);
    }
    // Example: with cv_thumb and iv_thumb found but vt_history absent, id still holds
    // R.id.vt_history, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
