/*
 * Binds the block_item_menu layout: an ICardView and two ImageViews under a RelativeLayout root.
 * The inflate overloads produce the root and pass it to bind. bind resolves the three children in
 * order and throws, naming the first missing id, if any is absent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class BlockItemMenuBinding implements ViewBinding {
  /**
   * Root of the layout as a RelativeLayout, set by the cast in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Stores the four views without checks; only bind ensures they were found.
   */
  public BlockItemMenuBinding(@NonNull RelativeLayout rootView, @NonNull ICardView cvThumb,
      @NonNull ImageView ivBlock, @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivBlock = ivBlock;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's own root, whether or not
    // it is attached next.
    View root = inflater.inflate(R.layout.block_item_menu, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemMenuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run as cv_thumb, iv_block, iv_thumb; the first null one breaks out, and the later
    // ones are never checked.
    missingId: {
      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_block;
      ImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // Only reached with all three views present; a root that is not a RelativeLayout makes the
      // cast throw.
      return new BlockItemMenuBinding((RelativeLayout) rootView, cvThumb, ivBlock, ivThumb);
    }
    // id names the lookup that failed, and getResourceName turns it into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
