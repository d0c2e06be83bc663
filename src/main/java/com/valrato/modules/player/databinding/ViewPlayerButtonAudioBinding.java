/*
 * Binds the view_player_button_audio layout, a ConstraintLayout root with two ImageViews and a
 * TextView, to typed fields. The root doubles as playerBtAudio, so that field and getRoot return
 * one object. bind looks up ivIconAudio, ivIconAudioFeature and tvStatusAudio in order and throws
 * a NullPointerException naming the first absent id. The inflate overloads inflate unattached, add
 * to parent when asked, and end in bind.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;

public final class ViewPlayerButtonAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconAudio;

  @NonNull
  public final ImageView ivIconAudioFeature;

  @NonNull
  public final ConstraintLayout playerBtAudio;

  @NonNull
  public final TextView tvStatusAudio;

  private ViewPlayerButtonAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconAudio, @NonNull ImageView ivIconAudioFeature,
      @NonNull ConstraintLayout playerBtAudio, @NonNull TextView tvStatusAudio) {
    this.rootView = rootView;
    this.ivIconAudio = ivIconAudio;
    this.ivIconAudioFeature = ivIconAudioFeature;
    this.playerBtAudio = playerBtAudio;
    this.tvStatusAudio = tvStatusAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerButtonAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerButtonAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. Inflating unattached keeps the returned root
    // as the button layout itself.
    View root = inflater.inflate(R.layout.view_player_button_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerButtonAudioBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id still holding the failed lookup. For example, a missing
    // iv_icon_audio_feature leaves id at that value, and tv_status_audio is never checked.
    missingId: {
      id = R.id.iv_icon_audio;
      ImageView ivIconAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAudio == null) {
        break missingId;
      }

      id = R.id.iv_icon_audio_feature;
      ImageView ivIconAudioFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAudioFeature == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after both image lookups have succeeded.
      ConstraintLayout playerBtAudio = (ConstraintLayout) rootView;

      id = R.id.tv_status_audio;
      TextView tvStatusAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAudio == null) {
        break missingId;
      }

      return new ViewPlayerButtonAudioBinding((ConstraintLayout) rootView, ivIconAudio,
          ivIconAudioFeature, playerBtAudio, tvStatusAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
