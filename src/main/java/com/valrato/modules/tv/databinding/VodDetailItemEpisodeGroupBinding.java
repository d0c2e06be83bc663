/*
 * Binds the vod_detail_item_episode_group layout, whose root is a single TextView with no
 * children. The inflate methods create the view, optionally add it to a parent, and then hand it
 * to bind. bind wraps that one view without any id lookups.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class VodDetailItemEpisodeGroupBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  public VodDetailItemEpisodeGroupBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodDetailItemEpisodeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDetailItemEpisodeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vod_detail_item_episode_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDetailItemEpisodeGroupBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup runs here that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the title view, so tvTitle and rootView refer to the same
    // TextView. A root that is not a TextView throws ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new VodDetailItemEpisodeGroupBinding((TextView) rootView, tvTitle);
  }
}
