/*
 * Wraps the player_view_logo layout, which is a single ImageView. bind looks nothing up and stores
 * that root twice, as rootView and as ivLogoOverlay. inflate creates the view with parent
 * supplying only layout parameters, attaches it when asked, then binds it.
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

public final class PlayerViewLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivLogoOverlay;

  private PlayerViewLogoBinding(@NonNull ImageView rootView, @NonNull ImageView ivLogoOverlay) {
    this.rootView = rootView;
    this.ivLogoOverlay = ivLogoOverlay;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewLogoBinding bind(@NonNull View rootView) {
    // A null root is rejected up front, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than ImageView fails this cast with ClassCastException.
    ImageView ivLogoOverlay = (ImageView) rootView;

    return new PlayerViewLogoBinding((ImageView) rootView, ivLogoOverlay);
  }

  @NonNull
  public static PlayerViewLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_view_logo, parent, false);
    // When true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
