/*
 * Gives typed access to the audio-track panel: a RelativeLayout root holding a title and a
 * vertical grid. Inflation always ends in bind. bind confirms that both children exist under the
 * root and throws with the name of the first one missing. The same bind also serves a tree that
 * was inflated elsewhere.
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

public final class PlayerViewAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final TextView tvTitleAudio;

  @NonNull
  public final IVerticalGridView vgvAudio;

  private PlayerViewAudioBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAudio,
      @NonNull TextView tvTitleAudio, @NonNull IVerticalGridView vgvAudio) {
    this.rootView = rootView;
    this.rlAudio = rlAudio;
    this.tvTitleAudio = tvTitleAudio;
    this.vgvAudio = vgvAudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached tree that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and addView below attaches the view when asked. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.player_view_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout rlAudio = (RelativeLayout) rootView;

      // Lookups run in order and id keeps the current one. If vgv_audio is missing, id still
      // equals R.id.vgv_audio when the break reaches the throw.
      id = R.id.tv_title_audio;
      TextView tvTitleAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAudio == null) {
        break missingId;
      }

      id = R.id.vgv_audio;
      IVerticalGridView vgvAudio = ViewBindings.findChildViewById(rootView, id);
      if (vgvAudio == null) {
        break missingId;
      }

      return new PlayerViewAudioBinding((RelativeLayout) rootView, rlAudio, tvTitleAudio, vgvAudio);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
