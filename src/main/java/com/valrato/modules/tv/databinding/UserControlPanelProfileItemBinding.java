/*
 * Binds the profile item layout, a FrameLayout root wrapped around one ProfileThumbView. bind
 * returns a binding only after the thumb view is found. Otherwise it throws a NullPointerException
 * whose message carries the missing id's resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.v2.home.view.ProfileThumbView;

public final class UserControlPanelProfileItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProfileThumbView ivProfileThumb;

  public UserControlPanelProfileItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProfileThumbView ivProfileThumb) {
    this.rootView = rootView;
    this.ivProfileThumb = ivProfileThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserControlPanelProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserControlPanelProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation. When attachToParent is true, the view is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.user_control_panel_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserControlPanelProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path below can name this view if it is absent.
      id = R.id.iv_profile_thumb;
      ProfileThumbView ivProfileThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileThumb == null) {
        break missingId;
      }

      return new UserControlPanelProfileItemBinding((FrameLayout) rootView, ivProfileThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
