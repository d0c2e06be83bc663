/*
 * Binds the bitrate panel layout, a RelativeLayout with a title and a vertical grid, to typed
 * fields. Each inflate path hands the new root to bind. bind casts the root, looks up the title
 * and then the grid, and throws if either is absent. That failure is reported by the resource name
 * of the id that was being searched.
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

public final class PlayerViewBitrateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBitrate;

  @NonNull
  public final TextView tvTitleBitrate;

  @NonNull
  public final IVerticalGridView vgvBitrate;

  private PlayerViewBitrateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBitrate, @NonNull TextView tvTitleBitrate,
      @NonNull IVerticalGridView vgvBitrate) {
    this.rootView = rootView;
    this.rlBitrate = rlBitrate;
    this.tvTitleBitrate = tvTitleBitrate;
    this.vgvBitrate = vgvBitrate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewBitrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, so its root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewBitrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in the inflate call so the view is not attached twice. The addView
    // below is the only attach, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.player_view_bitrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewBitrateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first, so a non-RelativeLayout root throws ClassCastException before any
      // child lookup.
      RelativeLayout rlBitrate = (RelativeLayout) rootView;

      // id records each lookup as it starts. If tv_title_bitrate is absent, the break jumps to the
      // throw with id still set to it, and vgv_bitrate is never searched.
      id = R.id.tv_title_bitrate;
      TextView tvTitleBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBitrate == null) {
        break missingId;
      }

      id = R.id.vgv_bitrate;
      IVerticalGridView vgvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (vgvBitrate == null) {
        break missingId;
      }

      return new PlayerViewBitrateBinding((RelativeLayout) rootView, rlBitrate, tvTitleBitrate,
          vgvBitrate);
    }
    // The exception text is the fixed prefix joined to the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
