/*
 * Binds a preview layout inflated into a caller-supplied container, exposing an icon image plus
 * title and subtitle text views. inflate attaches the layout to parent and binds parent itself, so
 * rootView is the caller's container rather than a new view. bind fails with the resource name of
 * the first of the three IDs it cannot find.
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

public final class SettingMenuPreviewViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public SettingMenuPreviewViewBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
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
  public static SettingMenuPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value of inflate is not kept because this overload attaches to parent; bind then
    // searches parent for the children.
    inflater.inflate(R.layout.setting_menu_preview_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingMenuPreviewViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_icon, tv_sub_title, tv_title; if iv_icon is present but tv_sub_title is
    // absent, id stays at tv_sub_title when the block is left and tv_title is never checked.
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

      return new SettingMenuPreviewViewBinding(rootView, ivIcon, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
