/*
 * Wraps the vod_detail_playlist_block_episode layout, whose root is itself the only referenced
 * view, so rootView and hgvItem point at one IVerticalGridView object.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class VodDetailPlaylistBlockEpisodeBinding implements ViewBinding {
  @NonNull
  public final IVerticalGridView rootView;

  @NonNull
  public final IVerticalGridView hgvItem;

  public VodDetailPlaylistBlockEpisodeBinding(
      @NonNull IVerticalGridView rootView, @NonNull IVerticalGridView hgvItem) {
    this.rootView = rootView;
    this.hgvItem = hgvItem;
  }

  @Override
  @NonNull
  public IVerticalGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodDetailPlaylistBlockEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDetailPlaylistBlockEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.vod_detail_playlist_block_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDetailPlaylistBlockEpisodeBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null, and the binding would hold null fields
    // despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens here; the cast throws ClassCastException if the layout root is not an
    // IVerticalGridView.
    IVerticalGridView hgvItem = (IVerticalGridView) rootView;
    return new VodDetailPlaylistBlockEpisodeBinding((IVerticalGridView) rootView, hgvItem);
  }
}
