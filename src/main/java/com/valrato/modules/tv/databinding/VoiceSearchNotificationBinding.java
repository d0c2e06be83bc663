/*
 * Binds the voice_search_notification layout, a ConstraintLayout root with an image and a title
 * text, into one object. Both inflate methods lead into bind, which checks the two children in
 * order and throws, naming the first id it fails to find.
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

public final class VoiceSearchNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoiceSearch;

  @NonNull
  public final TextView tvTitle;

  public VoiceSearchNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoiceSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVoiceSearch = ivVoiceSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSearchNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSearchNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_search_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSearchNotificationBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_voice_search;
      // If the image is missing, tv_title is never looked up, so the message names only
      // iv_voice_search even when both views are absent.
      ImageView ivVoiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VoiceSearchNotificationBinding((ConstraintLayout) rootView, ivVoiceSearch,
          tvTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
