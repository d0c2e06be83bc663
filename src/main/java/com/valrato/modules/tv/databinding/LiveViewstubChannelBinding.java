/*
 * Wraps a layout whose root view is itself a ChannelView, so no child lookup is needed: bind casts
 * the given view and uses it for both fields.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.live.view.ChannelView;

public final class LiveViewstubChannelBinding implements ViewBinding {
  @NonNull
  public final ChannelView root;

  @NonNull
  public final ChannelView vChannel;

  public LiveViewstubChannelBinding(@NonNull ChannelView rootView, @NonNull ChannelView vChannel) {
    this.root = rootView;
    this.vChannel = vChannel;
  }

  @Override
  @NonNull
  public ChannelView getRoot() {
    return root;
  }

  @NonNull
  public static LiveViewstubChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewstubChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout parameters. Adding happens
    // below, only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.live_viewstub_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewstubChannelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ChannelView fails here with ClassCastException; root and vChannel end
    // up as the same object.
    ChannelView vChannel = (ChannelView) rootView;

    return new LiveViewstubChannelBinding((ChannelView) rootView, vChannel);
  }
}
