/*
 * Binds a preview layout inflated directly into a caller's container and exposes only a title and
 * a subtitle text view. inflate attaches the layout to parent and binds parent, so rootView is the
 * container passed in. bind looks up the two IDs in order and throws with the resource name of the
 * first one missing.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SettingMenuPreviewS3ViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public SettingMenuPreviewS3ViewBinding(@NonNull View rootView, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuPreviewS3ViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.setting_menu_preview_s3_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingMenuPreviewS3ViewBinding bind(@NonNull View rootView) {
    int id;
    // tv_sub_title is checked first, so a layout lacking both views reports tv_sub_title; id
    // always holds the ID of the lookup that broke out.
    missingId: {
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

      return new SettingMenuPreviewS3ViewBinding(rootView, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
