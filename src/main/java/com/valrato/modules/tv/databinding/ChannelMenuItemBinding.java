/*
 * Gives typed access to the views of the channel_menu_item layout: an icon and a name inside a
 * RelativeLayout root. inflate builds the tree and bind looks up both children, throwing with the
 * resource name of the first one not found.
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

public final class ChannelMenuItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuName;

  public ChannelMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenuIcon,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.channel_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelMenuItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named.
    int id;
    // id is set before each lookup, so if the name is missing after the icon was found, the break
    // leaves id at tv_menu_name.
    missingId: {
      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ChannelMenuItemBinding((RelativeLayout) rootView, ivMenuIcon, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
