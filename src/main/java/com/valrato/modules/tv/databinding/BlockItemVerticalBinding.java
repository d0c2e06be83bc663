/*
 * Binds the block_item_vertical layout, a RelativeLayout root holding a card view, a thumbnail
 * image and three ViewStub placeholders. inflate creates the layout and forwards the root to bind.
 * bind resolves the five children by ID one after another and builds the binding only when all of
 * them exist. Otherwise it throws a NullPointerException that names the first absent ID.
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

public final class BlockItemVerticalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Like the other stub fields, this keeps the stub object itself, which its parent no longer
   * holds once it has been inflated.
   */
  @NonNull
  public final ViewStub vtHistory;

  @NonNull
  public final ViewStub vtPlaylist;

  @NonNull
  public final ViewStub vtRibbonOverlay;

  public BlockItemVerticalBinding(@NonNull RelativeLayout rootView, @NonNull ICardView cvThumb,
      @NonNull ImageView ivThumb, @NonNull ViewStub vtHistory, @NonNull ViewStub vtPlaylist,
      @NonNull ViewStub vtRibbonOverlay) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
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
  public static BlockItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. The manual addView below then attaches it, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.block_item_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order. If both vt_history and vt_playlist were absent, only
      // vt_history would be reported, because the first failed lookup breaks out.
      id = R.id.cv_thumb;
      // The result type is inferred from this assignment, so a view with this ID but a different
      // class throws ClassCastException here rather than breaking out.
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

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

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type.
      return new BlockItemVerticalBinding((RelativeLayout) rootView, cvThumb, ivThumb, vtHistory,
          vtPlaylist, vtRibbonOverlay);
    }
    // id still holds the ID whose lookup returned null, which is what gets named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
