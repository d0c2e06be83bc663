/*
 * Holds direct references to the views of the live_item_schedule layout, so callers do not repeat
 * id lookups. Both inflate overloads build the layout and pass the new root to bind. bind resolves
 * six required children by id and returns a binding only when every one of them was found;
 * otherwise it throws, naming the first id it could not find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class LiveItemScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions other children and draws nothing itself, but it is bound
   * like any other child that has an id.
   */
  @NonNull
  public final Barrier bStart;

  @NonNull
  public final AppCompatSeekBar sbPlaying;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlaying;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeshift;

  public LiveItemScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bStart,
      @NonNull AppCompatSeekBar sbPlaying, @NonNull TextView tvName, @NonNull TextView tvPlaying,
      @NonNull TextView tvTime, @NonNull TextView tvTimeshift) {
    this.rootView = rootView;
    this.bStart = bStart;
    this.sbPlaying = sbPlaying;
    this.tvName = tvName;
    this.tvPlaying = tvPlaying;
    this.tvTime = tvTime;
    this.tvTimeshift = tvTimeshift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no LayoutParams from any parent, and false means the root is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so LayoutInflater uses the parent only to
    // build the root's LayoutParams and returns the inflated root itself, which bind needs; with
    // attach true it would return the parent instead.
    View root = inflater.inflate(R.layout.live_item_schedule, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemScheduleBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Lookups run in order and the first null leaves the block, so later ids are not checked and
    // only one missing view is reported.
    missingId: {
      id = R.id.b_start;
      Barrier bStart = ViewBindings.findChildViewById(rootView, id);
      if (bStart == null) {
        break missingId;
      }

      id = R.id.sb_playing;
      AppCompatSeekBar sbPlaying = ViewBindings.findChildViewById(rootView, id);
      if (sbPlaying == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_playing;
      TextView tvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaying == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timeshift;
      TextView tvTimeshift = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeshift == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // instead of reaching the exception below.
      return new LiveItemScheduleBinding((ConstraintLayout) rootView, bStart, sbPlaying, tvName,
          tvPlaying, tvTime, tvTimeshift);
    }
    // Example: if tv_time is absent, id still equals R.id.tv_time, so getResourceName gives a name
    // of the form package:id/tv_time, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
