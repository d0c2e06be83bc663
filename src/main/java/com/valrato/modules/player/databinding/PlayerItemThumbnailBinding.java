/*
 * Binds the player_item_thumbnail layout, whose root is an ICardView holding one ImageView. bind()
 * finds iv_thumb below that root and wraps both, and getRoot() returns the ICardView type so
 * callers need no cast.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;
import com.valrato.modules.ui.tv.ICardView;

public final class PlayerItemThumbnailBinding implements ViewBinding {
  /**
   * Typed as ICardView rather than a general layout class, which fixes what kind of root the
   * layout may use.
   */
  @NonNull
  private final ICardView rootView;

  @NonNull
  public final ImageView ivThumb;

  private PlayerItemThumbnailBinding(@NonNull ICardView rootView, @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public ICardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the card itself.
    View root = inflater.inflate(R.layout.player_item_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemThumbnailBinding bind(@NonNull View rootView) {
    int id = R.id.iv_thumb;
    ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
    if (ivThumb == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not an ICardView.
    return new PlayerItemThumbnailBinding((ICardView) rootView, ivThumb);
  }
}
