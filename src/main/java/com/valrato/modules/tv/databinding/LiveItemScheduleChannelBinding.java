/*
 * Gives typed access to the two ImageViews of the live_item_schedule_channel layout, whose root is
 * a FrameLayout. The inflate overloads build the layout and pass its root to bind. bind looks up
 * iv_channel, then iv_current, and either returns a binding holding both or throws, naming the
 * first one that is absent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class LiveItemScheduleChannelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivCurrent;

  public LiveItemScheduleChannelBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChannel,
      @NonNull ImageView ivCurrent) {
    this.rootView = rootView;
    this.ivChannel = ivChannel;
    this.ivCurrent = ivCurrent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemScheduleChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemScheduleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the inflated root, not the parent, comes back for bind; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.live_item_schedule_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemScheduleChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_channel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      // iv_current is resolved only under this root, so the same id name used in the date layout
      // does not interfere with it.
      id = R.id.iv_current;
      ImageView ivCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrent == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new LiveItemScheduleChannelBinding((FrameLayout) rootView, ivChannel, ivCurrent);
    }
    // Reached only after a break, with id set to iv_channel or iv_current, whichever returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
