/*
 * Binds views that inflate places directly into a caller's parent, so there is no separate root:
 * the parent itself becomes the root, and bind searches it for an icon and two text views. getRoot
 * therefore returns the caller's ViewGroup. Only a parent-taking inflate exists, and bind either
 * returns all three views or throws with the first missing id.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SettingMenuPreviewEnableFeatureViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public SettingMenuPreviewEnableFeatureViewBinding(@NonNull View rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuPreviewEnableFeatureViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the layout to parent, so its
    // return value is not needed and parent is what gets bound.
    inflater.inflate(R.layout.setting_menu_preview_enable_feature_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingMenuPreviewEnableFeatureViewBinding bind(@NonNull View rootView) {
    // Set before each search so the failing id is known after a break.
    int id;
    // Lookups run icon, subtitle, title; the first null leaves the block and is the id reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is needed since the root can be any View, including the caller's parent.
      return new SettingMenuPreviewEnableFeatureViewBinding(rootView, ivIcon, tvSubTitle, tvTitle);
    }
    // The message carries the resource name, for example package:id/iv_icon, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
