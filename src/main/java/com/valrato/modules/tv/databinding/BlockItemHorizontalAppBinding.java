/*
 * Binds the app item layout, whose root is itself an ICardView containing a lock ImageView and a
 * thumbnail ImageView. inflate builds R.layout.block_item_horizontal_app and calls bind. bind
 * looks up the two images by id and throws, naming the first one missing.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class BlockItemHorizontalAppBinding implements ViewBinding {
  @NonNull
  public final ICardView rootView;

  /**
   * The same object as rootView, since the card view is the layout root.
   */
  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivThumb;

  public BlockItemHorizontalAppBinding(@NonNull ICardView rootView, @NonNull ICardView cvThumb,
      @NonNull ImageView ivLock, @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivLock = ivLock;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public ICardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemHorizontalAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemHorizontalAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_item_horizontal_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemHorizontalAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cvThumb comes from casting the root rather than from a lookup, so it is never reported
      // missing. A root that is not an ICardView throws ClassCastException instead.
      ICardView cvThumb = (ICardView) rootView;

      // id is set before each search, so the message below names the first missing image, with
      // iv_lock checked before iv_thumb.
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      return new BlockItemHorizontalAppBinding((ICardView) rootView, cvThumb, ivLock, ivThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
