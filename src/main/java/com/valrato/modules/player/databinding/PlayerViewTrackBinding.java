/*
 * Binds the player_view_track layout: a RelativeLayout root holding a TextView and an
 * IVerticalGridView. Both inflate overloads inflate unattached, add the root to parent when asked,
 * and delegate to bind, which is also the entry point for a view inflated elsewhere. bind resolves
 * the two children by id in order and throws a NullPointerException naming the first absent one,
 * so a returned binding has every field set.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class PlayerViewTrackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSubtitle;

  @NonNull
  public final TextView tvTitleSubtitle;

  @NonNull
  public final IVerticalGridView vgvSubtitle;

  private PlayerViewTrackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSubtitle, @NonNull TextView tvTitleSubtitle,
      @NonNull IVerticalGridView vgvSubtitle) {
    this.rootView = rootView;
    this.rlSubtitle = rlSubtitle;
    this.tvTitleSubtitle = tvTitleSubtitle;
    this.vgvSubtitle = vgvSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; parent otherwise only supplies layout
    // params.
    View root = inflater.inflate(R.layout.player_view_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewTrackBinding bind(@NonNull View rootView) {
    // rlSubtitle is the root itself, so it and getRoot return one object; a root of another type
    // throws ClassCastException here.
    RelativeLayout rlSubtitle = (RelativeLayout) rootView;

    int id;
    // A break leaves id at the lookup that failed. For example, if the title exists but the grid
    // does not, id is R.id.vgv_subtitle and the message names it.
    missingId: {
      id = R.id.tv_title_subtitle;
      TextView tvTitleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubtitle == null) {
        break missingId;
      }

      id = R.id.vgv_subtitle;
      IVerticalGridView vgvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vgvSubtitle == null) {
        break missingId;
      }

      return new PlayerViewTrackBinding((RelativeLayout) rootView, rlSubtitle, tvTitleSubtitle,
          vgvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
