/*
 * Gives typed access to the views of the channel_nav_channel_item layout: an image, a name and a
 * number inside a RelativeLayout root. The inflate methods create the tree and delegate to bind.
 * bind checks the three children in order and throws, naming by resource name the first one that
 * is absent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class ChannelNavChannelItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannelNumber;

  public ChannelNavChannelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChannel, @NonNull TextView tvChannelName,
      @NonNull TextView tvChannelNumber) {
    this.rootView = rootView;
    this.ivChannel = ivChannel;
    this.tvChannelName = tvChannelName;
    this.tvChannelNumber = tvChannelNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelNavChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container-provided layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelNavChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the root is added by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_nav_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelNavChannelItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named.
    int id;
    // Each step stores id before searching, so a break leaves id at the view that was absent, e.g.
    // tv_channel_number when only that one is missing.
    missingId: {
      id = R.id.iv_channel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_channel_number;
      TextView tvChannelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelNumber == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ChannelNavChannelItemBinding((RelativeLayout) rootView, ivChannel, tvChannelName,
          tvChannelNumber);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
