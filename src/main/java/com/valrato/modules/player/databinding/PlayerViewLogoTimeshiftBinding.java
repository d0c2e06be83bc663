/*
 * Wraps the single-ImageView player_view_logo_timeshift layout. ivLogoTimeshift and getRoot refer
 * to the same view, so there is no child lookup and no missing-id error. inflate builds the view
 * without attaching it, adds it to parent only on request, and then binds it.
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

public final class PlayerViewLogoTimeshiftBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivLogoTimeshift;

  private PlayerViewLogoTimeshiftBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivLogoTimeshift) {
    this.rootView = rootView;
    this.ivLogoTimeshift = ivLogoTimeshift;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewLogoTimeshiftBinding bind(@NonNull View rootView) {
    // A null root fails immediately, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout root is an ImageView.
    ImageView ivLogoTimeshift = (ImageView) rootView;

    return new PlayerViewLogoTimeshiftBinding((ImageView) rootView, ivLogoTimeshift);
  }

  @NonNull
  public static PlayerViewLogoTimeshiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewLogoTimeshiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.player_view_logo_timeshift, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
