/*
 * Holds the views of the search_dialog_voice layout: a constraint-layout root with three image
 * views, a text view and a plain background view. inflate creates the root and passes it to bind,
 * and bind can also be called on a root that is already inflated. bind resolves the five children
 * in a fixed order and returns a binding only when all of them exist.
 */
package com.valrato.modules.tv.databinding;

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

import com.valrato.modules.tv.R;

public final class SearchDialogVoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btVoice;

  @NonNull
  public final ImageView btVoiceBackground;

  @NonNull
  public final ImageView btVoiceBackgroundAnimation;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed as plain View, so any view class that carries v_background satisfies the lookup.
   */
  @NonNull
  public final View vBackground;

  public SearchDialogVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btVoice,
      @NonNull ImageView btVoiceBackground, @NonNull ImageView btVoiceBackgroundAnimation,
      @NonNull TextView tvSearch, @NonNull View vBackground) {
    this.rootView = rootView;
    this.btVoice = btVoice;
    this.btVoiceBackground = btVoiceBackground;
    this.btVoiceBackgroundAnimation = btVoiceBackgroundAnimation;
    this.tvSearch = tvSearch;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDialogVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDialogVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_dialog_voice, parent, false);
    // Attaching is done here rather than by the inflater, so the binding's root is always the
    // layout's own root and never parent. parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDialogVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so breaking out leaves id on the missing
    // view and the exception names it. The search order is bt_voice, bt_voice_background,
    // bt_voice_background_animation, tv_search, v_background, and it decides which ID is reported
    // when several are absent.
    missingId: {
      id = R.id.bt_voice;
      ImageView btVoice = ViewBindings.findChildViewById(rootView, id);
      if (btVoice == null) {
        break missingId;
      }

      id = R.id.bt_voice_background;
      ImageView btVoiceBackground = ViewBindings.findChildViewById(rootView, id);
      if (btVoiceBackground == null) {
        break missingId;
      }

      id = R.id.bt_voice_background_animation;
      ImageView btVoiceBackgroundAnimation = ViewBindings.findChildViewById(rootView, id);
      if (btVoiceBackgroundAnimation == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      return new SearchDialogVoiceBinding((ConstraintLayout) rootView, btVoice,
          btVoiceBackground, btVoiceBackgroundAnimation, tvSearch, vBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
