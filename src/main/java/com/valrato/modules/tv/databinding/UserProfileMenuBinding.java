/*
 * Binds the LinearLayout root of user_profile_menu and its three required children, the iv_line
 * image and the vgv_options and vgv_user_profiles grids, to final fields. inflate creates the
 * layout, optionally adds it to a parent, and then calls bind. bind also works on an already
 * inflated view, and it fails fast if any listed child is missing.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class UserProfileMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final IVerticalGridView vgvOptions;

  @NonNull
  public final IVerticalGridView vgvUserProfiles;

  public UserProfileMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
      @NonNull IVerticalGridView vgvOptions, @NonNull IVerticalGridView vgvUserProfiles) {
    this.root = rootView;
    this.ivLine = ivLine;
    this.vgvOptions = vgvOptions;
    this.vgvUserProfiles = vgvUserProfiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the call returns the menu root that bind needs
    // rather than the parent.
    View root = inflater.inflate(R.layout.user_profile_menu, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order iv_line, vgv_options, vgv_user_profiles, and a break at any step leaves
    // that step's id in id.
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.vgv_options;
      IVerticalGridView vgvOptions = ViewBindings.findChildViewById(rootView, id);
      if (vgvOptions == null) {
        break missingId;
      }

      id = R.id.vgv_user_profiles;
      IVerticalGridView vgvUserProfiles = ViewBindings.findChildViewById(rootView, id);
      if (vgvUserProfiles == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new UserProfileMenuBinding((LinearLayout) rootView, ivLine, vgvOptions,
          vgvUserProfiles);
    }
    // Reached only when a lookup failed; the id's full resource name is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
