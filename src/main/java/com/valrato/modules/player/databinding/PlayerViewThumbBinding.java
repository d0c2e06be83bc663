/*
 * Wraps the player_view_thumb layout, whose root is an IHorizontalGridView, and exposes that view
 * as both getRoot and hgvThumb. Inflation always goes through bind, which rejects a null root with
 * a NullPointerException and casts anything else. A root of another type fails with
 * ClassCastException.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.player.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class PlayerViewThumbBinding implements ViewBinding {
  @NonNull
  private final IHorizontalGridView rootView;

  @NonNull
  public final IHorizontalGridView hgvThumb;

  private PlayerViewThumbBinding(@NonNull IHorizontalGridView rootView,
      @NonNull IHorizontalGridView hgvThumb) {
    this.rootView = rootView;
    this.hgvThumb = hgvThumb;
  }

  @Override
  @NonNull
  public IHorizontalGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is kept unattached here, so the cast in bind sees the grid itself rather than
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.player_view_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewThumbBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    IHorizontalGridView hgvThumb = (IHorizontalGridView) rootView;

    return new PlayerViewThumbBinding((IHorizontalGridView) rootView, hgvThumb);
  }
}
