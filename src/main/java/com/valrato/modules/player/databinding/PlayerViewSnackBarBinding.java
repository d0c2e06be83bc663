/*
 * Wraps the player_view_snack_bar layout, whose root is a single ImageView, so getRoot and
 * ivInstructionSnackBar return the same view. The inflate overloads inflate the layout without
 * attaching, add it to parent when asked, and hand it to bind. bind only rejects a null root and
 * casts it, with no child lookups.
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

public final class PlayerViewSnackBarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivInstructionSnackBar;

  private PlayerViewSnackBarBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivInstructionSnackBar) {
    this.rootView = rootView;
    this.ivInstructionSnackBar = ivInstructionSnackBar;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. The inflater is told not to attach, so the
    // returned view is the ImageView itself rather than parent.
    View root = inflater.inflate(R.layout.player_view_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewSnackBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivInstructionSnackBar = (ImageView) rootView;

    return new PlayerViewSnackBarBinding((ImageView) rootView, ivInstructionSnackBar);
  }
}
