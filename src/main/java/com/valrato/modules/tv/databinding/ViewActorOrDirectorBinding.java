/*
 * Binds the view_actor_or_director layout by inflating it into a parent the caller supplies and
 * binding over that parent, so getRoot returns the caller's view, not one created here. bind finds
 * the thumbnail image and the name and type text views below the given root. It throws a
 * NullPointerException that names the first id it cannot find.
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

public final class ViewActorOrDirectorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  public ViewActorOrDirectorBinding(@NonNull View rootView, @NonNull ImageView ivThumb,
      @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActorOrDirectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is unused because bind then
    // searches parent directly.
    inflater.inflate(R.layout.view_actor_or_director, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewActorOrDirectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // There is no cast, so the root can be any View, including the caller's parent passed in
      // from inflate.
      return new ViewActorOrDirectorBinding(rootView, ivThumb, tvName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
