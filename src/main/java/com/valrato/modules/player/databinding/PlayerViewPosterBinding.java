/*
 * Wraps the player_view_poster layout, a lone ImageView that serves both as the root and as
 * ivPosterOverlay, so bind only checks and casts. inflate creates the view, adds it to parent when
 * asked, and binds it.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.player.R;

public final class PlayerViewPosterBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPosterOverlay;

  private PlayerViewPosterBinding(@NonNull ImageView rootView, @NonNull ImageView ivPosterOverlay) {
    this.rootView = rootView;
    this.ivPosterOverlay = ivPosterOverlay;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewPosterBinding bind(@NonNull View rootView) {
    // A null root fails here, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than ImageView fails this cast with ClassCastException.
    ImageView ivPosterOverlay = (ImageView) rootView;

    return new PlayerViewPosterBinding((ImageView) rootView, ivPosterOverlay);
  }

  @NonNull
  public static PlayerViewPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_view_poster, parent, false);
    // When true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
