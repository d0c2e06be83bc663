/*
 * Binds the block__horizontal_background layout, whose ConstraintLayout root holds a grid, a
 * background image, two text views and two stubs. inflate creates the tree without letting the
 * inflater attach it, then hands it to bind; bind also accepts a tree inflated elsewhere. bind
 * looks up each child by ID in order and constructs the binding only when all are found. Otherwise
 * it throws with the resource name of the first ID it could not find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class BlockHorizontalBackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvItem;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMain;

  /**
   * vtHeaderSub and vtHistory hold stubs, not their content. A stub is removed from the tree when
   * inflated, so take the inflated view from that inflate() call.
   */
  @NonNull
  public final ViewStub vtHeaderSub;

  @NonNull
  public final ViewStub vtHistory;

  /**
   * Takes the views as given, unchecked; bind is the path that proves each is present.
   */
  public BlockHorizontalBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull IHorizontalGridView hgvItem, @NonNull ImageView ivBackground,
      @NonNull TextView tvHeader, @NonNull TextView tvMain, @NonNull ViewStub vtHeaderSub,
      @NonNull ViewStub vtHistory) {
    this.rootView = rootView;
    this.hgvItem = hgvItem;
    this.ivBackground = ivBackground;
    this.tvHeader = tvHeader;
    this.tvMain = tvMain;
    this.vtHeaderSub = vtHeaderSub;
    this.vtHistory = vtHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockHorizontalBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHorizontalBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned root is the layout's own; the parent
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.block__horizontal_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHorizontalBackgroundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      id = R.id.hgv_item;
      // A view with this ID but another class fails the generic assignment with ClassCastException
      // instead of returning null.
      IHorizontalGridView hgvItem = ViewBindings.findChildViewById(rootView, id);
      if (hgvItem == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.vt_header_sub;
      ViewStub vtHeaderSub = ViewBindings.findChildViewById(rootView, id);
      if (vtHeaderSub == null) {
        break missingId;
      }

      id = R.id.vt_history;
      ViewStub vtHistory = ViewBindings.findChildViewById(rootView, id);
      if (vtHistory == null) {
        break missingId;
      }

      // The cast makes a root that is not a ConstraintLayout fail with ClassCastException, even
      // when all children exist.
      return new BlockHorizontalBackgroundBinding((ConstraintLayout) rootView, hgvItem, ivBackground,
          tvHeader, tvMain, vtHeaderSub, vtHistory);
    }
    // Reached only by a break, so id is the first missing ID; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
