/*
 * Binds the vod_detail_item_episode_group_v2 layout, which consists of one TextView and nothing
 * else. Inflation and binding follow the same path as the other bindings here, but bind only casts
 * the root and performs no child lookups.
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

public final class VodDetailItemEpisodeGroupV2Binding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  public VodDetailItemEpisodeGroupV2Binding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodDetailItemEpisodeGroupV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDetailItemEpisodeGroupV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so this TextView is returned, then attaches it only if asked. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.vod_detail_item_episode_group_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDetailItemEpisodeGroupV2Binding bind(@NonNull View rootView) {
    // A null root is rejected up front with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no separate child view: tvTitle is the root cast to TextView, so both fields point
    // to one object.
    TextView tvTitle = (TextView) rootView;

    return new VodDetailItemEpisodeGroupV2Binding((TextView) rootView, tvTitle);
  }
}
